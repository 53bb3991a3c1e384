/*
 * Loads a paged list of lost-article records for one ticket order and posts a lost notice, passing
 * the results to MyLostArticleView. loadLostList reads and moves the shared Page field forward, so
 * each call fetches the page after the last successful one until a refresh resets it. Both
 * requests run through RxUtils.applySchedulers and report through ResponseSubscriber, whose
 * onSuccess, onFailure and onError callbacks update the view.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.Page
import com.fenvolia.train.app.entity.response.LostListResponse
import com.fenvolia.train.app.utils.BleDeviceUtils
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.MyLostArticleContractModel
import com.fenvolia.train.core.contract.MyLostArticleView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class MyLostArticlePresenter @Inject constructor(model: MyLostArticleContractModel, rootView: MyLostArticleView) :
    BasePresenter<MyLostArticleContractModel, MyLostArticleView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * Paging cursor kept for the presenter's lifetime; loadLostList reads currentPage and
     * itemPerPage from it and moves it forward after each successful response.
     */
    val page = Page()

    fun loadLostList(ticketOrderId: Long, isRefresh: Boolean) {
        // Resetting first means the request below uses the page that reset() leaves, not the page
        // reached by earlier loads.
        if (isRefresh) page.reset()
        mModel.lostList(page.currentPage.toString(), page.itemPerPage.toString(), ticketOrderId)
            .compose(RxUtils.applySchedulers(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<LostListResponse>>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<LostListResponse>>) {
                    mRootView.onDeleteFailed(responseBaseModel.msg)
                    mRootView.showEmptyView()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<LostListResponse>>) {
                    responseBaseModel.data?.run {
                        // The cursor only moves forward: with pageCount 3 and currentPage 1 it
                        // becomes 2 for the next call; at currentPage 3 isLastPage is set and the
                        // page stays; if currentPage is above pageCount, neither branch runs.
                        val totalPage = responseBaseModel.pageInfo.pageCount
                        if (page.currentPage == totalPage) {
                            page.isLastPage = true
                        }else if (totalPage > page.currentPage) {
                            page.incrementPage()
                        }

                        // An empty list has already moved the cursor above before the empty view
                        // is shown; null data skips this whole block and falls to the elvis
                        // branch.
                        if (responseBaseModel.data!!.size == 0) {
                            mRootView.showEmptyView()
                        }else {
                            mRootView.showLostList(responseBaseModel.data!!)
                        }
                    } ?: mRootView.showEmptyView()
                }

                // Transport errors keep ResponseSubscriber's handling and then show the error
                // state; the cursor is not touched, so a retry requests the same page.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.showErrorLoading("")
                }
            })
    }

    fun sendLostNotice(context: Context, ticketOrderId: Long, lostUserId: Long) {
        // Goes through BaggageRepository rather than mModel and uses the applySchedulers overload
        // without the boolean; errors fall to ResponseSubscriber's default onError.
        BleDeviceUtils.BaggageRepository.postLostNotice(context, ticketOrderId, lostUserId)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView.finishRefreshing()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
