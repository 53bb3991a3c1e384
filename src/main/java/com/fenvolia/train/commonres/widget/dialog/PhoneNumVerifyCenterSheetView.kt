/*
 * Builds a centered popup from a BasePopViewEntry and picks one of two button layouts: a single
 * acknowledge button, or a cancel/confirm pair. onCreate runs after the base class inflates the
 * layout from getImplLayoutId, so every lookup depends on that layout's ids. Title, message and
 * image are set only when the entry provides them. Each button runs its entry callback, if there
 * is one, and then dismisses the popup.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class PhoneNumVerifyCenterSheetView(context: Context, private val basePopViewEntry: BasePopViewEntry): BaseCenterPopupView(context) {


    override fun getImplLayoutId(): Int =R.layout.phone_num_verify_center_dialog

    override fun onCreate() {
        super.onCreate()
        // An empty or null leftText selects single-button mode. The confirm row is hidden and
        // tv_know shows singleText. Otherwise tv_know is hidden, and the pair shows leftText and
        // rightText.
        if (TextUtils.isEmpty(basePopViewEntry.leftText)) {
            findViewById<LinearLayout>(R.id.confirm)?.gone()
            findViewById<TextView>(R.id.tv_know)?.visible()
            findViewById<TextView>(R.id.tv_know)?.text(basePopViewEntry.singleText)
        } else {
            findViewById<LinearLayout>(R.id.confirm)?.visible()
            findViewById<TextView>(R.id.tv_know)?.gone()
            findViewById<TextView>(R.id.tv_cancel)?.text(basePopViewEntry.leftText)
            findViewById<TextView>(R.id.tv_confirm)?.text(basePopViewEntry.rightText)
        }
        basePopViewEntry.titleText?.let {
            findViewById<TextView>(R.id.tv_title)?.text = it
        }
        basePopViewEntry.messageText?.let {
            // messageText is parsed as HTML, so tags such as <b> render as styling, not literal
            // text.
            findViewById<TextView>(R.id.tv_message)?.text = Html.fromHtml(it)
        }
        basePopViewEntry.drawable?.let {
            findViewById<ImageView>(R.id.iv)?.setImageDrawable(it)
        }
        findViewById<TextView>(R.id.tv_cancel)?.onClick {
            basePopViewEntry.leftClickListener?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).onClick {
            basePopViewEntry.rightClickListener?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_know)?.onClick {
            dismiss()
        }
    }
}
