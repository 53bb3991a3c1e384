/*
 * Holds the settings screen's two requests. One fetches the device list from the repository into
 * devices. The other is a deprecated upload-flag call whose result string goes to upFlagResult.
 * Each request is wrapped in rxHttpRequestNew, with its own request code path and loading type 1.
 */
package com.fenvolia.train.card.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.card.BleDeviceEntity
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.BleRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BleSettingsModel : BaseViewModel() {
    /**
     * 上传标识符结果
     */
    val upFlagResult = MutableLiveData<String>()

    /**
     * 设备列表结果
     */
    val devices = MutableLiveData<ArrayList<BleDeviceEntity>>()

    /**
     * Fetches the device list; each call overwrites devices with the awaited data.
     */
    fun onDevicesFromService() {
        rxHttpRequestNew {
            onRequest = {
                devices.value = BleRepository.getDevicesFromService().await().data
            }
            requestCode = "/v1/lost_found/app/chip_baggage/connect/record"
            loadingType = 1
        }
    }

    /**
     * 修改设备上传标签
     */
    @Deprecated("1.12.0新需求不再使用该接口")
    fun onDevicesUpFlag() {
        rxHttpRequestNew {
            onRequest = {
                upFlagResult.value = BleRepository.onDevicesUpFlag().await().data
            }
            requestCode = "/v1/lost_found/app/chip_baggage/connect/record/switch_flag"
            loadingType = 1
        }
    }
}
