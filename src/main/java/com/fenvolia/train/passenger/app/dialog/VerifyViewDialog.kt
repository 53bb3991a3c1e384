/*
 * Centered verification popup that plays an animated GIF drawable in its image view once it is
 * created.
 */
package com.fenvolia.train.passenger.app.dialog

import android.content.Context
import android.widget.ImageView
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.passenger.R

/**
 * 认证弹窗
 **/
class VerifyViewDialog(context: Context) : BaseCenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // iv_verity_gif must exist in the layout, since this lookup is non-null.
        findViewById<ImageView>(R.id.iv_verity_gif).loadImage(R.drawable.passenger_verify_g, asGif = true)
    }

    /**
     * Supplies the layout that holds iv_verity_gif, so any replacement layout must keep that view.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.passenger_verify_view
    }
}
