/*
 * Drives the payment step of a scramble task for a fragment-scoped view. Each public method gets
 * an observable from the model, ties it to the view's lifecycle through RxUtils.bindToLifecycle
 * and subscribes with a ResponseSubscriber, whose onFailure and onSuccess choose the view
 * callback. loadPayState reports a state code and payScramble submits a payment request. The two
 * calls share no state, so they can run in either order.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.PayScrambleTaskRequest
import com.fenvolia.train.app.entity.response.PayScrambleTaskResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.RobPayDetailContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class RobPayDetailPresenter @Inject
constructor(model: RobPayDetailContract.Model, rootView: RobPayDetailContract.View) :
    BasePresenter<RobPayDetailContract.Model, RobPayDetailContract.View>(model, rootView) {
    // Passed to the ResponseSubscriber of both request methods below.
    @Inject
    lateinit var errorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }

    // Fetches the pay state for id. A present Int goes to navigateToPayResult, and a failed
    // response's msg goes to showErrorMessage. Unlike payScramble, this passes false as the second
    // argument of bindToLifecycle.
    fun loadPayState(id: Long) {
        mModel.getPayState(id)
            .compose(RxUtils.bindToLifecycle(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<Int>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Int>) {
                    mRootView.showErrorMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Int>) {
                    // Successful responses with empty data trigger no view callback at all. The
                    // view only hears back through showErrorMessage or navigateToPayResult.
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.navigateToPayResult(responseBaseModel.data!!)
                    }
                }

            })
    }

    // Submits request for task id. A failed response's msg goes to showFailure, not to
    // showErrorMessage as in loadPayState. A non-empty PayScrambleTaskResponse goes to
    // handlePayResponse.
    fun payScramble(id: Long, request: PayScrambleTaskRequest) {
        mModel.payScrambleTask(id, request)
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<PayScrambleTaskResponse>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<PayScrambleTaskResponse>) {
                    mRootView.showFailure(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<PayScrambleTaskResponse>) {
                    // As in loadPayState, a success with empty data ends with no view callback.
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.handlePayResponse(responseBaseModel.data!!)
                    }
                }

            })
    }
}
