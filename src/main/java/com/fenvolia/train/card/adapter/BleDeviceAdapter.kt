/*
 * Renders one row per Bluetooth card in the device list and keeps each row current as the card's
 * state changes. The full convert fills every view from a BleDeviceInfoBean: name, nickname,
 * connection block, battery level and hardware version. The payload convert handles Int tags from
 * DeviceChangeTagEnum and redraws only the views that tag affects. The vendor tag also sends a
 * prompt-tone write over BLE, and the mode-alarm tag starts or stops a looping Lottie animation.
 * Every branch reads the bean's current fields, so a caller must update the bean before it
 * notifies the row with a tag.
 */
package com.fenvolia.train.card.adapter

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.BleManager
import com.clj.fastble.exception.BleException
import com.fenvolia.train.card.R
import com.fenvolia.train.card.app.util.BleUtil
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean
import com.fenvolia.train.commonservice.card.DeviceChangeTagEnum
import com.clj.fastble.callback.BleWriteCallback

/**
 * The given list becomes the adapter's data, so changing a bean in it and notifying that position
 * is how a row is refreshed.
 */
class BleDeviceAdapter(list: ArrayList<BleDeviceInfoBean>) :BaseQuickAdapter<BleDeviceInfoBean, BaseViewHolder>(R.layout.card_item_ble_device,list){

    /**
     * This is the full bind. It sets every text, colour and visibility it manages because holders
     * are recycled between rows.
     */
    override fun convert(holder: BaseViewHolder, item: BleDeviceInfoBean) {
        holder.setText(R.id.tv_ble_device_name,item.netEntity?.deviceName?.trim())
        // TextUtils.isEmpty treats null and "" the same way, so either one shows the grey
        // placeholder text instead of a nickname.
        if(TextUtils.isEmpty(item.netEntity?.nickName)){
            holder.setText(R.id.tv_nick_name,"自定义名称")
            holder.setTextColor(R.id.tv_nick_name, Color.parseColor("#C5CAD4"))
        } else {
            holder.setText(R.id.tv_nick_name,item.netEntity?.nickName)
            holder.setTextColor(R.id.tv_nick_name, Color.parseColor("#3C3C3C"))
        }
        Log.e("JP","top item.isConnect:${item.isConnect}")
        // isConnect is nullable and only an explicit true counts as connected. Connected rows show
        // the battery, alarm and disconnect controls and hide reset. Disconnected rows do the
        // opposite.
        if(item.isConnect == true){
            holder.setText(R.id.tv_ble_device_status,"已连接")
            holder.setGone(R.id.iv_ble_device_battery,false)
            holder.setGone(R.id.tv_ble_device_battery,false)
            holder.setTextColor(R.id.tv_ble_device_status, Color.parseColor("#47BB99"))
            holder.setGone(R.id.tv_ble_device_reset,true)
            holder.setGone(R.id.tv_ble_device_alarm,false)
            holder.setGone(R.id.tv_ble_device_disconnect,false)
            // The alarm button label follows isDeviceAlarm, and null is treated like false.
            if(item.isDeviceAlarm == true){
                holder.setText(R.id.tv_ble_device_alarm,"停止报警")
            } else {
                holder.setText(R.id.tv_ble_device_alarm,"手动报警")
            }
        } else {
            holder.setText(R.id.tv_ble_device_status,"已断开")
            holder.setGone(R.id.iv_ble_device_battery,true)
            holder.setGone(R.id.tv_ble_device_battery,true)
            holder.setTextColor(R.id.tv_ble_device_status, Color.parseColor("#F9713A"))
            holder.setGone(R.id.tv_ble_device_reset,false)
            holder.setGone(R.id.tv_ble_device_alarm,true)
            holder.setGone(R.id.tv_ble_device_disconnect,true)
        }
        // A null battery becomes "0", which falls to the else branch and hides both battery views.
        // battery must be a decimal integer string, because toInt throws on anything else.
        val battery = item.battery ?: "0"
        holder.setText(R.id.tv_ble_device_battery,"剩余电量${item.battery}%")
        // The ranges overlap at 26 and 51, and when takes the first match. So 76 gives full, 75
        // and 51 give large, 26 gives half, 25 gives low, and 0 or a negative value hides the
        // icon.
        when(battery.toInt()){
            in 76..Int.MAX_VALUE ->{
                holder.setImageResource(R.id.iv_ble_device_battery,R.drawable.card_battery_full)
                // Setting the icon does not make it visible. updateBatteryVisibility shows it
                // again only for a connected card, so a disconnected row stays hidden even at 90.
                updateBatteryVisibility(item,holder)
            }
            in 51..75 ->{
                holder.setImageResource(R.id.iv_ble_device_battery, R.drawable.card_battery_large)
                updateBatteryVisibility(item,holder)
            }
            in 26..51 -> {
                holder.setImageResource(R.id.iv_ble_device_battery,R.drawable.card_battery_half)
                updateBatteryVisibility(item,holder)
            }
            in 1..26 -> {
                holder.setImageResource(R.id.iv_ble_device_battery,R.drawable.card_battery_low)
                updateBatteryVisibility(item,holder)
            }
            else ->{
                holder.setGone(R.id.iv_ble_device_battery,true)
                holder.setGone(R.id.tv_ble_device_battery,true)
            }
        }

        // Only vendorNum exactly "01" is labelled 2.0. Any other value, including null, shows 1.0.
        if(item.netEntity?.vendorNum == "01") {
            holder.setText(R.id.tv_ble_device_version,"2.0")
        } else {
            holder.setText(R.id.tv_ble_device_version,"1.0")
        }
    }

    /**
     * BaseQuickAdapter calls this partial bind when a row is notified with payloads. Only Int
     * payloads are handled, and an Int that matches no tag leaves the row untouched. Several
     * payloads merged into one bind are applied in list order.
     */
    override fun convert(holder: BaseViewHolder, item: BleDeviceInfoBean, payloads: List<Any>) {
        payloads.forEach {
            when(it){
                is Int -> {
                    when (it) {
                        DeviceChangeTagEnum.TAG_CARD_ALARM.value -> {
                            if (true == item.isDeviceAlarm) {
                                holder.setText(R.id.tv_ble_device_alarm, "停止报警")
                            } else {
                                holder.setText(R.id.tv_ble_device_alarm, "手动报警")
                            }
                        }
                        DeviceChangeTagEnum.TAG_CARD_DISCONNECT.value -> {
                            Log.e("JP","item.isConnect:${item.isConnect}")
                            // This repeats the full bind's connection block. A disconnect also
                            // hides the alarm animation view and cancels its animation, so a
                            // looping alarm does not keep playing on a disconnected row.
                            if(true == item.isConnect){
                                holder.setText(R.id.tv_ble_device_status,"已连接")
                                holder.setGone(R.id.iv_ble_device_battery,false)
                                holder.setGone(R.id.tv_ble_device_battery,false)
                                holder.setTextColor(R.id.tv_ble_device_status, Color.parseColor("#47BB99"))
                                holder.setGone(R.id.tv_ble_device_reset,true)
                                holder.setGone(R.id.tv_ble_device_alarm,false)
                                holder.setGone(R.id.tv_ble_device_disconnect,false)

                                if(true == item.isDeviceAlarm){
                                    holder.setText(R.id.tv_ble_device_alarm,"停止报警")
                                } else {
                                    holder.setText(R.id.tv_ble_device_alarm,"手动报警")
                                }
                            } else {
                                holder.setText(R.id.tv_ble_device_status,"已断开")
                                holder.setGone(R.id.iv_ble_device_battery,true)
                                holder.setGone(R.id.tv_ble_device_battery,true)
                                holder.setTextColor(R.id.tv_ble_device_status, Color.parseColor("#F9713A"))
                                holder.setGone(R.id.tv_ble_device_reset,false)
                                holder.setGone(R.id.tv_ble_device_alarm,true)
                                holder.setGone(R.id.tv_ble_device_disconnect,true)
                                holder.setGone(R.id.lottie_ble_device_alarm,true)
                                val lottieAnimationView = holder.getView<LottieAnimationView>(R.id.lottie_ble_device_alarm)
                                lottieAnimationView.cancelAnimation()
                            }
                        }
                        DeviceChangeTagEnum.TAG_CARD_BATTERY.value -> {
                            val battery =  item.battery ?: "0"
                            holder.setText(R.id.tv_ble_device_battery,"剩余电量${item.battery}%")
                            // The same first-match ranges as the full bind apply, so 51 maps to
                            // the large icon and 26 to the half icon.
                            when(battery.toInt()){
                                in 76..Int.MAX_VALUE ->{
                                    holder.setImageResource(R.id.iv_ble_device_battery,R.drawable.card_battery_full)
                                    updateBatteryVisibility(item,holder)
                                }
                                in 51..75 ->{
                                    holder.setImageResource(R.id.iv_ble_device_battery,R.drawable.card_battery_large)
                                    updateBatteryVisibility(item,holder)
                                }
                                in 26..51 -> {
                                    holder.setImageResource(R.id.iv_ble_device_battery,R.drawable.card_battery_half)
                                    updateBatteryVisibility(item,holder)
                                }
                                in 1..26 -> {
                                    holder.setImageResource(R.id.iv_ble_device_battery,R.drawable.card_battery_low)
                                    updateBatteryVisibility(item,holder)
                                }
                                else ->{
                                    holder.setGone(R.id.iv_ble_device_battery,true)
                                    holder.setGone(R.id.tv_ble_device_battery,true)
                                }
                            }
                        }
                        DeviceChangeTagEnum.TAG_CARD_VENDOR_NUM.value -> {

                            Log.e("JP", "adapter ==== : ${item.netEntity?.vendorNum}")
                            // This branch has a side effect. Every time this tag reaches a
                            // version-2.0 row, a BLE write is sent, so repeating the notification
                            // sends the command again.
                            if(item.netEntity?.vendorNum == "01"){
                                holder.setText(R.id.tv_ble_device_version,"2.0")
                                // 2.0 cards get the configured prompt tone written to them
                                val bleManager = BleManager.getInstance()
                                val bleDevice = item.bleDevice
                                // The fastble write call takes the device, the service UUID, the
                                // write-characteristic UUID, the payload and a callback. A null
                                // cardPrompt sends index 0, while a non-numeric one makes toInt
                                // throw. The write's outcome is only logged.
                                bleManager.write(bleDevice,"0000fff0-0000-1000-8000-00805f9b34fb","0000fff2-0000-1000-8000-00805f9b34fb",
                                    BleUtil.buildAlarmCommand(item.netEntity?.cardPrompt?.toInt()  ?: 0),
                                    SendCallback()
                                )
                            } else {
                                holder.setText(R.id.tv_ble_device_version,"1.0")
                            }
                        }
                        DeviceChangeTagEnum.TAG_CARD_MODE_ALARM.value -> {
                            // The view is hidden only when isModeAlarm is exactly false. A null
                            // value leaves the view visible but takes the else path and cancels
                            // the animation.
                            holder.setGone(R.id.lottie_ble_device_alarm,item.isModeAlarm == false)
                            if(true == item.isModeAlarm){
                                // Each true notification builds and starts a new looping drawable,
                                // parsing the asset synchronously on the thread that binds the
                                // row.
                                holder.getView<LottieAnimationView>(R.id.lottie_ble_device_alarm).setImageDrawable(createAlarmDrawable())
                            } else {
                                val lottieAnimationView = holder.getView<LottieAnimationView>(R.id.lottie_ble_device_alarm)
                                lottieAnimationView.cancelAnimation()
                            }
                        }

                        // The nickname and dark colour are set without an emptiness check, so the
                        // grey placeholder appears only through the full bind.
                        DeviceChangeTagEnum.TAG_CARD_NICK_NAME.value -> {
                            holder.setText(R.id.tv_nick_name,item.netEntity?.nickName)
                            holder.setTextColor(R.id.tv_nick_name, Color.parseColor("#3C3C3C"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Both bind paths call this after choosing a battery icon, so the icon appears only while
     * isConnect is true.
     */
    private fun updateBatteryVisibility(bean: BleDeviceInfoBean, holder: BaseViewHolder){
        if(bean.isConnect == true){
            holder.setGone(R.id.iv_ble_device_battery,false)
            holder.setGone(R.id.tv_ble_device_battery,false)
        } else {
            holder.setGone(R.id.iv_ble_device_battery,true)
            holder.setGone(R.id.tv_ble_device_battery,true)
        }
    }

    /**
     * fromAssetSync parses alarm.json on the calling thread. If parsing fails, result.value is
     * null and the drawable is returned without a composition, so nothing visible plays.
     */
    private fun createAlarmDrawable() : LottieDrawable{
        val result = LottieCompositionFactory.fromAssetSync(context, "alarm.json")
        val animation: LottieComposition? = result.value
        val drawable = LottieDrawable()
        drawable.setImagesAssetsFolder("alarm_images/")
        // -1 is LottieDrawable.INFINITE, so the animation loops until cancelAnimation is called in
        // the disconnect or mode-alarm branches.
        drawable.setRepeatCount(-1)
        if(null != animation){
            drawable.setComposition(animation)
        }
        drawable.playAnimation()
        return drawable
    }

    /**
     * As a nested class rather than an inner one, it holds no adapter reference. A new instance is
     * made for each write, and it only logs success or the exception's description.
     */
    class SendCallback : BleWriteCallback(){
        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
            Log.e("JP", "adapter 发送卡铃声成功")
        }

        override fun onWriteFailure(exception: BleException?) {
            Log.e("JP", "adapter 发送卡铃声失败:${exception?.description}")
        }

    }
}
