/*
 * Drives a wallet screen: it pages through wallet flow records, appends each page's records to one
 * list and hands that whole list back to the view, and it submits withdrawals. The shared Page
 * object and walletFlows list are the state every method touches. loadWalletDetail reads the page
 * number, and updateWalletDetail advances it and appends records. A withdrawal whose riskType is
 * "0" resets both before chaining a fresh detail request into the same update path. Other
 * withdrawal outcomes only report to the view and end the stream with no item.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.Page
import com.fenvolia.train.app.entity.moneybag.WalletDetailResponse
import com.fenvolia.train.app.entity.moneybag.WalletFlow
import com.fenvolia.train.app.entity.request.WalletDetail
import com.fenvolia.train.app.entity.request.Withdraw
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.app.utils.WalletDetailRequester
import com.fenvolia.train.mvp.contract.CashOutContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class CashOutPresenter @Inject constructor(model: CashOutContract.Model, rootView: CashOutContract.View)
    : BasePresenter<CashOutContract.Model, CashOutContract.View>(model, rootView) {

    /**
     * Handed to each ResponseSubscriber created in this presenter.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    /**
     * Grows with every loaded page and is cleared only by a riskType "0" withdrawal, so the view
     * always receives every record loaded since the last reset, not just the newest page.
     */
    private val walletFlows = arrayListOf<WalletFlow>()
    /**
     * Paging cursor shared by loading and withdrawal; getPage hands out this same instance, so
     * changes made by a caller affect the next request.
     */
    private val page = Page()

    /**
     * 获取钱袋子页面数据
     */
    fun loadWalletDetail(context: Context, walletDetail: WalletDetail) {
        // Once the last page has been marked, no request is sent and the view is only told there
        // is nothing more.
        if (page.isLastPage) {
            mRootView.showMessage("没有更多了")
        } else {
            // The second argument to bindLifecycle is true only when page 1 is being requested,
            // and false for every later page.
            WalletDetailRequester.getWalletDetail(context, walletDetail, page.currentPage.toString(), page.itemPerPage.toString())
                    .compose(RxUtils.bindLifecycle(mRootView, page.currentPage == 1))
                    .subscribe(object : ResponseSubscriber<BaseResponse<WalletDetailResponse>>(mErrorHandler) {
                        override fun onFailure(responseBaseModel: BaseResponse<WalletDetailResponse>) {
                            mRootView.showMessage(responseBaseModel.msg)
                        }

                        override fun onSuccess(responseBaseModel: BaseResponse<WalletDetailResponse>) {
                            updateWalletDetail(responseBaseModel)
                        }
                    })
        }
    }

    /**
     * Advances the cursor from the server's page count, then appends the records. Example: with
     * pageCount 3, the response for page 1 moves the cursor to 2 and the one for page 2 moves it
     * to 3. The response for page 3 marks the last page, so the next loadWalletDetail sends
     * nothing.
     */
    private fun updateWalletDetail(response: BaseResponse<WalletDetailResponse>) {
        val pageCount = response.pageInfo.pageCount
        if (page.currentPage == pageCount) {
            page.isLastPage = true
        } else if (pageCount > page.currentPage) {
            page.incrementPage()
        }
        // With data present, the balance and the full accumulated list go to the view; a null
        // walletFlow adds nothing, but the view is still refreshed.
        if (response.data != null) {
            response.data?.walletFlow?.let {
                walletFlows.addAll(it)
            }
            mRootView.showWalletInfo(response.data?.balance, walletFlows)
        } else {
            mRootView.showMessage(response.msg)
        }
    }

    fun getPage(): Page {
        return page
    }

    /**
     * Submits the withdrawal and branches on riskType. "0" clears paging and records, reports
     * success, and switches the stream to a reload of the detail list, so it ends in
     * updateWalletDetail. "1" opens the captcha dialog with the same request, and "2" reports an
     * error. Any other riskType, null data or an unsuccessful response falls through to the empty
     * stream, so neither subscriber callback runs.
     */
    fun withdraw(context: Context, withdraw: Withdraw) {
        mModel.withdraw(withdraw)
                .compose(RxUtils.bindLifecycle(mRootView, false))
                .flatMap {
                    if (it.isSuccess) {
                        when (it.data?.riskType) {
                            "0" -> {
                                // The reset must come before the request below, because that
                                // request reads currentPage and itemPerPage from the reset page.
                                page.reset()
                                walletFlows.clear()
                                mRootView.onWithdrawSuccess(it)
                                return@flatMap WalletDetailRequester.getWalletDetail(context, WalletDetail(withdraw.memberId, "2"), page.currentPage.toString(), page.itemPerPage.toString())
                            }
                            "1" -> mRootView.showCaptchaDialog(withdraw)
                            "2" -> mRootView.onError("系统繁忙，提现存在风险")
                        }
                    } else {
                        mRootView.onError(it.msg)
                    }
                    // Reached by every branch except riskType "0"; an empty stream completes
                    // without calling onSuccess or onFailure.
                    return@flatMap Observable.empty<BaseResponse<WalletDetailResponse>>()
                }.compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<WalletDetailResponse>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<WalletDetailResponse>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<WalletDetailResponse>) {
                        updateWalletDetail(responseBaseModel)
                    }
                })
    }

    /**
     * Same flow as withdraw, but through applyWithdraw and with no captcha branch: a riskType of
     * "1", or any value other than "0" and "2", ends in the empty stream without any view call.
     */
    fun withdrawCheckRisk(context: Context, withdraw: Withdraw) {
        mModel.applyWithdraw(withdraw)
                .compose(RxUtils.bindLifecycle(mRootView, false))
                .flatMap {
                    if (it.isSuccess) {
                        when {
                            it.data?.riskType == "2" -> {
                                mRootView.onError("系统繁忙，提现存在风险")
                            }
                            it.data?.riskType == "0" -> {
                                page.reset()
                                walletFlows.clear()
                                mRootView.onWithdrawSuccess(it)
                                return@flatMap WalletDetailRequester.getWalletDetail(context, WalletDetail(withdraw.memberId, "2"), page.currentPage.toString(), page.itemPerPage.toString())
                            }
                        }
                    } else {
                        mRootView.onError(it.msg)
                    }
                    return@flatMap Observable.empty<BaseResponse<WalletDetailResponse>>()
                }.compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<WalletDetailResponse>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<WalletDetailResponse>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<WalletDetailResponse>) {
                        updateWalletDetail(responseBaseModel)
                    }
                })
    }

}
