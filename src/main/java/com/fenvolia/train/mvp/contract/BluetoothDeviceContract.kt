package com.fenvolia.train.mvp.contract

import androidx.fragment.app.Fragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ble.BleDeviceInfo
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 绑定蓝牙设备: the screen and its model, as the presenter names them. */
interface BluetoothDeviceContract {
    interface View : IView {
        /** the fragment the permission request is made from */
        val fragment: Fragment

        /** type 1: the permissions were refused for good; otherwise they may be asked again */
        fun showMessageDialog(message: String, type: Int)

        fun showDeviceList(deviceList: ArrayList<BleDeviceInfo>?)

        /** the permissions were granted: connect the device last tapped */
        fun connectBluetooth()
    }

    interface Model : IModel {
        fun uploadBleDeviceInfo(bleDeviceInfo: BleDeviceInfo): Observable<BaseResponse<Any>>

        fun unbindBleDevice(id: Long): Observable<BaseResponse<Any>>
    }
}
