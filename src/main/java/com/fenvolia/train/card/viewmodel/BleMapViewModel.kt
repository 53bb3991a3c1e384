/*
 * Loads the BLE device location history list from the repository and publishes it to observers
 * through locationHistory.
 */
package com.fenvolia.train.card.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.card.BleLocationHistoryResponse
import com.fenvolia.train.commonservice.repository.BleRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BleMapViewModel : BaseViewModel() {
    /**
     * 蓝牙设备轨迹
     */
    val locationHistory = MutableLiveData<ArrayList<BleLocationHistoryResponse>>()

    /**
     * 获取蓝牙设备轨迹
     */
    fun onBleLocationHistoryList() {
        rxHttpRequestNew {
            // Waits for the repository call, then replaces the LiveData value with the response's
            // data list in one step.
            onRequest = {
                locationHistory.value = BleRepository.onBleLocationHistoryList().await().data
            }
            requestCode = "/v1/lost_found/app/chip_baggage/list"
            loadingType = 1
        }
    }
}
