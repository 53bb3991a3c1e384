/*
 * A presenter for a paged luggage card list that fetches one page per call for a member. It keeps
 * one Page object: its currentPage and itemPerPage are sent with each request, and a successful
 * response moves it forward using the response's pageCount. Each result also writes a boolean
 * under "key_baggage_status" through AppHelper's SpUtils: false on failure, and on success it
 * reflects whether the member has any baggage.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.Page
import com.fenvolia.train.app.entity.response.BaggageResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.ui.contract.LuggageCardListContractModel
import com.fenvolia.train.ui.contract.LuggageCardListContractView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class LuggageCardListPresenter @Inject constructor(model: LuggageCardListContractModel, rootView: LuggageCardListContractView) : BasePresenter<LuggageCardListContractModel, LuggageCardListContractView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager
    /**
     * This state is shared across calls and changes only in onSuccess. A call made before the
     * previous one succeeds sends the same page number again.
     */
    val page = Page()
    override fun onDestroy() {
        super.onDestroy()
    }


    fun loadBaggageList(memberId: String, isLoading: Boolean) {
        mModel.baggageList(page.currentPage.toString(),page.itemPerPage.toString(),memberId)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(object : ResponseSubscriber<BaseResponse<List<BaggageResponse>>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<List<BaggageResponse>>) {
                        if (responseBaseModel.data != null) {
                            // On page 1 the flag follows whether the list is empty. On any later
                            // page it is set to true regardless, since an earlier page existed.
                            // For example, an empty first page stores false, while an empty page 2
                            // stores true.
                            if (responseBaseModel.pageInfo.pageNum == 1) {
                                if (responseBaseModel.data!!.size > 0) {
                                    AppHelper.getInstance().getSpUtils().putBoolean("key_baggage_status", true)
                                } else {
                                    AppHelper.getInstance().getSpUtils().putBoolean("key_baggage_status", false)
                                }
                            } else {
                                AppHelper.getInstance().getSpUtils().putBoolean("key_baggage_status", true)
                            }
                            // The comparison uses the local currentPage, not pageInfo.pageNum.
                            // With pageCount 3, currentPage 1 calls incrementPage, and currentPage
                            // 3 sets isLastPage without incrementing. If currentPage is greater
                            // than pageCount, neither branch runs.
                            val totalPage = responseBaseModel.pageInfo.pageCount
                            if (page.currentPage == totalPage) {
                                page.isLastPage = true
                            } else if (totalPage > page.currentPage) {
                                page.incrementPage()
                            }
                            // An empty list shows the empty view even on a later page, after the
                            // paging state above has already been updated.
                            if (responseBaseModel.data!!.isEmpty()) {
                                mRootView.showEmptyView()
                            } else {
                                mRootView.showBaggageList(responseBaseModel.data as ArrayList<BaggageResponse>)
                            }
                        } else {
                            mRootView.showEmptyView()
                        }
                    }

                    // The page is left as it is, so a retry asks for the same page.
                    override fun onFailure(responseBaseModel: BaseResponse<List<BaggageResponse>>) {
                        AppHelper.getInstance().getSpUtils().putBoolean("key_baggage_status", false)
                        mRootView.onOperationError(responseBaseModel.msg)
                        mRootView.showEmptyView()
                    }

                    // Here super.onError runs first, and then the view is told to show its loading
                    // error with an empty string; the paging state is not changed.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.showErrorLoading("")
                    }
                })
    }
}
