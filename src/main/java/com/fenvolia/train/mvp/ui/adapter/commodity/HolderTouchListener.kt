/*
 * Forwards each touch on the view to the holder's row view, so the row reacts as if it had been
 * touched itself. It then performs a click on the touched view and returns that result as whether
 * the event was consumed.
 */
package com.fenvolia.train.mvp.ui.adapter.commodity

import android.view.MotionEvent
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class HolderTouchListener(private val holder: BaseViewHolder) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        holder.itemView.onTouchEvent(event)
        return v.performClick()
    }
}
