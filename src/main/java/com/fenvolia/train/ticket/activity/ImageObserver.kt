/*
 * Puts each emitted drawable into the lottie view; a null drawable clears the image.
 */
package com.fenvolia.train.ticket.activity

import android.graphics.drawable.Drawable

class ImageObserver(private val activity: TicketOrderDetailActivity):
    (Drawable?) -> Unit {
    override fun invoke(it: Drawable?) {
        activity.mDatabind.lottieView.setImageDrawable(it)
    }
}
