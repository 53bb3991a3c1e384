/*
 * Shows a centre popup asking the user to enable notifications. Its start button calls
 * NotificationPageHelper.open with the context and closes, and its close icon only closes. Every
 * time the popup is shown, it stores false under the notification_per key in MMKV.
 */
package com.fenvolia.train.home.app.widget

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import com.fenvolia.train.commonres.ext.getMmkv
import com.fenvolia.train.commonres.utils.NotificationPageHelper
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.home.R

class NotificationDialog(context: Context) : BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_notification
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<Button>(R.id.bt_start_notification)?.onClick {
            NotificationPageHelper.open(context)
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_dialog_ticket_success_activity_cancel)?.onClick {
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        getMmkv().encode("notification_per", false)
    }
}
