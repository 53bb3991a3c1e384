/*
 * Shows a centered two-button dialog whose width is limited to a share of the screen width. Cancel
 * and confirm each run their own optional callback and then dismiss the dialog.
 */
package com.fenvolia.train.app.widget

import android.content.Context
import android.widget.TextView
import com.fenvolia.train.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class UpdateRobDetailSheetView constructor(
    context: Context,
    private var leftClickListener: (() -> Unit)? = null,
    private var rightClickListener: (() -> Unit)? = null,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return com.fenvolia.traintravel.R.layout.update_rob_detail_center_dialog
    }

    /**
     * Width is capped at 90% of XPopupUtils.getScreenWidth(context), truncated toward zero, so 1080 gives 972.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 0.9F).toInt()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Both listeners follow the same order: the callback first, then dismiss(). A missing
        // callback still closes the dialog, and a button absent from the layout is skipped through
        // the safe call.
        findViewById<TextView>(R.id.cancel)?.setOnClickListener {
            leftClickListener?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.confirm)?.setOnClickListener {
            rightClickListener?.invoke()
            dismiss()
        }
    }

}
