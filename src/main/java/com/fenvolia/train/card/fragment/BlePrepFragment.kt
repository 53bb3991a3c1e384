/*
 * Shows a preparation screen whose skip button leads to the Bluetooth device search screen, but
 * only once Bluetooth and location permissions are held. If BLUETOOTH, BLUETOOTH_ADMIN,
 * ACCESS_COARSE_LOCATION and ACCESS_FINE_LOCATION are all granted, it navigates right away;
 * otherwise PermissionUtil.launchBluetooth asks for them and reports to RequestPermissionCallback.
 * Both paths set the shared popType to -1 before navigating, and the search screen reads it for
 * its back behaviour.
 */
package com.fenvolia.train.card.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.PermissionUtils
import com.fenvolia.train.card.R
import com.fenvolia.train.card.databinding.CardBlePrepFragmentBinding
import com.fenvolia.train.card.viewmodel.BleMainViewModel
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.onRequestPermissionFailurePopView
import com.fenvolia.train.commonres.utils.onRequestPermissionFailureWithAskNeverAgainPopView
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.fenvolia.train.commonservice.card.popType
import com.tbruyelle.rxpermissions3.RxPermissions

class BlePrepFragment : BaseFragmentNew<BleMainViewModel, CardBlePrepFragmentBinding>() {

    override fun layoutId(): Int = R.layout.card_ble_prep_fragment

    override fun initView(bundle: Bundle?) {
        mDatabind.tvBlePrepBottomSkip?.onClick {
            // 有权限的话直接跳转至搜索界面
            if (PermissionUtils.isGranted("android.permission.BLUETOOTH", "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_ADMIN")) {
                // The search screen compares popType with BlePopTypeEnum.TYPE_POP_2_DEVICE.value
                // to decide whether back returns to the device screen or finishes the activity, so
                // it is reset here.
                popType = -1
                findNavController().navigate(R.id.action_prep_to_search)
            } else {
                // 没权限请求蓝牙权限后再跳转
                val rxPermissions = RxPermissions(requireActivity())
                PermissionUtil.launchBluetooth(RequestPermissionCallback(this), rxPermissions)
            }
        }
    }

    /**
     * This is a nested class rather than an inner one, so it gets the fragment passed in
     * explicitly and uses it for navigation and the activity.
     */
    private class RequestPermissionCallback(val fragment: BlePrepFragment) : PermissionUtil.RequestPermission {
        override fun onRequestPermissionSuccess() {
            // 有权限的话直接跳转至搜索界面
            popType = -1
            fragment.findNavController().navigate(R.id.action_prep_to_search)
        }

        override fun onRequestPermissionFailure(permissions: MutableList<String>) {
            // A plain denial shows a popup built from the list of denied permissions.
            onRequestPermissionFailurePopView(permissions)
        }

        override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>) {
            // A denial marked "don't ask again" uses the activity-scoped popup variant instead.
            fragment.requireActivity().onRequestPermissionFailureWithAskNeverAgainPopView(permissions)
        }

    }


    /**
     * This only calls the superclass; nothing is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
