/*
 * Runs as a started, unbound Android service that loads a list of BLE devices from the cache key
 * KEY_BLE_HISTORY_LIST, listens to each device's notify characteristic and reconnects devices
 * after they drop. EventBus events drive it: one disconnect event starts a once-per-second
 * reconnect loop with ringing, another only marks the device down, a restart event reloads the
 * cache, and an audio event clears the phone alarm and re-allows reconnecting. Notify packets and
 * reconnect callbacks change entries in bluetoothEntities by list index, then repost the single
 * shared bindListEvent and refresh notification id 1. restoreConnections must run before packets
 * can arrive, because it fills bluetoothEntities and subscribes one DataNotifyCallback per entry.
 */
package com.fenvolia.train.app.service

import android.app.Service
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.os.IBinder
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.fenvolia.train.app.callback.BleConnectCallback
import com.fenvolia.train.app.entity.ble.BleAudioEvent
import com.fenvolia.train.app.entity.ble.BleAudioPlaySuccessEvent
import com.fenvolia.train.app.entity.ble.BleBindListEvent
import com.fenvolia.train.app.entity.ble.BleHistoryBean
import com.fenvolia.train.app.entity.ble.BleInitiativeEvent
import com.fenvolia.train.app.entity.ble.BleNoInitiativeEvent
import com.fenvolia.train.app.entity.ble.BleReStart
import com.fenvolia.train.app.entity.ble.BlePopEvent
import com.fenvolia.train.app.entity.ble.BluetoothEntity
import com.fenvolia.train.app.utils.BleConnectManger
import com.fenvolia.train.app.utils.ble.BleCommandUtil
import com.fenvolia.train.app.utils.ble.MediaPlayerUtil
import com.fenvolia.train.app.utils.ble.NotificationUtil
import com.fenvolia.train.data.local.AppHelper
import com.jess.arms.integration.EventBusManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * The EventBus handlers here and the reconnect timer ticks all run on the main thread.
 */
class BleService : Service() {

    /**
     * One event object is reused for every list push, so each post hands subscribers the same
     * instance, with bleBindList pointing at whichever list was set last.
     */
    private val bindListEvent = BleBindListEvent()

    /**
     * Entries are addressed by position everywhere (reconnect index, DataNotifyCallback index,
     * event.index). Replacing this list with one of different order or length changes which device
     * an index refers to. It is replaced in restoreConnections and onBleInitiativeSuccess.
     */
    private var bluetoothEntities = ArrayList<BluetoothEntity>()
    /**
     * Holds only the most recent reconnect loop, and it is disposed when a connect succeeds.
     */
    private var reconnectTimer: Disposable? = null
    /**
     * Used as the count of timer ticks. With one tick per second starting at once, 90 ticks give
     * up to 90 connect chances over about 89 seconds.
     */
    private var timeoutSeconds = 90L
    /**
     * Gate that lets only one reconnect loop start at a time. startReconnect clears it, and apart
     * from onCreate only the in-range branch of onBleAudioPlaySuccessSuccess sets it back, so a
     * successful reconnect alone does not reopen it.
     */
    private var reconnectAllowed = true

    override fun onCreate() {
        super.onCreate()
        // Registered before restoreConnections posts anything, so the handlers below are already
        // live. onDestroy unregisters.
        EventBusManager.getInstance().register(this)
        reconnectAllowed = true
        // A null result means no history was ever saved, and then startForeground is not called.
        val list = AppHelper.getInstance().getCacheUtil()
            .getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
        // Foreground mode is entered only when history exists. The notification text depends on
        // the CollectionUtils.isEmpty check.
        if (list != null) {
            // When no device is connected, the flags are cleared only on this freshly read copy;
            // nothing here writes it back to the cache.
            if (CollectionUtils.isEmpty(BleManager.getInstance().getAllConnectedDevice())) {
                list.bleHistoryList?.forEach {
                    it.isConnect = false
                }
                //开启通知
                startForeground(
                    1,
                    NotificationUtil.get(baseContext).buildNotification(
                        "智能芯片行李卡",
                        "您的智能芯片行李蓝牙连接已断开，请查看"
                    )
                )
            } else {
                // This branch creates the channel explicitly before building the notification; the
                // other branch builds straight away.
                NotificationUtil.get(this).createNotificationChannel()
                //开启通知
                startForeground(
                    1,
                    NotificationUtil.get(this).buildNotification("智能芯片行李卡", "正在保护您的行李安全")
                )
            }
        }
        //初始化历史连接
        restoreConnections()
    }

    //断开后进入循环重连
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleNoInitiativeSuccess(event: BleNoInitiativeEvent) {
        val isActiveDisConnected = event.isActiveDisConnected

        // Every entry whose mac matches starts a reconnect. If reconnectAllowed is already false,
        // startReconnect still marks the entry disconnected and rings, but no new timer starts.
        bluetoothEntities.forEachIndexed { index, item ->
            if (event.mac == item.bleDevice?.mac) {
                //准备进入循环连接
                item.bleDevice?.let {
                    startReconnect(it, index)
                }
            }
        }
    }

    //断开后更新连接状态并提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleInitiativeSuccess(event: BleInitiativeEvent) {
        val isActiveDisConnected = event.isActiveDisConnected
        // Replaces the working list with a fresh copy from the cache, or an empty list if none is
        // cached. After this, the entries are different objects from those that DataNotifyCallback
        // instances hold as entity.
        bluetoothEntities =
            (AppHelper.getInstance().getCacheUtil()
                .getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)?.bleHistoryList
                ?: ArrayList())
        bluetoothEntities.forEachIndexed { index, item ->
            //蓝牙连接断开
            if (event.mac == item.bleDevice?.mac) {
                // Only the status and the notification change; this path starts no reconnect loop.
                notifyDisconnected(item)
            }
        }
    }

    /**
     * A BleReStart event only triggers a full reload through restoreConnections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleReStartSuccess(event: BleReStart) {
        restoreConnections()
    }

    //刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleAudioPlaySuccessSuccess(event: BleAudioPlaySuccessEvent) {
        // Bounds check: size - 1 >= index keeps the index inside the list, e.g. size 3 accepts 0
        // to 2 and rejects 3.
        if (bluetoothEntities.size > 0 && bluetoothEntities.size - 1 >= event.index) {
            bluetoothEntities[event.index].isPhoneAlarm = false
            bindListEvent.bleBindList = bluetoothEntities
            // Reopens the reconnect gate so the next unintended disconnect can start a new loop.
            reconnectAllowed = true
            EventBusManager.getInstance().post(bindListEvent)
        }else{
            // When the working list is empty or the index is out of range, the cached list is
            // posted instead, and only if it has entries. The reconnect gate stays as it was.
            val list = AppHelper.getInstance().getCacheUtil()
                .getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)?.bleHistoryList
            if (list != null && list.size > 0) {
                bindListEvent.bleBindList = list
                //向应用前台推送
                EventBusManager.getInstance().post(bindListEvent)
            }
        }
    }

    /**
     * item is an entry of bluetoothEntities, so clearing its flag shows up in the list posted
     * next.
     */
    private fun notifyDisconnected(item: BluetoothEntity) {
        item.isConnect = false
        bindListEvent.bleBindList = bluetoothEntities
        EventBusManager.getInstance().post(bindListEvent)
        //通知栏提示
        val notification = NotificationUtil.get(baseContext).buildNotification(
            "智能芯片行李卡",
            "您的智能芯片行李蓝牙连接已断开，请查看"
        )
        // Id 1 is shared with the foreground notification, so this replaces that text rather than
        // adding a second notification.
        NotificationUtil.get(baseContext).createNotificationChannel()
            .notify(1, notification)
    }

    /**
     * Starts the timed reconnect loop when the gate allows. Independent of the gate, it then marks
     * the entry disconnected with the phone alarm on, posts the list, shows the disconnect text
     * and starts ringing if nothing plays.
     */
    private fun startReconnect(bleDevice: BleDevice, indexIndex: Int) {
        // Shared by the timer consumer and the connect callback: true means the next tick may
        // issue a connect attempt. Starting an attempt sets it false and a failure sets it true,
        // so at most one attempt is pending at a time.
        val flag = Ref.BooleanRef().apply { element = true }
        if (reconnectAllowed) {
            reconnectAllowed = false
            // intervalRange(1, 90, 0, 1000 ms) emits 1 through 90, the first at once and then one
            // per second, and then completes. If no attempt succeeds by then, the loop ends and
            // the gate stays closed.
            reconnectTimer = Observable.intervalRange(
                1,
                timeoutSeconds,
                0,
                1000,
                TimeUnit.MILLISECONDS
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectRetryConsumer(flag, bleDevice, indexIndex))
        }
        //更新断开状态
        if (bluetoothEntities.size > 0 && bluetoothEntities.size - 1 >= indexIndex) {
            // The isPhoneAlarm flag set here is cleared later by onBleAudioPlaySuccessSuccess or
            // by a successful reconnect.
            bluetoothEntities[indexIndex].isConnect = false
            bluetoothEntities[indexIndex].isPhoneAlarm = true
            bindListEvent.bleBindList = bluetoothEntities
            EventBusManager.getInstance().post(bindListEvent)
            //通知栏提醒
            val notification = NotificationUtil.get(baseContext).buildNotification(
                "智能芯片行李卡",
                "您的智能芯片行李蓝牙连接已断开，请查看"
            )
            NotificationUtil.get(baseContext).createNotificationChannel()
                .notify(1, notification)
            //音频播放
            if (!MediaPlayerUtil.get(applicationContext).isPlaying)
                // Ringing starts only when nothing is playing, so a second disconnected device
                // does not restart the ring.
                MediaPlayerUtil.get(applicationContext).startRing()
            // The false flag goes with starting the ring; elsewhere true is posted alongside
            // stopRing.
            EventBusManager.getInstance().post(BleAudioEvent(indexIndex, false))
        }
    }

    /**
     * Inner class, so its callback can reach the service's reconnectTimer, bluetoothEntities and
     * restoreConnections.
     */
    private inner class ConnectRetryConsumer(
        private val flag: Ref.BooleanRef,
        private val device: BleDevice,
        private val index: Int
    ) : Consumer<Long> {

        override fun accept(aLong: Long?) {
            if (flag.element) {
                // Runs on every tick while flag is true. A tick that arrives while an attempt is
                // pending does nothing.
                BleConnectManger.get(applicationContext).connect(device, ConnectCallback())
            }
        }

        private inner class ConnectCallback : BleConnectCallback() {

            override fun onConnectStarted() {
                flag.element = false
            }

            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                // Stops further ticks first, so no new attempt begins while the state below is
                // rewritten.
                reconnectTimer?.dispose()
                val list = AppHelper.getInstance().getCacheUtil()
                    .getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
                // singleOrNull yields null when zero or several entries share the mac, and in that
                // case no entry is marked connected.
                list?.bleHistoryList?.singleOrNull { it.mac == bleDevice?.mac }?.let {
                    it.isConnect = true
                }
                // Clears isAlarm on every cached entry, not only the reconnected one, and copies
                // name and mac from each stored BleDevice. An entry without a bleDevice ends up
                // with a null name and mac.
                list?.bleHistoryList?.forEach {
                    //连接成功后设备报警状态更改为false
                    it.isAlarm = false
                    it.name = it.bleDevice?.name
                    it.mac = it.bleDevice?.mac
                }
                // Saves the cached copy; the working list is updated separately below.
                AppHelper.getInstance().getCacheUtil().putObject("KEY_BLE_HISTORY_LIST", list)
                // The UI update, notification and reload happen only when the index still fits the
                // working list. Otherwise only the cache was updated.
                if (bluetoothEntities.size > 0 && bluetoothEntities.size - 1 >= index) {
                    bluetoothEntities[index].isConnect = true
                    bluetoothEntities[index].isPhoneAlarm = false
                    bluetoothEntities[index].isAlarm = false
                    bindListEvent.bleBindList = bluetoothEntities
                    if (MediaPlayerUtil.get(applicationContext).isPlaying) {
                        MediaPlayerUtil.get(applicationContext).stopRing()
                        //连接成功关闭音频播放
                    }
                    EventBusManager.getInstance().post(bindListEvent)
                    // BlePopEvent carries the same index that was used for the list entry.
                    EventBusManager.getInstance().post(BlePopEvent(index))
                    //通知栏提醒
                    val notification = NotificationUtil.get(baseContext).buildNotification(
                        "智能芯片行李卡",
                        "正在保护您的行李安全"
                    )
                    // After the protecting text is shown, restoreConnections reloads the cached
                    // list, which now marks this device connected. It replaces bluetoothEntities
                    // and subscribes notify again for every entry.
                    NotificationUtil.get(baseContext).createNotificationChannel()
                        .notify(1, notification)

                    //重新加载历史连接
                    restoreConnections()
                }
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                // Lets the next tick issue a new attempt.
                flag.element = true
            }

            /**
             * Disconnects reported to this callback are ignored; reconnect handling comes from
             * BleNoInitiativeEvent.
             */
            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
            }
        }
    }

    /**
     * Reloads the cached device list and refreshes notification id 1 according to whether the
     * library reports any connected device. It then adopts the list as bluetoothEntities and
     * subscribes one notify callback per device. It is called from onCreate, on BleReStart and
     * after each successful reconnect.
     */
    private fun restoreConnections() {
        val history = AppHelper.getInstance().getCacheUtil()
            .getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
        if (history != null) {
            if (CollectionUtils.isEmpty(BleManager.getInstance().getAllConnectedDevice())) {
                history.bleHistoryList?.forEach {
                    it.isConnect = false
                }
                val notification = NotificationUtil.get(baseContext).buildNotification(
                    "智能芯片行李卡",
                    "您的智能芯片行李蓝牙连接已断开，请查看"
                )
                NotificationUtil.get(baseContext).createNotificationChannel()
                    .notify(1, notification)
            } else {
                //不为空表示当前存在连接信息
                NotificationUtil.get(this).createNotificationChannel()
                val notification =
                    NotificationUtil.get(this).buildNotification("智能芯片行李卡", "正在保护您的行李安全")
                //通知栏提示
                NotificationUtil.get(baseContext).createNotificationChannel()
                    .notify(1, notification)
            }
            //不为空显示数据
            history.bleHistoryList?.let {
                // With an empty list the working list is kept as it was, yet the event below is
                // still posted with it.
                if (it.size > 0) {
                    // The working list is now the same list object held inside history, so saving
                    // history from DataNotifyCallback persists changes made to these entries.
                    bluetoothEntities = it
                    // Each callback gets its position. Packets are later applied to
                    // bleService.bluetoothEntities[index], whatever list that field holds at the
                    // time.
                    bluetoothEntities.forEachIndexed { index, bluetoothEntity ->
                        BleManager.getInstance().notify(
                            bluetoothEntity.bleDevice,
                            "0000fff0-0000-1000-8000-00805f9b34fb",
                            "0000fff1-0000-1000-8000-00805f9b34fb",
                            DataNotifyCallback(index, bluetoothEntity, this, history)
                        )
                    }
                }
                bindListEvent.bleBindList = bluetoothEntities
                //向应用前台推送
                EventBusManager.getInstance().post(bindListEvent)
            }
        } else {
            //不存在历史
            val list = AppHelper.getInstance().getCacheUtil()
                .getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
            // Since history was null above, this second read of the same key posts only if the
            // cache now yields a non-empty list.
            if (list != null) {
                var bleHistoryList = list.bleHistoryList
                if (bleHistoryList != null && bleHistoryList.size > 0) {
                    bindListEvent.bleBindList = bleHistoryList
                    //向应用前台推送
                    EventBusManager.getInstance().post(bindListEvent)
                }
            }
        }
    }

    /**
     * Nested rather than inner, so it takes the service explicitly and reaches its private
     * bluetoothEntities and bindListEvent through it.
     */
    class DataNotifyCallback(
        private val index: Int,
        private val entity: BluetoothEntity,
        private val bleService: BleService,
        private val bleHistoryBean: BleHistoryBean,
    ) : BleNotifyCallback() {
        /**
         * Neither a failure nor a success of the subscription itself is acted on.
         */
        override fun onNotifyFailure(exception: BleException) {

        }

        override fun onNotifySuccess() {

        }

        override fun onCharacteristicChanged(data: ByteArray) {
            try {
                // The hex text has two characters per byte, so substring(a, b) picks bytes a/2 up
                // to b/2. Example: bytes 5A 6B 05 00 00 3C give "5A6B0500003C"; characters 0 to 4
                // match the header, 4 to 6 give "05", and 10 to 12 give "3C", which is stored as
                // 60.
                val receive = ConvertUtils.bytes2HexString(data)
                // Packets without this header are ignored. A packet shorter than the indices used
                // below throws, and the catch at the end drops it.
                if ("5A6B" == receive.substring(0, 4)) {
                    when (receive.substring(4, 6)) {
                        "05" -> {
                            val voltage = receive.substring(10, 12).toInt(16)
                            // Only the working list entry changes; nothing is saved or posted for
                            // this packet type.
                            bleService.bluetoothEntities[index].battery = voltage
                        }
                        "04" -> {
                            //报警状态更改
                            val hexReceive =
                                receive.substring(receive.length - 2, receive.length)
                            // The last byte decides. Any other ending changes no flag, but the
                            // list is still posted below.
                            when (hexReceive) {
                                "CA" -> {
                                    bleService.bluetoothEntities[index].isAlarm = false
                                    entity.isAlarm = false
                                    // bleHistoryBean is the object read when this callback was
                                    // created. Saving it persists entity's flag as long as entity
                                    // belongs to that bean's list.
                                    AppHelper.getInstance().getCacheUtil()
                                        .putObject("KEY_BLE_HISTORY_LIST", bleHistoryBean)
                                }
                                "CB" -> {
                                    bleService.bluetoothEntities[index].isAlarm = true
                                    entity.isAlarm = true
                                    AppHelper.getInstance().getCacheUtil()
                                        .putObject("KEY_BLE_HISTORY_LIST", bleHistoryBean)
                                }
                            }
                            bleService.bindListEvent.bleBindList = bleService.bluetoothEntities
                            EventBusManager.getInstance().post(bleService.bindListEvent)
                        }
                        "02" -> {
                            val hexReceive =
                                receive.substring(receive.length - 2, receive.length)
                            when (hexReceive) {
                                "00" -> {

                                }
                                "01" -> {

                                }
                                "C7" -> {
                                    // The toggle happens on every C7 packet, even when the ring is
                                    // left playing for another device.
                                    bleService.bluetoothEntities[index].isPhoneAlarm =
                                        !bleService.bluetoothEntities[index].isPhoneAlarm
                                    if (!MediaPlayerUtil.get(bleService.applicationContext)
                                            .isPlaying
                                    ) {
                                        // Records which device owns the ring, so that while it
                                        // plays only that device's next C7 can stop it.
                                        MediaPlayerUtil.get(bleService.applicationContext)
                                            .ringtoneTitle = entity.bleDevice?.mac.orEmpty()
                                        // Example: isPhoneAlarm was false and becomes true, so
                                        // (index, false) is posted and the ring starts. The next
                                        // C7 turns it false, posts (index, true) and stops the
                                        // ring.
                                        if (bleService.bluetoothEntities[index].isPhoneAlarm) {
                                            EventBusManager.getInstance()
                                                .post(BleAudioEvent(index, false))
                                            MediaPlayerUtil.get(bleService.applicationContext)
                                                .startRing()
                                        } else {
                                            EventBusManager.getInstance()
                                                .post(BleAudioEvent(index, true))
                                            MediaPlayerUtil.get(bleService.applicationContext)
                                                .stopRing()
                                        }
                                    } else {
                                        //正在播放且是同一设备时停止播放
                                        if (MediaPlayerUtil.get(bleService.applicationContext)
                                                .ringtoneTitle == entity.bleDevice?.mac
                                        ) {
                                            EventBusManager.getInstance()
                                                .post(BleAudioEvent(index, true))
                                            MediaPlayerUtil.get(bleService.applicationContext)
                                                .stopRing()
                                        }
                                    }
                                }
                            }
                        }
                        "07" -> {
                            // Takes the last two bytes; only 01CE gets a reply.
                            val hexReceive =
                                receive.substring(receive.length - 4, receive.length)
                            when (hexReceive) {
                                "00CD" -> {

                                }
                                "01CE" -> {
                                    // Writes the reply command to the fff2 characteristic of the
                                    // same service that notifies on fff1.
                                    BleManager.getInstance().write(
                                        bleService.bluetoothEntities[index].bleDevice,
                                        "0000fff0-0000-1000-8000-00805f9b34fb",
                                        "0000fff2-0000-1000-8000-00805f9b34fb",
                                        BleCommandUtil.buildReplyCommand(),
                                        WriteCallBack()
                                    )
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }

        /**
         * The outcome of the write is not acted on.
         */
        class WriteCallBack : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {

            }

            override fun onWriteFailure(exception: BleException?) {

            }
        }
    }

    override fun onDestroy() {
        // Cancels the shared notification id 1 and stops receiving events.
        NotificationUtil.get(baseContext).cancelNotification(1)
        EventBusManager.getInstance().unregister(this)
        super.onDestroy()
    }

    /**
     * Returning null means clients cannot bind, so the service runs only when started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Keeps the default restart behaviour of Service.
        return super.onStartCommand(intent, flags, startId)
    }
}
