/*
 * Shows a centered popup explaining the check-in name, built from its layout. Tapping the
 * explanation text closes it through smartDismiss, so no separate close button is wired here.
 */
package com.fenvolia.train.hotel.app.widget

import android.content.Context
import android.widget.TextView
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.hotel.R

class HotelCheckInNameExplainPop(context: Context) : BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.hotel_check_in_name_explain_pop
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_check_in_explain_name).setOnClickListener {
            smartDismiss()
        }
    }
}
