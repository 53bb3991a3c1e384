/*
 * Backs an after-sale refund details screen. Each of the three calls wraps a repository request in
 * rxHttpRequestNew and publishes the awaited response's data to its own LiveData. A separate
 * countdown job feeds countDownSeconds, and its handle is kept so it can be cancelled.
 */
package com.fenvolia.train.good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.countDown
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.GoodRepository
import com.fenvolia.train.good.app.bean.AfterSaleResponse
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class GoodRefundDetailsViewModel : BaseViewModel() {

    /**
     * Each LiveData below is set only after its awaited call finishes inside onRequest, and it
     * receives the response's data field.
     */
    val afterSaleDetail = MutableLiveData<AfterSaleResponse>()
    val revokeResult = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()
    val countDownSeconds = MutableLiveData<Long>()

    /**
     * Holds the job from the latest startCountDown. It stays null until then, so calling
     * cancelCountDown first does nothing.
     */
    private var countDownJob: Job? = null

    fun cancelCountDown() {
        countDownJob?.cancel()
    }

    fun requestAfterSaleDetails(returnCode: Long, showLoading: Boolean = false) {
        rxHttpRequestNew {
            onRequest = {
                afterSaleDetail.value = GoodRepository.onAfterSaleDetails(returnCode).await().data
            }
            // Same path pattern as deleteAfterSale, so only the repository call tells the two
            // requests apart.
            requestCode = "/v1/aftersale/app/mall/return/%s"
            // showLoading set to true maps to 1; the default false maps to 0.
            loadingType = if(showLoading) 1 else 0
        }
    }

    fun revokeAfterSale(id: Long, showLoading: Boolean = false) {
        rxHttpRequestNew {
            onRequest = {
                revokeResult.value = GoodRepository.onAfterSaleRevoke(id).await().data
            }
            requestCode = "/v1/aftersale/app/mall/return/revoke/%s"
            loadingType = if(showLoading) 1 else 0
        }
    }

    fun deleteAfterSale(id: Long, showLoading: Boolean = false) {
        rxHttpRequestNew {
            onRequest = {
                deleteResult.value = GoodRepository.onDelAfterSale(id).await().data
            }
            requestCode = "/v1/aftersale/app/mall/return/%s"
            loadingType = if(showLoading) 1 else 0
        }
    }

    fun startCountDown(seconds: Long) {
        // Overwrites the stored handle, so cancelCountDown only reaches the most recent countdown.
        countDownJob = countDown(seconds, countDownSeconds)
    }
}
