/*
 * Each method runs one GoodRepository call inside rxHttpRequestNew, awaits it, and writes the
 * result into its own LiveData for observers. The three requests are independent and share no
 * other state.
 */
package com.fenvolia.train.good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.GoodRepository
import com.fenvolia.train.good.app.bean.AfterSaleResponse
import com.fenvolia.train.good.app.bean.FedexResponse
import com.fenvolia.train.good.app.bean.SaveLogisticsRequest

import java.util.ArrayList

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WriteLogisticsViewModel : BaseViewModel() {

    /**
     * Holds only the response's data payload, not the ApiResponse wrapper.
     */
    val afterSaleData = MutableLiveData<AfterSaleResponse>()

    /**
     * 快递公司字典
     */
    val fedexListData = MutableLiveData<ApiResponse<ArrayList<FedexResponse>>>()

    /**
     * 填写物流结果
     */
    val saveLogisticsResult = MutableLiveData<String>()

    /**
     * 获取售后详情信息
     */
    fun loadAfterSaleDetails(id: Long, showLoading: Boolean = false) {
        rxHttpRequestNew {
            onRequest = {
                afterSaleData.value = GoodRepository.onAfterSaleDetails(id).await().data
            }
            requestCode = "/v1/aftersale/app/mall/return/%s"
            // Details load without a loading indicator by default: loadingType is 1 only when
            // showLoading is true.
            loadingType = if (showLoading) 1 else 0
        }
    }

    /**
     * 填写物流信息
     */
    fun saveLogistics(saveLogisticsRequest: SaveLogisticsRequest, showLoading: Boolean = true) {
        rxHttpRequestNew {
            onRequest = {
                saveLogisticsResult.value = GoodRepository.onAfterSaleSaveLogistics(saveLogisticsRequest).await().data
            }
            requestCode = "/v1/aftersale/app/mall/return/saveLogistics"
            // Saving defaults showLoading to true, so loadingType is 1 unless the caller passes
            // false.
            loadingType = if (showLoading) 1 else 0
        }
    }

    /**
     * 获取fedex
     */
    fun loadFedexAll(showLoading: Boolean = false) {
        rxHttpRequestNew {
            // Stores the whole ApiResponse rather than its data, so observers receive the wrapper
            // along with the list.
            onRequest = {
                fedexListData.value = GoodRepository.onFedexAll().await()
            }
            requestCode = "/v1/fedex/app/dict/all"
            loadingType = if (showLoading) 1 else 0
        }
    }

}
