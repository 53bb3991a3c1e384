/*
 * Fragment-scoped model that uploads bound Bluetooth device data and unbinds a device by id, both
 * through BleService2. Each call fetches the Retrofit service from the inherited repository
 * manager and returns its Observable unsubscribed, so the caller picks threads and triggers the
 * request by subscribing.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ble.BleDeviceInfo
import com.fenvolia.train.mvp.contract.BluetoothDeviceContract
import com.fenvolia.train.mvp.model.BleService2
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

/**
 * @Description: 绑定蓝牙设备
 */
@FragmentScope
class BluetoothDeviceModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BluetoothDeviceContract.Model {
    /**
     * Never assigned in this class; it must be set from outside before use, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Forwards the device info object unchanged; no validation or conversion happens before it
     * reaches BleService2.
     */
    override fun uploadBleDeviceInfo(bleDeviceInfo: BleDeviceInfo): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(BleService2::class.java)
            .uploadBleDeviceInfo(bleDeviceInfo)
    }

    /**
     * The id goes to BleService2 as given; zero, negative or unknown ids are not screened here, so
     * the server decides the outcome.
     */
    override fun unbindBleDevice(id: Long): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(BleService2::class.java)
            .unbindBleDevice(id)
    }
}
