/*
 * RxJava Function for use in flatMap that turns an earlier response into either a fresh
 * device-list request or an empty stream.
 */
package com.fenvolia.train.mvp.presenter

import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ble.BleDeviceInfo
import com.fenvolia.train.app.utils.BleDeviceUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.ArrayList

/**
 * Reloads the device list only when the preceding request succeeded.
 */
internal class DeviceListLoader<T, R>(private val context: Context) :
    Function<BaseResponse<Any>,ObservableSource<out BaseResponse<ArrayList<BleDeviceInfo>>>> {
    override fun apply(it: BaseResponse<Any>): ObservableSource<out BaseResponse<ArrayList<BleDeviceInfo>>> {
        if (it.isSuccess) {
            return BleDeviceUtils.BaggageRepository.getDeviceList(context)
        }
        // Observable.empty completes without emitting, so nothing reaches downstream except
        // completion.
        return Observable.empty()
    }

}
