/*
 * Bottom sheet offering two ways to continue with the service described by res. A login row calls
 * action(1) and a no-verification row calls action(2), and each then dismisses the sheet. The
 * title line shows res.title alone when selectedService is true; otherwise it adds the per-person
 * servicePrice in smaller grey text. The switch12306 flag decides whether the login row and its
 * image are shown.
 */
package com.fenvolia.train.ticket.app.widget

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.fenvolia.train.commonres.ext.switch12306
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.ticket.bean.response.Res
import com.fenvolia.train.ticket.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class IsLogin12306PopView(context: Context, private val selectedService: Boolean, private val res: Res?, private val action: ((type: Int) -> Unit)) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.ticket_is_login12306_bottom

    override fun getMaxHeight(): Int {
        // Caps the sheet at half of XPopupUtils.getScreenHeight(context).
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        if(selectedService) {
            // A null res falls back to an empty bold title.
            SpanUtils.with(findViewById(R.id.tvName1)).append(res?.title ?: "")
                .setFontSize(15, true)
                .setBold().create()
        } else {
            SpanUtils.with(findViewById(R.id.tvName1)).append(res?.title ?: "")
                .setFontSize(15, true)
                .setBold()
                .append("  ${res?.servicePrice}元/人")
                .setForegroundColor(Color.parseColor("#333333"))
                .setFontSize(12, true)
                .create()
        }

        // When the flag is off, the image becomes invisible and keeps its space, while the login
        // row is removed from layout entirely. Its action(1) click therefore cannot be reached.
        if (switch12306) {
            findViewById<ImageView>(R.id.image).visible()
            findViewById<ConstraintLayout>(R.id.clLogin12306).visible()
        } else {
            findViewById<ImageView>(R.id.image).invisible()
            findViewById<ConstraintLayout>(R.id.clLogin12306).gone()
        }
        // The subtitle is set the same way in both branches above, whichever title form was
        // chosen.
        findViewById<TextView>(R.id.tvSubName1).text(res?.subTitle)
        findViewById<ImageView>(R.id.imageClose).onClick {
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.clLogin12306).onClick {
            action(1)
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.clNoVerification).onClick {
            action(2)
            dismiss()
        }
    }

    override fun onDismiss() {
    }
}
