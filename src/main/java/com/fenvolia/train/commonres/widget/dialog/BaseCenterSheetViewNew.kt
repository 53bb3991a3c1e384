/*
 * Builds the same data-driven centered popup as BaseCenterSheetView, using the layout
 * public_dialog_center_new instead. onCreate hides each optional part that the BasePopViewEntry
 * leaves null or empty and fills the rest. It binds the three buttons to dismiss the popup and run
 * their callbacks, and sets the message and the title. Any layout returned by getImplLayoutId must
 * provide every view id looked up here.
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
 * The entry is read in onCreate for content, and again at tap time for each click callback.
 */
class BaseCenterSheetViewNew(context: Context, private val basePopViewEntry: BasePopViewEntry) :
    BaseCenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // When background is null the image view is hidden; otherwise it is shown and given that
        // drawable.
        if (basePopViewEntry.background == null) {
            findViewById<ImageView>(R.id.img_bg)?.gone()
        } else {
            findViewById<ImageView>(R.id.img_bg)?.visible()
            findViewById<ImageView>(R.id.img_bg)?.setImageDrawable(basePopViewEntry.background)
        }
        // An empty or null leftText removes the left button; any non-empty text shows it with that
        // label.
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
        // The icon follows the same rule as the background: null means hidden.
        if (basePopViewEntry.drawable==null) {
            findViewById<ImageView>(R.id.iv_dialog_icon)?.gone()
        } else {
            findViewById<ImageView>(R.id.iv_dialog_icon)?.visible()
            findViewById<ImageView>(R.id.iv_dialog_icon).setImageDrawable(basePopViewEntry.drawable)
        }
        // Order differs by button: left and right dismiss before calling back, and single calls
        // back before dismissing.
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
        // isHtml decides whether messageText is rendered from HTML markup or shown as plain text.
        if (basePopViewEntry.isHtml) {
            findViewById<TextView>(R.id.tv_dialog_message).text =
                Html.fromHtml(basePopViewEntry.messageText)
        } else {
            findViewById<TextView>(R.id.tv_dialog_message).text = basePopViewEntry.messageText
        }
        findViewById<TextView>(R.id.customer_title).text(basePopViewEntry.titleText)

    }


    /**
     * This layout id is the only difference from BaseCenterSheetView.
     */
    override fun getImplLayoutId(): Int = R.layout.public_dialog_center_new
}
