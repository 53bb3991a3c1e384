/*
 * Loads one refund application by its id and hands it to the view. The request is subscribed on
 * the IO scheduler, observed on the main thread and bound to the view's lifecycle, so results stop
 * arriving once that binding ends. A failed response shows its message, and a successful response
 * with data shows the refund detail.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.TicketRefundListResponse
import com.fenvolia.train.core.contract.RefundDetailModel
import com.fenvolia.train.core.contract.RefundDetailView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class RefundDetailPresenter @Inject constructor(
        model: RefundDetailModel,
        rootView: RefundDetailView
) : BasePresenter<RefundDetailModel, RefundDetailView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun loadRefundDetail(refundApplyId: String) {
        mModel.getRefundDetail(refundApplyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<TicketRefundListResponse>>(mErrorHandler) {
                    // Failures go to showMessage here, not to showError as in the other presenters
                    // of this package.
                    override fun onFailure(responseBaseModel: BaseResponse<TicketRefundListResponse>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<TicketRefundListResponse>) {
                        // Null data on a successful response produces no view call, leaving the
                        // screen unchanged.
                        responseBaseModel.data?.let {
                            mRootView.showRefundDetail(it)
                        }
                    }
                })
    }

    /**
     * Adds nothing to BasePresenter's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
