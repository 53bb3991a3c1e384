/*
 * Backs a screen of after-sale refund records by exposing LiveData the view observes: the fetched
 * list, the revoke outcome, the position of a deleted row and a minute-based countdown. Each
 * request method runs through rxHttpRequestNew and writes what the repository returns into its
 * LiveData. restartCountDown cancels the previous job before starting another, so only one
 * countdown feeds countDownTime.
 */
package com.fenvolia.train.good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.ext.countDown
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.GoodRepository
import com.fenvolia.train.good.app.bean.AfterSaleResponse
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit

/**
 * Description:全部退款售后viewModel
 */
class AllRefundSalesViewModel : BaseViewModel() {
    private var countDownJob: Job? = null

    val page: Page by lazy { Page() }
    val countDownTime = MutableLiveData<Long>()
    val afterSaleList = MutableLiveData<ApiResponse<ArrayList<AfterSaleResponse>>>()
    val revokeResult = MutableLiveData<Boolean>()
    val deletedPosition = MutableLiveData<Int>()
    fun restartCountDown() {
        countDownJob?.cancel()
        // Long.MAX_VALUE is passed as the length, so stopping relies on cancelCountDown or the
        // next restart.
        countDownJob = countDown(Long.MAX_VALUE, countDownTime, TimeUnit.MINUTES)
    }

    fun cancelCountDown() {
        countDownJob?.cancel()
    }

    /**
     * Fetches by the page argument, which shadows the page property, so the caller's Page decides
     * the page number and size.
     */
    fun loadAfterSaleList(
        page: Page,
        showLoading: Boolean = false
    ) {
        rxHttpRequestNew {
            onRequest = {
                afterSaleList.value = GoodRepository.onAfterSaleList(page.currentPage, page.itemPerPage).await()
            }
            requestCode = "/v1/aftersale/app/mall/return/%s/%s"
        }
    }

    fun revokeAfterSale(
        id: Long,
        showLoading: Boolean = false
    ) {
        rxHttpRequestNew {
            // Publishes response.data directly, without the isSuccess check that deletion uses.
            onRequest = {
                val response = GoodRepository.onAfterSaleRevoke(id).await()
                revokeResult.value = response.data
            }
            requestCode = "/v1/aftersale/app/mall/return/revoke/%s"
            // Maps showLoading to loadingType 1, otherwise 0.
            loadingType = if (showLoading) 1 else 0
        }
    }
    fun onDelAfterSale(
        id: Long,
        position: Int,
        showLoading: Boolean = false
    ) {
        rxHttpRequestNew {
            onRequest = {
                val response = GoodRepository.onDelAfterSale(id).await()
                if (response.isSuccess()) {
                    // Echoes the caller's position so the view can remove that row; on failure
                    // deletedPosition keeps its old value and the server message is toasted.
                    deletedPosition.value = position
                } else {
                    ToastUtils.showShort(response.msg)
                }
            }
            requestCode = "/v1/aftersale/app/mall/return/%s"
            loadingType = if (showLoading) 1 else 0
        }
    }
}
