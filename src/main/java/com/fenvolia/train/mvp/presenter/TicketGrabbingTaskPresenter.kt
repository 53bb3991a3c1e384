/*
 * Presenter for a ticket-grabbing task screen that checks for usable coupons and submits a
 * grabbing task through the model, mModel, instead of building a Retrofit service itself. Each
 * request passes through doObserverUi with the view and is subscribed with a ResponseSubscriber
 * built on mErrorHandler, and results reach TicketGrabbingView callbacks. In queryCoupon every
 * path other than a non-empty coupon list ends in showNoCoupons, while submitScrambleTask sends
 * failed responses to showErrorMessage and a non-null success body to onGrabSuccess.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QueryCouponRequest
import com.fenvolia.train.app.entity.request.ScrambleTaskRequest
import com.fenvolia.train.app.entity.response.QueryCouponResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskResponse
import com.fenvolia.train.app.utils.doObserverUi
import com.fenvolia.train.core.contract.TicketGrabbingTaskContract
import com.fenvolia.train.core.contract.TicketGrabbingView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class TicketGrabbingTaskPresenter
@Inject
constructor(model: TicketGrabbingTaskContract, rootView: TicketGrabbingView) :
    BasePresenter<TicketGrabbingTaskContract, TicketGrabbingView>(model, rootView) {

    // Field injection fills this after construction; it is handed to each ResponseSubscriber so
    // errors go through the shared handler.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    /**
     * 查询是否有可用优惠券
     */
    @SuppressLint("CheckResult")
    fun queryCoupon(queryCouponRequest: QueryCouponRequest) {
        // Unlike submitScrambleTask, which uses doObserverUi's default, this passes false as the
        // second argument.
        mModel.queryCoupon(queryCouponRequest)
                .compose(doObserverUi(mRootView, false))
                .subscribe(object : ResponseSubscriber<BaseResponse<QueryCouponResponse>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<QueryCouponResponse>) {
                        // A failed response passes the server's msg straight to the view.
                        mRootView.showNoCoupons(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<QueryCouponResponse>) {
                        // Coupons count as available only when canUse is non-null and has at least
                        // one entry; a null list and an empty list both lead to showNoCoupons with
                        // an empty message.
                        if (responseBaseModel.data?.canUse != null && (responseBaseModel.data?.canUse
                                        ?: emptyList()).size > 0) {
                            mRootView.onCouponsLoaded(responseBaseModel.data)
                        } else {
                            mRootView.showNoCoupons("")
                        }
                    }

                    // The base handling runs first, then the throwable's toString text reaches
                    // showNoCoupons, so the view may be given exception text as its message.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.showNoCoupons(t.toString())
                    }
                })
    }

    /**
     * 提交抢票任务
     */
    @SuppressLint("CheckResult")
    fun submitScrambleTask(scrambleTaskRequest: ScrambleTaskRequest) {
        // Failed responses pass the server message on. A success without data calls nothing on the
        // view, so only a non-null body reaches onGrabSuccess.
        mModel.scrambleTask(scrambleTaskRequest)
                .compose(doObserverUi(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<ScrambleTaskResponse>>(
                        mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<ScrambleTaskResponse>) {
                        mRootView.showErrorMessage(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<ScrambleTaskResponse>) {
                        if (responseBaseModel.data != null) {
                            mRootView.onGrabSuccess(responseBaseModel.data!!)
                        }
                    }
                })
    }

    // Only delegates to BasePresenter's teardown.
    override fun onDestroy() {
        super.onDestroy()
    }

}
