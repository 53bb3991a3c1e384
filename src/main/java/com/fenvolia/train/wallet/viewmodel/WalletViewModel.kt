/*
 * Loads wallet detail pages and gathers their flow entries across pages. The fragment calls
 * loadWalletDetail, observes detailLiveData, and feeds each response back through appendFlows with
 * the same Page. appendFlows advances that Page and republishes the shared flows list on
 * flowsLiveData.
 */
package com.fenvolia.train.wallet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.bean.WalletDetail
import com.fenvolia.train.commonres.bean.WalletDetailResponse
import com.fenvolia.train.commonres.bean.WalletFlow
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.WalletRepository

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 电子钱包
 */
class WalletViewModel : BaseViewModel() {

    val detailLiveData = MutableLiveData<ApiResponse<WalletDetailResponse>>()
    /**
     * Holds the entries of every page since the last first-page load, and flowsLiveData is given
     * this same list instance each time.
     */
    private val flows = ArrayList<WalletFlow>()
    val flowsLiveData = MutableLiveData<ArrayList<WalletFlow>>()

    fun loadWalletDetail(walletDetail: WalletDetail, page: Page, noMore: () -> Unit) {
        // Once appendFlows has marked the page last, this skips the request and runs only the
        // caller's callback.
        if (page.isLastPage) {
            noMore.invoke()
        } else {
            rxHttpRequestNew {
                onRequest = {
                    detailLiveData.value = WalletRepository.getWalletDetail(walletDetail, page.currentPage, page.itemPerPage).await()
                }
                // WithdrawalProgressFragment.onRequestError matches this tag to recognise failures
                // of this request.
                requestCode = "/v1/user_center/app/wallet/detail/%s/%s"
            }
        }
    }

    fun appendFlows(response: ApiResponse<WalletDetailResponse>, page: Page) {
        // A missing pageInfo counts as 0 pages.
        val pageCount = response.pageInfo?.pageCount ?: 0
        if (page.currentPage == 1) {
            flows.clear()
        }
        // With pageCount 3, page 3 sets isLastPage, so the next load calls noMore, while page 1 or
        // 2 is advanced instead. With pageCount 0 and currentPage 1, neither branch runs, so load
        // more requests the same page again.
        if (page.currentPage == pageCount) {
            page.isLastPage = true
        } else if (pageCount > page.currentPage) {
            page.incrementPage()
        }
        flows.addAll(response.data.walletFlow)
        flowsLiveData.value = flows
    }

}
