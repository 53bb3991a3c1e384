/*
 * Builds a centered popup from a BasePopViewEntry. onCreate reads the entry once and shows or
 * hides the background image, the icon and the three buttons depending on whether their drawable
 * or text is set. Clicking a button dismisses the popup and runs that button's optional callback.
 * The message is rendered as HTML or as plain text according to the isHtml flag.
 */
package com.fenvolia.train.commonres.widget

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

class BaseCenterSheetViewNew(context: Context, private val basePopViewEntry: BasePopViewEntry) : BaseCenterPopupView(context) {
    /**
     * The layout supplies the views that onCreate looks up by id.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.public_dialog_center_new
    }

    override fun onCreate() {
        super.onCreate()
        if (basePopViewEntry.background == null){
            findViewById<ImageView>(R.id.img_bg)?.gone()
        }else {
            findViewById<ImageView>(R.id.img_bg)?.visible()
            findViewById<ImageView>(R.id.img_bg)?.setImageDrawable(basePopViewEntry.background)
        }

        // TextUtils.isEmpty treats null and "" alike, so either one hides the button. The same
        // rule applies to the right and single buttons.
        if (TextUtils.isEmpty(basePopViewEntry.leftText)) {
            findViewById<TextView>(R.id.btn_dialog_left)?.gone()
        } else {
            findViewById<TextView>(R.id.btn_dialog_left)?.visible()
            findViewById<TextView>(R.id.btn_dialog_left).text(basePopViewEntry.leftText)
        }
        if (TextUtils.isEmpty(basePopViewEntry.rightText)) {
            findViewById<TextView>(R.id.btn_dialog_right)?.gone()
        } else {
            findViewById<TextView>(R.id.btn_dialog_right)?.visible()
            findViewById<TextView>(R.id.btn_dialog_right).text(basePopViewEntry.rightText)
        }
        if (TextUtils.isEmpty(basePopViewEntry.singleText)){
            findViewById<TextView>(R.id.btn_dialog_single)?.gone()
        } else {
            findViewById<TextView>(R.id.btn_dialog_single)?.visible()
            findViewById<TextView>(R.id.btn_dialog_single).text(basePopViewEntry.singleText)
        }

        if (basePopViewEntry.drawable == null){
            findViewById<ImageView>(R.id.iv_dialog_icon)?.gone()
        }else {
            findViewById<ImageView>(R.id.iv_dialog_icon)?.visible()
            findViewById<ImageView>(R.id.iv_dialog_icon).setImageDrawable(basePopViewEntry.drawable)
        }

        // Listeners are set even on hidden buttons. The left and right buttons dismiss before
        // invoking their callback, while the single button runs its callback first.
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

        // With isHtml set, messageText is parsed by Html.fromHtml so that its tags render as
        // styled text.
        if (basePopViewEntry.isHtml){
            findViewById<TextView>(R.id.tv_dialog_message).setText(Html.fromHtml(basePopViewEntry.messageText))
        }else {
            findViewById<TextView>(R.id.tv_dialog_message).setText(basePopViewEntry.messageText)
        }

        // The title is set whatever its value, and unlike the buttons it is never hidden.
        findViewById<TextView>(R.id.customer_title).text(basePopViewEntry.titleText)
    }
}
