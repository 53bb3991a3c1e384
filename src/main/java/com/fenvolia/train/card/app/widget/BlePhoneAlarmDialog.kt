/*
 * An alarm popup that starts MediaPlayerUtil playback when it is created and stops it in
 * onDismiss. It closes either through its stop button, which also clears FlagHolder, or when a
 * true value arrives on the event_ble_stop_alarm bus channel.
 */
package com.fenvolia.train.card.app.widget

import android.content.Context
import android.widget.TextView
import bus.EventBus
import com.fenvolia.train.card.R
import com.fenvolia.train.card.activity.FlagHolder
import com.fenvolia.train.card.app.util.MediaPlayerUtil
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView

/**
 * 警报弹窗
 */
class BlePhoneAlarmDialog(context: Context) : BaseCenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        MediaPlayerUtil.getInstance(context).play()
        // Because of the ?., a layout without this view gets no stop handler and no error.
        findViewById<TextView>(R.id.tv_ble_phone_alarm_stop_dialog)?.apply {
            onClick {
                //关闭本页闹钟
                FlagHolder.setEnabled(false)
                dismiss()
            }
        }
        //关闭闹钟
        EventBus.get<Boolean>("event_ble_stop_alarm").observe {
            if (it) {
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        MediaPlayerUtil.getInstance(context).stop()
    }

    override fun getImplLayoutId(): Int = R.layout.card_ble_phone_alarm_dialog
}
