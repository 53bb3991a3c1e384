/*
 * Starts a BLE scan when the view is built and reacts to what the scan reports. A scan-failure
 * pop-up event from the view model is shown only while the fragment is resumed. A device posted on
 * the "scan_ble_device" bus that is missing from the global device list moves navigation to the
 * device-search screen. The toolbar back button and the activity's back-press hook follow the same
 * rule: they return to the device screen when popType selects TYPE_POP_2_DEVICE, and otherwise
 * finish the activity.
 */
package com.fenvolia.train.card.fragment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.clj.fastble.data.BleDevice
import com.fenvolia.train.card.R
import com.fenvolia.train.card.activity.BleMainActivity
import com.fenvolia.train.card.app.widget.BleConnectFailDialog
import com.fenvolia.train.card.databinding.CardBleSearchFragmentBinding
import com.fenvolia.train.card.viewmodel.BleMainViewModel
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.PopViewEnum
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.card.BlePopTypeEnum
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import com.fenvolia.train.commonservice.card.popType
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 蓝牙连接关闭弹框。寻找设备
 */
class BleSearchFragment :
    BaseFragmentNew<BleMainViewModel, CardBleSearchFragmentBinding>() {

    /**
     * Scoped to the hosting activity, so any other fragment of that activity asking for the same
     * type gets this instance and its scan and pop-up state.
     */
    private val viewModel: BleMainViewModel by activityViewModels()

    override fun layoutId(): Int = R.layout.card_ble_search_fragment
    override fun createObserver() {
        viewModel.popView.observe(this) {
            if (it.popEnum == PopViewEnum.BleScanFailDialog.key) {
                val bleScanFailDialog = BleConnectFailDialog(requireContext(), it)
                // The pop-up is built on every failure event but shown only while resumed and not
                // already showing, which keeps it off a paused screen and avoids showing it twice.
                val basePopupView = bleScanFailDialog.showPopupView(requireContext(), false, false)
                Log.e("JP", "isResumed:${isResumed}  / isHidden:${isHidden} ")
                if (isResumed) {
                    if (!basePopupView.isShow) {
                        basePopupView.show()
                    }
                }

            }
        }
        LiveEventBus.get<BleDevice>("scan_ble_device").observe(this) {
            // Cast to a nullable ArrayList; when the global list is null, findList is null and
            // counts as empty, so any scanned device then triggers navigation.
            val scanList = globalBleDeviceList.value as ArrayList<BleDeviceInfoBean>?
            val findList = scanList?.filter { item ->
                item.netEntity?.mac == it.mac
            }
            // Only open the device search when the scanned device is not already known
            if (findList.isNullOrEmpty() &&
                findNavController().currentDestination?.getAction(R.id.action_search_to_search_device) != null
            ) {
                enabled = false
                // Navigation runs only when the current destination owns this action, so a later
                // bus event after the fragment has already left does not make navigate throw
                // IllegalArgumentException.
                findNavController().navigate(R.id.action_search_to_search_device)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        viewModel.startScan()

        val toolbarBlack = ToolbarBlack(
            title = "智能芯片行李卡", rightText = "", backOnClickListener = {
                if (BlePopTypeEnum.TYPE_POP_2_DEVICE.value == popType) {
                    findNavController().navigate(R.id.action_search_to_device)
                } else {
                    activity?.finish()
                }
            })

        // The toolbar is configured by whatever observes "set_toolbar_black"; this fragment only
        // posts the title, empty right text and back behaviour.
        LiveEventBus.get<ToolbarBlack>("set_toolbar_black").post(toolbarBlack)


        (activity as BleMainActivity).backPressedAction = {
            if (BlePopTypeEnum.TYPE_POP_2_DEVICE.value == popType) {
                findNavController().navigate(R.id.action_search_to_device)
            } else {
                activity?.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
