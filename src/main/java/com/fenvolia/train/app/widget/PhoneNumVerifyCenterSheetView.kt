/*
 * A centered popup with a title, an HTML message, an image and either two buttons or one. An empty
 * leftButton selects single-button mode. Any empty string leaves the layout's default text. Each
 * paired button runs its callback and then dismisses. The single button only dismisses. Views are
 * reached through synthetic properties on the inflated layout, so setup happens in
 * initPopupContent after super.
 */
package com.fenvolia.train.app.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.phone_num_verify_center_dialog.view.*

class PhoneNumVerifyCenterSheetView(
    context: Context,
    private var title: String,
    private var message: String,
    private var drawable: Drawable,
    private var leftButton: String,
    private var rightButton: String,
    private var singleButton: String,
    private var leftClickListener: (() -> Unit)? = null,
    private var rightClickListener: (() -> Unit)? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.phone_num_verify_center_dialog

    override fun initPopupContent() {
        super.initPopupContent()
        // With leftButton "", the confirm group is hidden and tv_know is shown. rightButton text
        // is still set on the hidden button.
        if (TextUtils.isEmpty(leftButton)) {
            confirm?.visibility = View.GONE
            tv_know?.visibility = View.VISIBLE
        } else {
            confirm?.visibility = View.VISIBLE
            tv_know?.visibility = View.GONE
        }
        if (leftButton.isNotEmpty()) {
            tv_cancel?.text = leftButton
        }
        if (rightButton.isNotEmpty()) {
            tv_confirm?.text = rightButton
        }
        if (singleButton.isNotEmpty()) {
            tv_know?.text = singleButton
        }
        if (title.isNotEmpty()) {
            tv_title?.text = title
        }
        if (message.isNotEmpty()) {
            // The message is parsed as HTML, so tags render as styling and a literal "&" or "<"
            // must be escaped.
            tv_message?.text = Html.fromHtml(message)
        }
        iv?.setImageDrawable(drawable)
        // The callback runs before dismiss, so it still sees the popup as showing.
        tv_cancel?.setOnClickListener {
            leftClickListener?.invoke()
            dismiss()
        }
        tv_confirm.setOnClickListener {
            rightClickListener?.invoke()
            dismiss()
        }
        tv_know?.setOnClickListener { dismiss() }
    }
}
