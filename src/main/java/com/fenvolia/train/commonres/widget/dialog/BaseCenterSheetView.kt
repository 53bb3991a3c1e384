/*
 * Shows a centered popup whose content comes entirely from one BasePopViewEntry. onCreate first
 * runs the base class's onCreate, then shows or hides each optional part (background image, left,
 * right and single buttons, icon) depending on whether the entry supplies it. It then wires each
 * button to dismiss the popup and run the entry's matching callback, and fills in the message and
 * the title. getImplLayoutId names the layout whose view ids onCreate looks up.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * Texts and images are copied into the views once, in onCreate, but the click callbacks are read
 * from the entry only when a button is tapped, so replacing a listener later still takes effect.
 */
class BaseCenterSheetView(context: Context, private val basePopViewEntry: BasePopViewEntry) :
    BaseCenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // A null background hides the image view instead of leaving an empty frame.
        if (basePopViewEntry.background == null) {
            findViewById<ImageView>(R.id.img_bg)?.gone()
        } else {
            findViewById<ImageView>(R.id.img_bg)?.visible()
            findViewById<ImageView>(R.id.img_bg)?.setImageDrawable(basePopViewEntry.background)
        }
        // TextUtils.isEmpty is true for null and for a zero-length string alike, so either one
        // hides the left button.
        if (TextUtils.isEmpty(basePopViewEntry.leftText)) {
            findViewById<TextView>(R.id.btn_dialog_left)?.gone()
        } else {
            findViewById<TextView>(R.id.btn_dialog_left)?.visible()
            findViewById<TextView>(R.id.btn_dialog_left)
                .text(basePopViewEntry.leftText)
        }
        if (TextUtils.isEmpty(basePopViewEntry.rightText)) {
            findViewById<TextView>(R.id.btn_dialog_right)?.gone()
        } else {
            findViewById<TextView>(R.id.btn_dialog_right)?.visible()
            findViewById<TextView>(R.id.btn_dialog_right)
                .text(basePopViewEntry.rightText)
        }
        if (TextUtils.isEmpty(basePopViewEntry.singleText)) {
            findViewById<TextView>(R.id.btn_dialog_single)?.gone()
        } else {
            findViewById<TextView>(R.id.btn_dialog_single)?.visible()
            findViewById<TextView>(R.id.btn_dialog_single)
                .text(basePopViewEntry.singleText)
        }
        if (basePopViewEntry.drawable==null) {
            findViewById<ImageView>(R.id.iv_dialog_icon)?.gone()
        } else {
            findViewById<ImageView>(R.id.iv_dialog_icon)?.visible()
            findViewById<ImageView>(R.id.iv_dialog_icon).setImageDrawable(basePopViewEntry.drawable)
        }
        // Left and right dismiss first and then run their callback, while the single button below
        // runs its callback before dismissing. Listeners are attached even to hidden buttons,
        // which cannot be tapped while gone.
        findViewById<TextView>(R.id.btn_dialog_left).onClick {
            dismiss()
            basePopViewEntry.leftClickListener?.invoke()
        }
        findViewById<TextView>(R.id.btn_dialog_right).onClick {
            dismiss()
            basePopViewEntry.rightClickListener?.invoke()

        }
        findViewById<TextView>(R.id.btn_dialog_single).onClick {
            basePopViewEntry.singleClickListener?.invoke()
            dismiss()
        }
        // With isHtml set, messageText is parsed as HTML into styled text; otherwise it is shown
        // literally, tags included.
        if (basePopViewEntry.isHtml) {
            findViewById<TextView>(R.id.tv_dialog_message).text =
                Html.fromHtml(basePopViewEntry.messageText)
        } else {
            findViewById<TextView>(R.id.tv_dialog_message).text = basePopViewEntry.messageText
        }
        // Unlike the parts above, the title has no visibility branch and is always filled.
        findViewById<TextView>(R.id.customer_title).text(basePopViewEntry.titleText)

    }


    override fun getImplLayoutId(): Int = R.layout.public_dialog_center
}
