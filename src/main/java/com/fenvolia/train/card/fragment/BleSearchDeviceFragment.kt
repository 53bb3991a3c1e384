/*
 * Lists nearby BLE devices for the user to pick, then connects to the chosen one by MAC. Scan hits
 * arrive on the sticky LiveEventBus channel "scan_ble_device". Entries are filtered and appended
 * to the adapter. Tapping a row's connect button stores selectedDevice and calls
 * mViewModel.onDevicesFromService4Search(false); when the view model later emits searchDevices,
 * connectDevice starts the link through BleUtil. So selectedDevice must be set before that
 * emission, or nothing connects. connectStatus drives the loading dialog, and scanning stops when
 * the view is destroyed.
 */
package com.fenvolia.train.card.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.navigation.fragment.findNavController
import com.clj.fastble.data.BleDevice
import com.fenvolia.train.card.R
import com.fenvolia.train.card.activity.BleMainActivity
import com.fenvolia.train.card.adapter.BleSearchDeviceAdapter
import com.fenvolia.train.card.app.util.BleUtil
import com.fenvolia.train.card.databinding.CardBleSearchDeviceFragmentBinding
import com.fenvolia.train.card.viewmodel.BleMainViewModel
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.card.BleDeviceEntity
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonservice.card.BlePopTypeEnum
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import com.fenvolia.train.commonservice.card.popType
import me.hgj.jetpackmvvm.ext.util.loge
import eventbus.EventBus
import com.jeremyliao.liveeventbus.LiveEventBus

class BleSearchDeviceFragment : BaseFragmentNew<BleMainViewModel, CardBleSearchDeviceFragmentBinding>(){

    private val sdAdapter: BleSearchDeviceAdapter by lazy { BleSearchDeviceAdapter(arrayListOf()) }

    private var selectedDevice: BleDevice? = null

    override fun layoutId(): Int = R.layout.card_ble_search_device_fragment

    override fun initView(bundle: Bundle?) {
        // The toolbar back button and the activity's back press share one rule: if popType equals
        // TYPE_POP_2_DEVICE, go to the device screen; otherwise close the activity.
        EventBus.get<ToolbarBlack>("set_toolbar_black")
            .post(ToolbarBlack(title = "选择设备",
                backOnClickListener = {
                    if (BlePopTypeEnum.TYPE_POP_2_DEVICE.value == popType) {
                        findNavController().navigate(R.id.action_search_device_to_device)
                    } else {
                        activity?.finish()
                    }
                }))
        (activity as BleMainActivity).backPressedAction = {
            if (BlePopTypeEnum.TYPE_POP_2_DEVICE.value == popType) {
                findNavController().navigate(R.id.action_search_device_to_device)
            } else {
                activity?.finish()
            }
        }
        mDatabind.rvSearchDevice?.adapter = sdAdapter
        // BLE蓝牙设备搜索到后点击连接
        sdAdapter.addChildClickViewIds(R.id.tv_ble_sd_connect)
        // selectedDevice is overwritten on any registered child click, before the view id is
        // checked; only the connect button triggers the view-model request.
        sdAdapter.setNbOnItemChildClickListener { adaper, view, position ->
                            selectedDevice = adaper.data[position] as BleDevice
                if (view.id == R.id.tv_ble_sd_connect) {
                    selectedDevice?.mac?.loge("JP")
                    mViewModel.onDevicesFromService4Search(false)
                }
            }


    }

    private fun handleScannedDevice(device: BleDevice) {
        // 搜索到的蓝牙设备不在列表中也不是已经绑定的设备就更新设备列表
        val isNewEntry = true != sdAdapter.data.any { it.mac == device.mac }
        // If globalBleDeviceList holds null, `none` yields null, and `false != null` is true, so
        // the device counts as not bound. If a bound entry has the same MAC, `none` is false and
        // the device is skipped.
        val isNotInBoundList = false != (globalBleDeviceList.value as ArrayList<BleDeviceInfoBean>?)?.none { device.mac == it.netEntity?.mac }

        // Devices with a null or empty name are dropped even when new and unbound.
        if (isNewEntry && isNotInBoundList && !TextUtils.isEmpty(device.name)) {
            sdAdapter.addData(device)
        }
    }


    private fun toggleLoading(b: Boolean?) {
        // A null status is treated like false and dismisses the loading dialog.
        if (true == b) {
            showLoading()
        } else {
            dismissLoading()
        }
    }


    private fun connectDevice(list: ArrayList<BleDeviceEntity>) {
        // This does nothing while no device has been tapped.
        selectedDevice?.let {
            BleUtil.getInstance(requireActivity().application).run {
                // The bean is built from the scanned device's MAC and name; only a failed
                // connection navigates, returning to the device screen.
                connectByMac(
                    context = requireActivity(),
                    mLifecycleOwner = this@BleSearchDeviceFragment,
                    bean = BleDeviceInfoBean(
                        netEntity = BleDeviceEntity(mac = it.mac, deviceName = it.name),
                        bleDevice = it),
                    appViewModel = mViewModel,
                    onConnectSuccess = {
                    },
                    connect2ServiceSuccess = {
                    },
                    onConnectFail = {
                        findNavController().navigate(R.id.action_search_device_to_device)
                    }
                )
            }
        }
    }

    override fun createObserver() {
        // Sticky: the hit that opened this screen was posted before it subscribed.
        LiveEventBus.get<BleDevice>("scan_ble_device")
            .observeSticky(this) {
                handleScannedDevice(it)
            }
        mViewModel.connectStatus.observe(this) {
            toggleLoading(it)
        }
        mViewModel.searchDevices.observe(this) {
            connectDevice(it)
        }
        // 避免被重复订阅
        if (!eventViewModel.loginSuccess.hasObservers()) eventViewModel.loginSuccess.observe(this) {
            // Any loginSuccess value resets popType to -1; the guard above adds this observer only
            // when loginSuccess has none.
            resetPopType(it)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // This stops the view model's scan so no further hits are produced once the list view is
        // gone.
        mViewModel.stopScan()
    }

    private fun resetPopType(b: Boolean?) {
        // The Boolean argument is ignored; only the reset matters.
        popType = -1
    }
}
