/*
 * Runs as a started Android service that subscribes to notifications on characteristic fff1 of
 * service fff0 for every connected BLE device, and turns the frames it receives into updates of
 * the shared globalBleDeviceList, posts on the "event_ble_alarm_device" EventBus channel and a
 * status notification with id 1. onStartCommand calls startBleNotify, which first refreshes the
 * notification and then subscribes each device. Incoming frames with header 5A6B are dispatched on
 * their command byte. Battery, vendor and alarm frames patch the matching list entry by MAC before
 * posting. A 0C frame starts an RSSI read that compares signal strength with the scene-model
 * threshold in modeDeviceMap and may raise an alarm dialog and an out-of-range notification. The
 * shared flag enabled decides whether the next refresh calls startForeground, and onDestroy sets
 * it back to true.
 */
package com.fenvolia.train.card.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.CollectionUtils
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.fenvolia.train.card.activity.FlagHolder
import com.fenvolia.train.card.app.util.BleUtil
import com.fenvolia.train.card.app.util.NotificationUtil
import com.fenvolia.train.card.app.widget.BlePhoneAlarmDialog
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.card.BleEventChangeData
import com.fenvolia.train.commonservice.card.DeviceChangeTagEnum
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import com.fenvolia.train.commonservice.card.modeDeviceMap
import com.fenvolia.train.commonservice.card.notificationStr
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.ext.util.loge
import me.hgj.jetpackmvvm.ext.util.logv
import eventbus.EventBus
import app.ble.toggleBleAlarm
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleRssiCallback
import com.clj.fastble.callback.BleWriteCallback

/**
 * 描述： 蓝牙连接状态维护服务
 */
class BleService : Service() {
    /**
     * Maps the last byte of an 04 frame onto isDeviceAlarm: CB sets it to true and CA to false.
     * Any other code leaves the flag as it is, but the list sync and the event still run. With a
     * null bean, only the log line runs.
     */
    private fun applyAlarmCommand(command: String, bean: BleDeviceInfoBean?) {
        command.logv("JP")
        when (command) {
            "CB" -> bean?.isDeviceAlarm = true
            "CA" -> bean?.isDeviceAlarm = false
        }
        bean?.let { target ->
            val devices = globalBleDeviceList.value
            devices?.forEach {
                // Entries are matched by MAC rather than by identity, so every list entry with the
                // same MAC gets the alarm flag and a fresh isConnect value from BleManager.
                if (it.netEntity?.mac == target.netEntity?.mac) {
                    it.isDeviceAlarm = target.isDeviceAlarm
                    it.isConnect = BleManager.getInstance().isConnected(target.netEntity?.mac)
                }
            }
            // Writes the mutated list back to globalBleDeviceList.value so the changed entries are
            // published to its observers.
            globalBleDeviceList.value = devices
            EventBus.get("event_ble_alarm_device")
                .post(BleEventChangeData(DeviceChangeTagEnum.TAG_CARD_ALARM.value, target))
        }
    }

    /**
     * Reads the RSSI of the given device and compares it with the threshold for the bean's scene
     * model. It updates isModeAlarm and hasModeAlarm, can show the alarm dialog and swaps the text
     * of notification 1. It is called only from the 0C branch of the frame handler.
     */
    private fun connectDevice(device: BleDevice, bean: BleDeviceInfoBean?) {
        BleManager.getInstance().readRssi(device, object : BleRssiCallback() {
            override fun onRssiSuccess(rssi: Int) {
                Log.v("BleService", "读取设备的信号强度成功：$rssi")

                bean?.let {
                    // A null sceneModel falls back to key "1". A key missing from modeDeviceMap
                    // gives -9999, and no realistic RSSI is below that, so such a device never
                    // counts as out of range. For example, a threshold of -80 and an rssi of -85
                    // set isModeAlarm to true.
                    val currentModeDefValue =
                        modeDeviceMap[bean.netEntity?.sceneModel ?: "1"] ?: -9999
                    it.isModeAlarm = rssi < currentModeDefValue
                }


                // 信号强度
                val currentModeDefValue =
                    modeDeviceMap[bean?.netEntity?.sceneModel ?: "1"] ?: -9999
                // The threshold is looked up a second time here with the same fallbacks, so this
                // branch agrees with the isModeAlarm value set above.
                if (rssi < currentModeDefValue) {
                    Log.e("BleService", "isPhoneAlarm: ${FlagHolder.isEnabled()} / hasModeAlarm: ${bean?.hasModeAlarm}")
                    // The dialog needs three things: FlagHolder is not yet enabled, hasModeAlarm
                    // is exactly false (a null bean or a null flag skips it), and the MMKV
                    // no-disturb key is false. Setting FlagHolder before the dialog opens blocks a
                    // second dialog from any other device.
                    if (!FlagHolder.isEnabled() && bean?.hasModeAlarm == false
                            && !mmkv.decodeBool("key_ble_is_no_disturb",false)) {
                        FlagHolder.setEnabled(true)
                        // The bean is non-null here because hasModeAlarm == false cannot hold for
                        // a null bean. Setting hasModeAlarm to true stops this device from
                        // alarming again until it comes back in range.
                        bean!!.hasModeAlarm = true

                        // 显示 场景强度报警
                        ActivityUtils.getTopActivity()?.let {
                            BlePhoneAlarmDialog(it)
                                .showPopupView(ActivityUtils.getTopActivity())
                                .show()
                        }
                    }

                    // 超出安全范围
                    if ("您的智能行李卡已超出安全范围，请查看" != notificationStr) {
                        notificationStr = "您的智能行李卡已超出安全范围，请查看"
                        NotificationUtil.getInstance(appContext).apply {
                            notificationManager.notify(
                                1,
                                buildNotification("智能芯片行李卡", "您的智能行李卡已超出安全范围，请查看")
                            )
                        }
                    }
                } else {
                    // Clearing hasModeAlarm re-arms the dialog for the next time this device drops
                    // out of range.
                    bean?.hasModeAlarm = false
                    // 安全范围内
                    if ("正在保护您的行李安全" != notificationStr) {
                        val devices = globalBleDeviceList.value
                        // The protecting text returns only when no entry in the list still has
                        // isModeAlarm set to true, so one device in range cannot hide another
                        // device's alarm. A null list gives false and leaves the text unchanged.
                        val canSetForegroundTips = devices?.none {
                            it.isModeAlarm == true
                        } ?: false
                        if (canSetForegroundTips) {
                            notificationStr = "正在保护您的行李安全"
                            NotificationUtil.getInstance(appContext).apply {
                                notificationManager.notify(
                                    1,
                                    buildNotification("智能芯片行李卡", "正在保护您的行李安全")
                                )
                            }
                        }
                    }
                }

                "localDevice:${bean?.isConnect}".loge("mooo")
                // This event is posted after every successful read, in range or not, and even when
                // the bean is null.
                EventBus.get("event_ble_alarm_device")
                    .post(BleEventChangeData(DeviceChangeTagEnum.TAG_CARD_MODE_ALARM.value, bean))
            }

            // A failed read only logs, so the alarm flags and the notification keep their last
            // values.
            override fun onRssiFailure(exception: BleException?) {
                Log.v("BleService", "读取设备的信号强度失败")
            }
        })
    }

    /**
     * When enabled is true, it clears the flag and promotes the service with startForeground using
     * the protecting text. Otherwise it only re-posts id 1: the disconnected text when BleManager
     * reports no connected devices, and the protecting text when it reports some.
     */
    private fun showNotification() {
        NotificationUtil.getInstance(appContext).apply {
            notificationManager

            val successNotification = buildNotification("智能芯片行李卡", "正在保护您的行李安全")
            val failNotification = buildNotification("智能芯片行李卡", "您的智能芯片行李蓝牙连接已断开，请查看")
            if (enabled) {
                enabled = false
                startForeground(1, successNotification)
            } else {
                if (CollectionUtils.isEmpty(BleManager.getInstance().allConnectedDevice)) {
                    notificationManager.notify(1, failNotification)
                } else {
                    notificationManager.notify(1, successNotification)
                }
            }
        }
    }

    /**
     * Each call subscribes every device that is connected at that moment, so starting the service
     * again picks up devices connected since the last start.
     */
    private fun startBleNotify() {
        showNotification()

        BleManager.getInstance().allConnectedDevice?.forEach { bleDevice ->
            Log.e("BleService", "startBleNotify: ${bleDevice.name}")
            val devices = globalBleDeviceList.value
            // singleOrNull gives null when no entry or more than one entry has this MAC. This
            // findDevice is captured once at subscription time, and handlers that use it do
            // nothing to the entry when it is null.
            val findDevice = devices?.singleOrNull { it.netEntity?.mac == bleDevice.mac }

            BleManager.getInstance().notify(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                object : BleNotifyCallback() {
                    override fun onNotifySuccess() {
                        // 打开通知操作成功
                        Log.v("BleService", "打开通知操作成功")
                    }

                    override fun onNotifyFailure(exception: BleException?) {
                        // 打开通知操作失败
                        Log.v("BleService", "打开通知操作失败：$exception")
                    }

                    // Frames arrive as bytes and are handled as a hex string: characters 0 to 3
                    // are the header and 4 to 5 are the command. For example, "5A6B05" selects the
                    // battery branch.
                    override fun onCharacteristicChanged(data: ByteArray?) {
                        // 设备返回的蓝牙数据，根据指令处理业务逻辑
                        try {
                            val hexString = ConvertUtils.bytes2HexString(data)
                            Log.v("BleService", "接收到的指令：${hexString}")
                            // A frame too short for any of the substring offsets used below
                            // throws, and the catch block drops that frame.
                            when (hexString.substring(0, 4)) {
                                "5A6B" -> {// 5A6B 为设备返回数据头，其后两位为指令类型
                                    when (hexString.substring(4, 6)) {
                                        "02" -> {
                                            // For command 02, only a last byte of C7 calls
                                            // toggleBleAlarm. Any other ending is ignored.
                                            val subSign: String =
                                                hexString.substring(hexString.length - 2, hexString.length)
                                            if ("C7" == subSign) {
                                                toggleBleAlarm()
                                            }
                                        }
                                        "04" -> {
                                            // 末两位 CB / CA 设置报警状态
                                            val subSign: String =
                                                hexString.substring(hexString.length - 2, hexString.length)
                                            // The last byte (CB or CA) is passed on unchanged. The
                                            // mapping to a flag happens in applyAlarmCommand.
                                            applyAlarmCommand(subSign, findDevice)
                                        }
                                        "05" -> {
                                            // 电量值（十六进制）
                                            val subSign: String = hexString.substring(10, 12)
                                            // The battery level is the hex pair at characters 10
                                            // to 11 (the sixth byte). For example, "64" parses to
                                            // 100 and is stored as the decimal string "100".
                                            val sign = subSign.toInt(16)

                                            findDevice?.battery = sign.toString()
                                            Log.v("BleService", "电量值：$subSign -- $sign")

                                            val devices = globalBleDeviceList.value
                                            devices?.forEach {
                                                if (it.netEntity?.mac == findDevice?.netEntity?.mac) {
                                                    it.battery = sign.toString()
                                                    // The list entry gets the same battery string, and
                                                    // its isConnect value is refreshed, before the list
                                                    // is written back and TAG_CARD_BATTERY is posted.
                                                    it.isConnect = BleManager.getInstance().isConnected(findDevice?.netEntity?.mac)
                                                }
                                            }
                                            globalBleDeviceList.value = devices
                                            EventBus.get("event_ble_alarm_device").post(
                                                BleEventChangeData(
                                                    DeviceChangeTagEnum.TAG_CARD_BATTERY.value,
                                                    findDevice
                                                )
                                            )
                                        }
                                        "0C" -> {
                                            // Unlike the findDevice captured at subscription, this
                                            // looks the device up again in the current list, so
                                            // the RSSI check sees the entry as it is now.
                                            val devices = globalBleDeviceList.value
                                            val findDevice =
                                                devices?.singleOrNull { it.netEntity?.mac == bleDevice.mac }
                                            connectDevice(
                                                bleDevice,
                                                findDevice
                                            )
                                        }
                                        "07" -> {
                                            // 末四位为 01CE 时重新写入指令
                                            val subSign: String =
                                                hexString.substring(hexString.length - 4, hexString.length)
                                            // Only a trailing 01CE triggers a write of
                                            // BleUtil.getEnableCommand() to characteristic fff2. 00CD
                                            // and any other ending do nothing.
                                            if ("01CE" == subSign) {
                                                BleManager.getInstance().write(
                                                    bleDevice,
                                                    "0000fff0-0000-1000-8000-00805f9b34fb",
                                                    "0000fff2-0000-1000-8000-00805f9b34fb",
                                                    BleUtil.getEnableCommand(),
                                                    WriteCallback()
                                                )
                                            } else if ("00CD" == subSign) {
                                                // 忽略
                                            }
                                        }
                                        "0B" -> {
                                            // 获取厂商识别码
                                            val subSign: String = hexString.substring(10, 12)
                                            // The vendor code is kept as the raw hex pair from
                                            // characters 10 to 11, with no numeric conversion.
                                            // Defaults for cardPrompt ("0") and sceneModel ("1")
                                            // are filled in only when the field is empty. Model
                                            // "1" is the same key connectDevice falls back to.
                                            findDevice?.netEntity?.vendorNum = subSign
                                            if (TextUtils.isEmpty(findDevice?.netEntity?.cardPrompt)) {
                                                findDevice?.netEntity?.cardPrompt = "0"
                                            }
                                            if (TextUtils.isEmpty(findDevice?.netEntity?.sceneModel)) {
                                                findDevice?.netEntity?.sceneModel = "1"
                                            }
                                            Log.v("BleService", "厂商标识：$subSign")
                                            val devices = globalBleDeviceList.value
                                            devices?.forEach {
                                                if (it.netEntity?.mac == findDevice?.netEntity?.mac) {
                                                    it.netEntity?.vendorNum = subSign
                                                    it.netEntity?.cardPrompt = findDevice?.netEntity?.cardPrompt
                                                    it.netEntity?.sceneModel = findDevice?.netEntity?.sceneModel
                                                    it.isConnect = BleManager.getInstance().isConnected(findDevice?.netEntity?.mac)
                                                }
                                            }
                                            globalBleDeviceList.value = devices
                                            EventBus.get("event_ble_alarm_device").post(
                                                BleEventChangeData(
                                                    DeviceChangeTagEnum.TAG_CARD_VENDOR_NUM.value,
                                                    findDevice
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> {}
                            }
                        } catch (e: Exception) {
                            // Any exception in frame handling is absorbed, so no list update or
                            // event is posted for that frame.
                            e.printStackTrace()
                            Log.v("BleService", Unit.toString())
                        }

                    }
                })
        }
    }

    override fun onCreate() {
        super.onCreate()
        "Service onCreate".loge("BleService")
    }

    override fun onDestroy() {
        // Resetting enabled means that the next service start promotes it to the foreground again
        // in showNotification. Notification 1 is cancelled so no stale status text remains.
        enabled = true
        NotificationUtil.getInstance(appContext).cancelNotification(1)
        super.onDestroy()
    }

    /**
     * The service is used only in started mode: binding returns no interface.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.v("BleService", "Service onStartCommand")
        // Every start command re-runs the notification refresh and the subscriptions, then returns
        // the default value from Service.
        startBleNotify()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Both callbacks are empty, so the result of the fff2 write that this class receives is not
     * checked or acted on.
     */
    class WriteCallback : BleWriteCallback() {
        override fun onWriteSuccess(
            current: Int,
            total: Int,
            justWrite: ByteArray?
        ) {
            // 发送数据到设备成功（分包发送的情况下，可以通过方法中返回的参数可以查看发送进度）
        }

        override fun onWriteFailure(exception: BleException?) {
            // 发送数据到设备失败
        }
    }
}
