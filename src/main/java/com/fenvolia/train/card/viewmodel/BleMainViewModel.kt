/*
 * Coordinates luggage-card Bluetooth work: it reads, saves and deletes device records through
 * BleRepository inside rxHttpRequestNew blocks, and puts the results into LiveData fields that
 * views observe. Scanning goes through BleManager with a fixed rule. Each device found is posted
 * on the "scan_ble_device" event bus channel rather than into LiveData, and a scan that finds
 * nothing pushes a retry popup into popView. manualConnect shows a confirm dialog, asks the user
 * to enable Bluetooth if it is off, then hands the connection to BleUtil and posts on
 * "event_ble_alarm_device" when it succeeds.
 */
package com.fenvolia.train.card.viewmodel

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.fenvolia.train.card.app.util.BleUtil
import com.fenvolia.train.card.app.widget.BleDisConnectConfirmDialog
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.PopViewEnum
import com.fenvolia.train.commonres.bean.card.BleDeviceEntity
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showLoadingExt
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.card.BleEventChangeData
import com.fenvolia.train.commonservice.card.DeviceChangeTagEnum
import com.fenvolia.train.commonservice.repository.BleRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import event.EventBus
import com.clj.fastble.callback.ScanCallback
import java.util.UUID

class BleMainViewModel : BaseViewModel() {

    /**
     * Views observe this to show dialogs; startScan sets it when a scan ends with no results.
     */
    val popView = MutableLiveData<BasePopViewEntry>()
    /**
     * devices and searchDevices are filled by the same repository call, so the method the caller
     * picks decides which observers are refreshed.
     */
    val devices = MutableLiveData<ArrayList<BleDeviceEntity>>()
    val searchDevices = MutableLiveData<ArrayList<BleDeviceEntity>>()
    val deleteResult = MutableLiveData<String>()
    val connectStatus = MutableLiveData<Boolean>()

    /**
     * Loading type 1 is the same value the fetch methods use when isShowDialog is true.
     */
    fun updateOrAddDevice(info: BleDeviceEntity) {
        rxHttpRequestNew {
            setOnRequest {
               val result= BleRepository.updateOrAddDevice(info).await()
                result.data
            }
            setRequestCode("/v1/lost_found/app/chip_baggage/connect/record")
            setLoadingType(1)
        }
    }


    fun onDeleteDevice(id: Long) {
        rxHttpRequestNew {
            setOnRequest {
                deleteResult.value = BleRepository.onDeleteDevice(id).await().data
            }
            setRequestCode("/v1/lost_found/app/chip_baggage/connect/record/%s")
            setLoadingType(1)
        }
    }


    /**
     * Fills searchDevices instead of devices; passing false for isShowDialog gives loading type 0.
     */
    fun onDevicesFromService4Search(isShowDialog: Boolean = true) {
        rxHttpRequestNew {
            setOnRequest {
                searchDevices.value = BleRepository.getDevicesFromService().await().data
            }
            setRequestCode("/v1/lost_found/app/chip_baggage/connect/record")
            setLoadingType(if (isShowDialog) 1 else 0)
        }
    }

    fun onDevicesFromService(isShowDialog: Boolean = true) {
        rxHttpRequestNew {
            setOnRequest {
                devices.value = BleRepository.getDevicesFromService().await().data
            }
            setRequestCode("/v1/lost_found/app/chip_baggage/connect/record")
            setLoadingType(if (isShowDialog) 1 else 0)
        }
    }

    /**
     * Stops a scan from startScan before its 10000 ms timeout ends it.
     */
    fun stopScan() {
        BleManager.getInstance().cancelScan();
    }

    fun startScan() {
        // Matches only devices that advertise the 0000fff0 service UUID and whose names match one
        // of the three given names. The first argument true asks FastBle for a fuzzy name match.
        // The scan does not auto-connect and stops after 10000 ms, which is 10 s.
        var conifg =
            BleScanRuleConfig.Builder().setServiceUuids(
                arrayOf(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"))
            ).setDeviceName(true, "GLZH", "TrackerPA", "GT").setAutoConnect(false).setScanTimeOut(10000).build()
        // The rule must be set before scan() is called, or the scan runs without these filters.
        BleManager.getInstance().initScanRule(conifg)
        BleManager.getInstance().scan(object : ScanCallback {
            override fun onScanStarted(success: Boolean) {
                Log.e("JP", "扫描开始")
            }

            override fun onScanning(result: BleDevice?) {
                Log.e("JP", "扫描到一个设备")
                result?.let {
                    // Devices are posted one at a time as they are found, so listeners can update
                    // the list while the scan is still running.
                    EventBus.get<BleDevice>("scan_ble_device").post(it)
                }
            }

            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                Log.e("JP", "扫描结束")
                // isEmpty is true for both a null list and an empty list. The retry button calls
                // startScan again, which rebuilds the rule and starts a new 10 s scan.
                if (CollectionUtils.isEmpty(scanResultList)) {
                    popView.value = BasePopViewEntry(
                        PopViewEnum.BleScanFailDialog.key,
                        "查找失败",
                        messageText = "请检查蓝牙功能是否开启或行李卡开关是否打开",
                        singleClickListener = {
                            startScan()
                        }

                    )
                }
            }

        })
    }

    fun manualConnect(
        activity: Activity,
        itemBleDevice: BleDeviceInfoBean,
        mLifecycleOwner: LifecycleOwner
    ) {
        // Nothing runs until the user presses the confirm button; pressing cancel leaves the
        // device untouched.
        BleDisConnectConfirmDialog(
            context = activity,
            title = "轻按行李卡开关一次，保持指示灯处于频闪状态",
            leftStr = "取消",
            rightStr = "开始连接",
            onConfirmListener = {
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                // 蓝牙未开启时请求用户开启
                if (!bluetoothAdapter.isEnabled) {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    // The activity gets request code 123 back in its result callback. The return
                    // ends this confirm without connecting, so the user has to confirm again once
                    // Bluetooth is on.
                    activity.startActivityForResult(enableBtIntent, 123)
                    return@BleDisConnectConfirmDialog
                }
                activity.showLoadingExt()
                BleUtil.getInstance(activity.application).connectByMac(
                    activity,
                    mLifecycleOwner,
                    itemBleDevice,
                    this,
                    onConnectSuccess = {
                        itemBleDevice.isConnect = true
                        EventBus.get<BleEventChangeData>("event_ble_alarm_device").post(
                            BleEventChangeData(
                                DeviceChangeTagEnum.TAG_CARD_DISCONNECT.value,
                                itemBleDevice
                            )
                        )
                    }, onConnectFail = {

                    }
                )

            }
        ).showPopupView(activity).toggle()

    }
}
