/*
 * Manages connections to Bluetooth baggage tags through FastBle, where the GATT callback passed in
 * connectByMac drives every later step. On success it writes the enable command, records the
 * connection with the server, marks the tag connected and registers a Bluetooth state receiver. On
 * a drop it closes the GATT and uploads the last position; a passive drop raises the phone alarm
 * and starts a 2000 ms retry loop, while an active one unregisters the receiver. The shared state
 * is connectJobs for pending retries keyed by MAC, receiverMap for per-tag receivers, and
 * deviceInfoList for dropped tags. Companion functions return fixed command frames that are
 * written to the write characteristic.
 */
package com.fenvolia.train.card.app.util

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.fenvolia.train.card.activity.FlagHolder
import com.fenvolia.train.card.app.widget.BleConnectFailDialog
import com.fenvolia.train.card.app.widget.BlePhoneAlarmDialog
import com.fenvolia.train.card.broadcastreceiver.BlueToothStateReceiver
import com.fenvolia.train.card.service.BleService
import com.fenvolia.train.card.viewmodel.BleMainViewModel
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.PopViewEnum
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean
import com.fenvolia.train.commonres.bean.card.BleLoginOutEvent
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showLoadingExt
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.LocationManager
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.card.BleEventChangeData
import com.fenvolia.train.commonservice.card.BleIncRequest
import com.fenvolia.train.commonservice.card.DeviceChangeTagEnum
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import com.fenvolia.train.commonservice.repository.BleRepository
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.ext.util.loge
import app.ble.refreshDeviceCache
import eventbus.EventBus
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleWriteCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * mContext only starts and stops BleService; dialogs and receivers use the Activity passed to
 * connectByMac instead.
 */
class BleUtil(private val mContext: Context) {
    private var serviceIntent: Intent? = null
    /**
     * Each passive disconnect appends its bean here and this class never removes entries, so a tag
     * that drops repeatedly appears more than once.
     */
    var deviceInfoList = arrayListOf<BleDeviceInfoBean>()
    /**
     * Holds the pending delayed reconnect per MAC; both connect success and failure cancel the
     * entry for their key before anything new is stored, so a failure never leaves two retries
     * queued for one tag.
     */
    private val connectJobs = HashMap<String, Job>()

    /*全局蓝牙变化广播接收者*/
    var receiverMap = hashMapOf<String, BlueToothStateReceiver>()

    companion object : SingletonHolder<BleUtil, Context>(::BleUtil) {
        // Every write in this class targets WRITE_CHAR_UUID under SERVICE_UUID.
        const val SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"
        const val NOTIFY_CHAR_UUID = "0000fff1-0000-1000-8000-00805f9b34fb"
        const val WRITE_CHAR_UUID = "0000fff2-0000-1000-8000-00805f9b34fb"

        // Reads the input as hex byte pairs, sums them and keeps the low byte as two lowercase hex
        // digits, e.g. "0A0B" gives 10 + 11 = 21, returned as "15", and "FF02" gives 257 % 256 =
        // 1, returned as "01". The input must have even length, since each step reads two
        // characters. Null or empty input returns an empty string without summing.
        private fun calculateChecksum(data: String?): String {
            if (data == null || data == "") {
                return ""
            }
            val length: Int = data.length
            var checksum = 0
            var i = 0
            while (i < length) {
                checksum += data.substring(i, i + 2).toInt(16)
                i += 2
            }
            val sumHex = Integer.toHexString(checksum % 256)
            if (sumHex.length < 2) {
                return "0$sumHex"
            }
            return sumHex
        }

        // Maps 0, 1 and 2 to fixed frames; any other value falls back to the frame for 0, so an
        // unexpected argument never throws.
        fun buildAlarmCommand(data: Int): ByteArray {
            when (data) {
                0 -> return ConvertUtils.hexString2Bytes("5A6B09000101D0")
                1 -> return ConvertUtils.hexString2Bytes("5A6B09000102D1")
                2 -> return ConvertUtils.hexString2Bytes("5A6B09000103D2")
            }
            return ConvertUtils.hexString2Bytes("5A6B09000101D0")
        }

        // Follows the same pattern for modes 0 to 3; any other value falls back to mode 0's frame.
        fun buildModeCommand(mode: Int): ByteArray {
            when (mode) {
                0 -> return ConvertUtils.hexString2Bytes("5A6B0A000100D0")
                1 -> return ConvertUtils.hexString2Bytes("5A6B0A000101D1")
                2 -> return ConvertUtils.hexString2Bytes("5A6B0A000102D2")
                3 -> return ConvertUtils.hexString2Bytes("5A6B0A000103D3")
            }
            return ConvertUtils.hexString2Bytes("5A6B0A000100D0")
        }

        /*启用指令*/
        fun getEnableCommand(): ByteArray {
            // Written on every successful connection in connectByMac.
            return ConvertUtils.hexString2Bytes("5A6B06000100CC")
        }

        // Written by letCardAlarm only when FastBle reports the tag connected.
        fun getBuzzCommand(): ByteArray = ConvertUtils.hexString2Bytes("5A6B030000C8")
    }


    /**
     * Refreshes the GATT cache first, then disconnects and closes; with a null gatt the refresh is
     * still called and the two later calls are skipped.
     */
    private fun closeGatt(gatt: BluetoothGatt?) {
        refreshDeviceCache(gatt)
        gatt?.disconnect()
        gatt?.close()
    }

    /**
     * Posted from the location upload paths only after an active disconnect leaves FastBle with no
     * connected device.
     */
    private fun sendLoginOutEvent() {
        EventBus.with<BleLoginOutEvent>("event_ble_login_out").post(BleLoginOutEvent())
    }

    /**
     * Marks the bean connected, then searches globalBleDeviceList for its MAC; the global entry is
     * marked only when exactly one entry matches, because a second match resets gDevice to null
     * and stops the loop. E.g. two entries with the same MAC are both left untouched. The posted
     * event carries the local bean, not the global entry.
     */
    private fun notifyDeviceAlarm(bean: BleDeviceInfoBean) {
        bean.isConnect = true
        var gDevice: BleDeviceInfoBean? = null
        globalBleDeviceList.value?.also {
            var isFirst = false
            for (device in it) {
                if (device.netEntity?.mac == bean.bleDevice?.mac) {
                    if (!isFirst) {
                        isFirst = true
                        gDevice = device
                    } else {
                        gDevice = null
                        break
                    }
                }
            }
        }
        gDevice?.apply {
            isConnect = true
        }
        EventBus.with<BleEventChangeData>("event_ble_alarm_device")
            .post(BleEventChangeData(DeviceChangeTagEnum.TAG_CARD_DISCONNECT.value, bean))
    }

    /**
     * Connects only when FastBle reports the MAC as not connected; otherwise the call returns
     * without invoking any callback. isRetry marks automatic reconnects, which skip the failure
     * dialog and the start flag and schedule further attempts instead.
     */
    fun connectByMac(
        context: Activity, mLifecycleOwner: LifecycleOwner, bean: BleDeviceInfoBean,
        appViewModel: BleMainViewModel, skipRecord: Boolean = false, isRetry: Boolean = false,
        showLoading: Boolean = false, onConnectSuccess: (() -> Unit)? = null, onConnectFail: (() -> Unit)? = null,
        connect2ServiceSuccess: (() -> Unit)? = null
    ) {
        //发起连接请求
        if (!BleManager.getInstance().isConnected(bean.netEntity?.mac))
            BleManager.getInstance().connect(bean.netEntity?.mac, object : BleGattCallback() {
                @RequiresApi(Build.VERSION_CODES.N)
                override fun onStartConnect() {
                    Log.e("JP", "开始链接")
                    if (showLoading) {
                        context.showLoadingExt()
                    }
                    if (!isRetry)
                        // connectStatus turns true only for user-started attempts; every outcome
                        // callback sets it back to false.
                        appViewModel.connectStatus.value = true
                }

                override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                    appViewModel.connectStatus.value = false
                    loge("走了连接失败", "JP")
                    val key = bleDevice?.mac ?: ""
                    // Cancels any retry already queued for this MAC before deciding what to do
                    // next.
                    connectJobs[key]?.cancel()
                    if (!isRetry) {
                        BleConnectFailDialog(
                            context,
                            BasePopViewEntry(
                                PopViewEnum.BleScanFailDialog.key, "连接失败",
                                messageText = "请检查蓝牙功能或行李卡开关是否开启"
                            )
                        ).showPopupView(context).toggle()
                    } else {
                        Log.e("JP", "开始延迟链接")
                        // Retries after 2000 ms on the main thread, repeating on each failure
                        // until a connection succeeds. The retry passes only the required
                        // arguments plus isRetry, so skipRecord, showLoading and
                        // connect2ServiceSuccess fall back to their defaults and a later success
                        // posts the connection record.
                        connectJobs[key] = GlobalScope.launch(Dispatchers.Main) {
                            delay(2000)
                            connectByMac(
                                context,
                                mLifecycleOwner,
                                bean,
                                appViewModel,
                                isRetry = true,
                                onConnectSuccess = { Log.e("JP", "成功: ") },
                                onConnectFail = { Log.e("JP", "失败: ") })
                        }
                    }
                    // Runs for first attempts and retries alike, after the dialog is shown or the
                    // retry is scheduled.
                    onConnectFail?.invoke()
                }

                override fun onConnectSuccess(device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                    showMessage("连接成功")
                    appViewModel.connectStatus.value = false

                    val key = device?.mac ?: ""
                    // Stops a pending retry for this MAC so it cannot start a second connection
                    // after this one has succeeded.
                    connectJobs[key]?.cancel()
                    loge("走了连接成功 mac: $key", "JP")
                    // A successful reconnect clears the alarm raised in onDisConnected by
                    // disabling FlagHolder and posting the stop-alarm event.
                    if (isRetry) {
                        FlagHolder.setEnabled(false)
                        EventBus.with<Boolean>("event_ble_stop_alarm").post(true)
                    }

                    // The enable command is written on every success, and both write results are
                    // ignored.
                    BleManager.getInstance().write(device, SERVICE_UUID, WRITE_CHAR_UUID, BleUtil.getEnableCommand(), object : BleWriteCallback() {
                        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        }

                        override fun onWriteFailure(exception: BleException?) {
                        }
                    })
                    //更新或实现添加记录
                    if (!skipRecord)
                        // Unless skipRecord is set, sends the tag's netEntity to the server;
                        // connect2ServiceSuccess runs only if that request reports success, and
                        // not at all when netEntity is null.
                        appViewModel.rxHttpRequestNew {
                            onRequest = {
                                bean.netEntity?.apply {
                                    //如果后台请求成功才走回调
                                    if ((BleRepository.updateOrAddDevice(this).await()).isSuccess) connect2ServiceSuccess?.invoke()
                                }
                            }
                            requestCode = "/v1/lost_found/app/chip_baggage/connect/record"
                        }
                    notifyDeviceAlarm(bean)
                    // One Bluetooth on/off receiver per tag, kept in receiverMap: when the phone's
                    // Bluetooth comes back on, the tag is reconnected.
                    if (!receiverMap.containsKey(key)) {
                        // The receiver is registered on the connecting Activity, and
                        // unregisterReceiver later unregisters it through whatever Activity it is
                        // given.
                        receiverMap[key] = BlueToothStateReceiver().apply {
                            setListener(object : BlueToothStateReceiver.StateListener {
                                override fun onStateOff() {}
                                override fun onStateOn() {
                                    connectByMac(context, mLifecycleOwner, bean, appViewModel, isRetry = true)
                                }
                                override fun onTurningOn() {}
                                override fun onTurningOff() {}
                            })
                            context.registerReceiver(this, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
                        }
                    }
                    onConnectSuccess?.invoke()
                    // BleService is started one second after success, through mContext rather than
                    // the Activity.
                    Handler(Looper.getMainLooper()).postDelayed({
                        serviceIntent = Intent(mContext.applicationContext, BleService::class.java)
                        mContext.startService(serviceIntent)
                    }, 1000)
                }

                override fun onDisConnected(
                    isActiveDisConnected: Boolean,
                    device: BleDevice?, gatt: BluetoothGatt?, status: Int
                ) {
                    loge("走了断开链接", "JP")
                    // Closes the GATT first on every disconnect, whether active or not.
                    closeGatt(gatt)
                    appViewModel.connectStatus.value = false

                    // With no tags in globalBleDeviceList the service is stopped; otherwise
                    // notification id 1 is posted, so repeated drops replace one notification
                    // instead of stacking.
                    if (CollectionUtils.isEmpty(globalBleDeviceList.value)) {
                        stopBleService()
                    } else {
                        NotificationUtil.getInstance(appContext).notificationManager
                        NotificationUtil.getInstance(appContext).notificationManager.notify(1,
                            NotificationUtil.getInstance(appContext).buildNotification("智能芯片行李卡", "您的智能芯片行李蓝牙连接已断开，请查看"))
                    }

                    // Runs for both active and passive disconnects and also marks the global entry
                    // disconnected.
                    uploadLocationInfo(context, device, appViewModel, isActiveDisConnected)
                    // Only drops the user did not trigger raise the alarm and reconnect; an active
                    // disconnect ends here and drops the tag's Bluetooth receiver.
                    if (!isActiveDisConnected) {
                        // The alarm dialog is skipped when the MMKV no-disturb flag is set, but
                        // the reconnect below still runs.
                        if (!mmkv.decodeBool("key_ble_is_no_disturb", false)) {
                            FlagHolder.setEnabled(true)
                            BlePhoneAlarmDialog(ActivityUtils.getTopActivity()).showPopupView(ActivityUtils.getTopActivity()).show()
                        }
                        deviceInfoList.add(bean)

                        // Starts the retry chain; onConnectFail then reschedules an attempt every
                        // 2000 ms.
                        connectByMac(context, mLifecycleOwner, bean, appViewModel, isRetry = true)
                    } else {
                        unregisterReceiver(context, device)
                    }
                }
            })
    }

    /**
     * Writes the buzz frame only if FastBle reports the device connected; otherwise it shows a
     * message and writes nothing. Write results are only logged.
     */
    fun letCardAlarm(bleDevice: BleDevice) {
        //发送蓝牙给框架——让行李卡报警
        if (BleManager.getInstance().isConnected(bleDevice)) {
            BleManager.getInstance().write(bleDevice, SERVICE_UUID, WRITE_CHAR_UUID, BleUtil.getBuzzCommand(),
                object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        Log.v("JP", "letCardAlarm: 让行李卡报警成功")
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        Log.v("JP", "letCardAlarm: 让行李卡报警失败")
                    }
                })
        } else {
            showMessage("该蓝牙行李卡设备未连接")
        }
    }

    /**
     * Looks up the receiver by MAC and does nothing when none is stored. Removing the key lets a
     * later successful connection register a fresh receiver.
     */
    fun unregisterReceiver(activity: Activity, device: BleDevice?) {
        receiverMap[device?.mac ?: ""]?.also {
            activity.unregisterReceiver(it)
            receiverMap.keys.remove(device?.mac ?: "")
        }
    }

    /*上传行李断开链接时地址地理位置消息*/
    fun uploadLocationInfo(context: Context, device: BleDevice?, appViewModel: BleMainViewModel, isActiveDisConnected: Boolean) {
        // Uses the same exactly-one-match lookup as notifyDeviceAlarm; with no match or duplicate
        // matches gDevice stays null, so the event carries null and the request fields built from
        // it are null.
        var gDevice: BleDeviceInfoBean? = null
        globalBleDeviceList.value?.also {
            var isFirst = false
            for (bleDevice in it) {
                if (bleDevice.netEntity?.mac == device?.mac) {
                    if (!isFirst) {
                        isFirst = true
                        gDevice = bleDevice
                    } else {
                        gDevice = null
                        break
                    }
                }
            }
        }

        gDevice?.isConnect = false
        EventBus.with<BleEventChangeData>("event_ble_alarm_device")
            .post(BleEventChangeData(DeviceChangeTagEnum.TAG_CARD_DISCONNECT.value, gDevice))

        loge("gDevice:${gDevice?.isConnect}", "mooo")

        // With fine location granted, the upload waits for LocationManager's position and sends
        // its latitude, longitude and address; without the permission, zeros and an empty address
        // are sent right away.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager.startService {
                appViewModel.rxHttpRequestNew {
                    onRequest = {
                        BleIncRequest(
                            gDevice?.netEntity?.deviceName,
                            it.latitude.toString(), it.addrStr, it.longitude.toString(),
                            TimeUtils.getNowString(), gDevice?.netEntity?.nickName,
                            gDevice?.netEntity?.mac
                        )
                            .apply {
                                val data = BleRepository.onBleInc(this).await()
                                Log.e("JP", "断开的定位信息上传结果: ${data.isSuccess}")
                                // Logout is posted only once the upload has returned, and only
                                // after an active disconnect that leaves FastBle with no connected
                                // devices.
                                if (isActiveDisConnected && CollectionUtils.isEmpty(BleManager.getInstance().allConnectedDevice))
                                    sendLoginOutEvent()
                            }
                    }
                    requestCode = "/v1/lost_found/app/chip_baggage/inc"
                }
            }
        } else {
            BleIncRequest(gDevice?.netEntity?.deviceName, "0", "", "0", TimeUtils.getNowString(), gDevice?.netEntity?.nickName, gDevice?.netEntity?.mac).apply {
                Log.e("JP", "uploadLocationInfo else: $this")
                uploadLocation2Service(appViewModel, this, isActiveDisConnected)
            }
        }
    }

    /**
     * Handles the upload for the no-permission path; a null request skips both the upload and the
     * logout check.
     */
    private fun uploadLocation2Service(model: BleMainViewModel, request: BleIncRequest?, isActiveDisConnected: Boolean) {
        model.rxHttpRequestNew {
            onRequest = {
                request?.apply {
                    val data = BleRepository.onBleInc(this).await()
                    Log.e("JP", "断开的定位信息上传结果: ${data?.isSuccess}")
                    if (isActiveDisConnected && CollectionUtils.isEmpty(BleManager.getInstance().allConnectedDevice))
                        sendLoginOutEvent()
                }
            }
            requestCode = "/v1/lost_found/app/chip_baggage/inc"
        }
    }

    fun stopBleService() {
        // Called from onDisConnected when globalBleDeviceList is empty.
        mContext.stopService(Intent(mContext.applicationContext, BleService::class.java))
    }
}
