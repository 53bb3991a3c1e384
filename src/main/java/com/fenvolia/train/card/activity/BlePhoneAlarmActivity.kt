/*
 * Plays an alarm sound as soon as it is created and stops the sound when destroyed. The screen
 * closes through the stop button or a true value on the stop-alarm bus event, and it ignores the
 * back key.
 */
package com.fenvolia.train.card.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.card.R
import com.fenvolia.train.card.app.util.MediaPlayerUtil
import com.fenvolia.train.card.databinding.CardBlePhoneAlarmActivityBinding
import com.fenvolia.train.card.viewmodel.BlePhoneAlarmModel
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.utils.onClick
import me.hgj.jetpackmvvm.ext.util.logd
import eventbus.EventBus

@Route(path = "/card/BlePhoneAlarmActivity")
class BlePhoneAlarmActivity : BaseActivityNew<BlePhoneAlarmModel, CardBlePhoneAlarmActivityBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        setTitle(null)
        MediaPlayerUtil.getInstance(this).play()
        mDatabind.tvBlePhoneAlarmStop.onClick{
            // Only the stop button clears this flag. Closing through the bus event leaves it
            // unchanged.
            FlagHolder.setEnabled(false)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping in onDestroy covers both ways this screen closes.
        MediaPlayerUtil.getInstance(this).stop()
    }

    private fun onStopAlarm(boolean: Boolean) {
        if(boolean){
            finish()
        }
    }

    override fun createObserver() {
        EventBus.event<Boolean>("event_ble_stop_alarm").observe(this, ::onStopAlarm)
    }

    override fun layoutId(): Int = R.layout.card_ble_phone_alarm_activity

    /**
     * There is no super call, so the back key only logs and cannot dismiss the alarm.
     */
    override fun onBackPressed() {
        "禁止返回".logd("BlePhoneAlarmActivity")
    }
}
