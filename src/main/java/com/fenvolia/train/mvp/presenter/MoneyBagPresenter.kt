/*
 * Presenter that pages through wallet transaction history and keeps every loaded row in one list.
 * page holds the current page number, the page size and the last-page flag. walletFlows gathers
 * rows across calls and is handed whole to the view after each success. The page number is read
 * when the request starts and changes only in onSuccess. So if a second call starts before the
 * first returns, both ask for the same page.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.Page
import com.fenvolia.train.app.entity.moneybag.WalletDetailResponse
import com.fenvolia.train.app.entity.moneybag.WalletFlow
import com.fenvolia.train.app.entity.request.WalletDetail
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.app.utils.WalletDetailRequester
import com.fenvolia.train.contract.mvp.MoneyBagContractModel
import com.fenvolia.train.contract.mvp.MoneyBagView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class MoneyBagPresenter @Inject constructor(model: MoneyBagContractModel, rootView: MoneyBagView) : BasePresenter<MoneyBagContractModel, MoneyBagView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Shared paging state; nothing in this class resets it, so restarting from page one must
     * happen outside.
     */
    val page = Page()
    val walletFlows = ArrayList<WalletFlow>()

    fun loadWalletDetail(context: Context, walletDetail: WalletDetail) {
        // Once the last page is marked, later calls only show a message and send no request.
        if (page.isLastPage) {
            mRootView.showMessage("没有更多了")
        } else {
            // Page number and size are sent as strings. applySchedulers is also told whether this
            // is the first page.
            WalletDetailRequester.getWalletDetail(context, walletDetail, page.currentPage.toString(), page.itemPerPage.toString())
                    .compose(RxUtils.applySchedulers(mRootView, page.currentPage == 1))
                    .subscribe(object : ResponseSubscriber<BaseResponse<WalletDetailResponse>>(mErrorHandler) {

                        override fun onFailure(responseBaseModel: BaseResponse<WalletDetailResponse>) {
                            mRootView.showErrorLoading("")
                            mRootView.showMessage(responseBaseModel.msg)
                        }

                        override fun onSuccess(responseBaseModel: BaseResponse<WalletDetailResponse>) {
                            val totalPage: Int = responseBaseModel.pageInfo.pageCount
                            // Clearing only for page one means a load from page 1 replaces the old
                            // rows, while later pages append.
                            if (page.currentPage == 1) walletFlows.clear()
                            // With totalPage 3, page 1 moves to 2, page 2 moves to 3, and page 3
                            // equals totalPage, so isLastPage is set. If totalPage is below
                            // currentPage, for example 0 while on page 1, neither branch matches.
                            // The page stays put and isLastPage stays false, so the next call asks
                            // for the same page.
                            when {
                                page.currentPage == totalPage -> page.isLastPage = true
                                totalPage > page.currentPage -> page.incrementPage()
                            }
                            // Null data or a null walletFlow adds nothing, but the view is still
                            // refreshed, and the balance may be null.
                            responseBaseModel.data?.walletFlow?.let { walletFlows.addAll(it) }
                            mRootView.showWalletFlow(responseBaseModel.data?.balance, walletFlows)
                        }
                    })
        }
    }


}
