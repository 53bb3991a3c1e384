/*
 * Sends a BLE device entity to the repository to update or add it, and keeps the returned data
 * string in private LiveData.
 */
package com.fenvolia.train.card.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.card.BleDeviceEntity
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.BleRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BleDeviceOptionsViewModel : BaseViewModel() {
    /**
     * 标签上传结果
     */
    private val resultLiveData = MutableLiveData<String>()

    fun updateOrAddDevice(info: BleDeviceEntity) {
        rxHttpRequestNew {
            // Runs the repository call, waits for it with await, and stores its data field.
            onRequest = {
                resultLiveData.value = BleRepository.updateOrAddDevice(info).await().data
            }
            requestCode = "/v1/lost_found/app/chip_baggage/connect/record"
            loadingType = 1
        }
    }
}
