/*
 * Wraps the FastBle BleManager as a per-process singleton for connecting and scanning, and
 * forwards every connection event to the callback of the most recent caller. The shared
 * bleCallback also handles disconnects on its own. It updates the cached device history, fetches
 * one location fix and uploads it, and posts an EventBus event about the kind of disconnect.
 * connect or connectByMac must run before any events arrive, because they set gattCallback. The
 * initiative flag set on disconnect is read later, when the asynchronous upload succeeds.
 */
package com.fenvolia.train.app.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.TimeUtils
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.fenvolia.train.app.callback.BleConnectCallback
import com.fenvolia.train.app.entity.ble.BleHistoryBean
import com.fenvolia.train.app.entity.ble.BleInitiativeEvent
import com.fenvolia.train.app.entity.ble.BleLoginOutEvent
import com.fenvolia.train.app.entity.ble.BleNoInitiativeEvent
import com.fenvolia.train.app.entity.ble.BleUploadLocSuccessEvent
import com.fenvolia.train.app.entity.ble.BluetoothEntity
import com.fenvolia.train.app.entity.request.BleIncRequest
import com.fenvolia.train.app.utils.ble.SingletonHolder
import com.fenvolia.train.data.local.AppHelper as CacheManager
import com.fenvolia.train.mvp.model.BleService2
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BleConnectManger(private val context: Context) {

    /**
     * The companion builds instances through SingletonHolder, using this class's constructor that
     * takes a Context as the factory.
     */
    companion object : SingletonHolder<BleConnectManger, Context>(::BleConnectManger)

    private val logTag = "BleConnectManger"

    /**
     * Each connect call overwrites this, so events from an earlier connection go to whoever
     * connected last. It stays null until the first connect, and every forward uses ?., so events
     * before then reach no caller.
     */
    private var gattCallback: BleConnectCallback? = null

    /**
     * BleManager always receives this one object. Each override forwards first, then applies any
     * side effects.
     */
    private val bleCallback = object : BleConnectCallback() {
        override fun onStartConnect() {
            gattCallback?.onStartConnect()
        }

        override fun onConnectFail(device: BleDevice?, exception: BleException?) {
            gattCallback?.onConnectFail(device, exception)
        }

        override fun onConnectSuccess(device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            gattCallback?.onConnectSuccess(device, gatt, status)
            onReset()
        }

        override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            gattCallback?.onDisConnected(isActiveDisConnected, device, gatt, status)
            // The history update and events run before the GATT is closed, while device still
            // carries the mac used for matching.
            updateConnectHistory(device, isActiveDisConnected)
            gatt?.close()
        }

        override fun onScanChanged(isScanning: Boolean) {
            gattCallback?.onScanChanged(isScanning)
        }

        override fun onScanFound(bleDevice: BleDevice?) {
            gattCallback?.onScanFound(bleDevice)
        }

        override fun onStartConnect(bleDevice: BleDevice?) {
            gattCallback?.onStartConnect(bleDevice)
        }
    }

    private fun onReset() {
        // Called after a successful connection; currently does nothing.
    }

    /**
     * Set on every disconnect and read only in uploadLocation's success handler, so it holds
     * whatever the latest disconnect set when the response arrives.
     */
    private var initiative = false

    /**
     * Matches cached history entries by mac. If both sides are null, the match succeeds, so a null
     * device matches entries with no device or mac. Nothing in the cache is touched when there is
     * no cached bean or its list is null. The disconnect event is still posted.
     */
    private fun updateConnectHistory(device: BleDevice?, isActiveDisConnected: Boolean) {
        initiative = isActiveDisConnected
        val history = CacheManager.getInstance().getCache().getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
        history?.let { historyBean ->
            historyBean.bleHistoryList?.let{
                val iterator = it.iterator()
                while (iterator.hasNext()){
                    val item = iterator.next()
                    if(item.bleDevice?.mac == device?.mac){
                        locateAndUpload(item)
                        // A swipe removes the entry from the cached list. Otherwise the entry is
                        // kept and only marked disconnected by the pass below.
                        if (AppConfigHelper.swipeState.isSwipe()) {
                            Log.e(logTag, "侧划，需要删除数据")
                            iterator.remove()
                        } else {
                            Log.e(logTag, "点击断开，标记为断开")
                        }
                        //重置记录上次点击状态
                        AppConfigHelper.swipeState.setSwipe(false)
                        // Only the first matching entry triggers an upload or a removal.
                        break
                    }
                }

                // The second pass marks every remaining entry with this mac as disconnected,
                // including duplicates after the first.
                it.forEach { bluetoothEntity ->
                    val bleDevice = bluetoothEntity.bleDevice
                    if(bleDevice?.mac == device?.mac){
                        if (AppConfigHelper.swipeState.isSwipe()) return@forEach
                        bluetoothEntity.isConnect = false
                    }
                }
                // The bean is written back even when no entry matched.
                CacheManager.getInstance().getCache().putObject("KEY_BLE_HISTORY_LIST", historyBean)
            }

        }
        // An active disconnect posts BleInitiativeEvent with false. Any other disconnect posts
        // BleNoInitiativeEvent with true.
        if (isActiveDisConnected) {
            //主动断开蓝牙
            EventBusManager.getInstance().post(BleInitiativeEvent(device?.mac, false))
        } else {
            //非主动断开蓝牙
            EventBusManager.getInstance().post(BleNoInitiativeEvent(device?.mac, true))
        }
    }

    private fun locateAndUpload(device: BluetoothEntity?){
        // The location service may report more than once. This flag makes only the first fix
        // produce an upload.
        var isFirst = true
        LocationManager.getInstance().startService {
            if(isFirst){
                isFirst = false
                BleIncRequest(
                    deviceName = device?.name,
                    latitude = it.latitude.toString(),
                    location = it.addrStr,
                    longitude = it.longitude.toString(),
                    time = TimeUtils.getNowString(),
                    nickName = device?.nickName,
                    mac = device?.mac
                ).apply {
                    uploadLocation(this)
                }
            }
        }
   }


    /**
     * [bleDevice]用于连接ble
     * [bleGattCallback]连接ble回调
     */
    fun connect(bleDevice: BleDevice, bleGattCallback: BleConnectCallback) {
        // The callback is replaced even when the device is already connected, in which case no
        // connect call follows.
        gattCallback = bleGattCallback
        if (!BleManager.getInstance().isConnected(bleDevice)) {
            BleManager.getInstance().connect(bleDevice, bleCallback)
        }
    }

    /**
     * [mac]用于连接ble
     * [bleGattCallback]连接ble回调
     */
    fun connectByMac(mac: String, bleGattCallback: BleConnectCallback) {
        gattCallback = bleGattCallback
        if (!BleManager.getInstance().isConnected(mac)) {
            BleManager.getInstance().connect(mac, bleCallback)
        }
    }

    /**
     * Each scan event is passed unchanged to the caller's callback.
     */
    fun startScan(callback: BleScanCallback) {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanFinished(scanResultList: MutableList<BleDevice>) {
                callback.onScanFinished(scanResultList)
            }

            override fun onScanStarted(isScanning: Boolean) {
                callback.onScanStarted(isScanning)
            }

            override fun onScanning(bleDevice: BleDevice) {
                callback.onScanning(bleDevice)
            }

        })
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread. Success
     * posts BleUploadLocSuccessEvent, and also BleLoginOutEvent if the latest disconnect was
     * active.
     */
    @SuppressLint("CheckResult")
    fun uploadLocation(data: BleIncRequest) {
        ArmsUtils.obtainAppComponentFromContext(context)
            .repositoryManager()
            .obtainRetrofitService(BleService2::class.java)
            .uploadLocation(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    EventBusManager.getInstance().post(BleUploadLocSuccessEvent())
                    if (initiative) {
                        EventBusManager.getInstance().post(BleLoginOutEvent())
                    }
                },
                UploadErrorHandler
            )
    }

    /**
     * Failure posts the same BleUploadLocSuccessEvent as success, so listeners see the upload
     * finish either way. BleLoginOutEvent is never posted on this path.
     */
    private object UploadErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
            EventBusManager.getInstance().post(BleUploadLocSuccessEvent())
        }
    }

}
