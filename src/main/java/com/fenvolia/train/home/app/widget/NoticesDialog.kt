/*
 * Shows a centre popup whose icon and texts are chosen by the entry's title text, which serves as
 * a mode key matched against the three companion constants. The two location modes replace the
 * icon and every label with a location prompt. The city-change mode only fills the info line by
 * formatting the entry's message text into a string resource. The confirm button runs the entry's
 * right callback and the cancel text runs its left callback; both then dismiss.
 */
package com.fenvolia.train.home.app.widget

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.home.R

class NoticesDialog(context: Context, private val basePopViewEntry: BasePopViewEntry) : BaseCenterPopupView(context) {

    companion object {
        const val LOCATION_GPS = "location_gps"
        const val LOCATION = "location"
        const val CITY_CHANGE = "city_change"
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_notices
    }

    override fun onCreate() {
        super.onCreate()
        // A title that matches none of the keys leaves the layout's own icon and texts unchanged;
        // titleText itself is never displayed.
        when (basePopViewEntry.titleText) {
            LOCATION_GPS -> {
                findViewById<ImageView>(R.id.ivTips)?.setImageResource(R.drawable.home_gps_not_open)
                findViewById<TextView>(R.id.tvTitle)?.text(StringUtils.getString(R.string.home_gpswkq))
                findViewById<TextView>(R.id.tvInfo)?.text(StringUtils.getString(R.string.home_kqdwfw))
                findViewById<Button>(R.id.btDone)?.text(StringUtils.getString(R.string.home_qkq))
                findViewById<TextView>(R.id.tvCancel)?.text(StringUtils.getString(R.string.home_zbkq))
            }
            LOCATION-> {
                findViewById<ImageView>(R.id.ivTips)?.setImageResource(R.drawable.home_location_not_open)
                findViewById<TextView>(R.id.tvTitle)?.text(StringUtils.getString(R.string.home_dwfwwkq))
                findViewById<TextView>(R.id.tvInfo)?.text(StringUtils.getString(R.string.home_jchd))
                findViewById<Button>(R.id.btDone)?.text(StringUtils.getString(R.string.home_qkq))
                findViewById<TextView>(R.id.tvCancel)?.text(StringUtils.getString(R.string.home_zbkq))
            }
            CITY_CHANGE -> {
                // The resource needs one format specifier for messageText; without one, the extra
                // argument is silently ignored.
                findViewById<TextView>(R.id.tvInfo)?.text(String.format(StringUtils.getString(R.string.home_sfqh), basePopViewEntry.messageText))
            }
        }

        // The entry's callback is invoked before dismiss is called, and either callback may be
        // null, in which case the button only closes the popup.
        findViewById<Button>(R.id.btDone).onClick {
            basePopViewEntry.rightClickListener?.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.tvCancel).onClick {
            basePopViewEntry.leftClickListener?.invoke()
            dismiss()
        }
    }
}
