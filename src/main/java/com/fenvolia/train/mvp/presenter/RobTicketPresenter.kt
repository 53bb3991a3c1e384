/*
 * Drives the ticket-grabbing screen's server calls, and keeps no state between requests. Each
 * public method asks the model for one Observable and composes it with
 * RxUtils.bindLifecycle(mRootView). It then subscribes a ResponseSubscriber whose onMessage and
 * onData overrides turn the reply into at most one call on the view. The methods do not depend on
 * each other and can run in any order. All of them read the field-injected mErrorHandler, so
 * injection must finish before the first request.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.RobRecommendRequest
import com.fenvolia.train.app.entity.request.SucrateRequest
import com.fenvolia.train.app.entity.response.AcceleratePackageResponse
import com.fenvolia.train.app.entity.response.RobRecommendResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.RobTicketContract
import com.fenvolia.train.core.contract.RobTicketView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class RobTicketPresenter @Inject constructor(
    model: RobTicketContract,
    rootView: RobTicketView,
) : BasePresenter<RobTicketContract, RobTicketView>(model, rootView) {
    /**
     * Handed to every ResponseSubscriber below. As a lateinit field-injected value, reading it
     * before injection throws UninitializedPropertyAccessException.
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
     * 获取加速包信息
     * @param ticketPrice 票价
     */
    fun loadAcceleratePackage(ticketPrice: String) {
        // The ticket price string goes to the model unchanged, with no parsing or validation here.
        mModel.getAcceleratePackage(ticketPrice)
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<AcceleratePackageResponse>>(mErrorHandler) {
                override fun onMessage(responseBaseModel: BaseResponse<AcceleratePackageResponse>) {
                    // The server's msg is shown as is, so whatever text comes back on the message
                    // path reaches the user.
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onData(responseBaseModel: BaseResponse<AcceleratePackageResponse>) {
                    // When ArmsUtils.isEmpty judges the data empty, the view gets no callback at
                    // all, neither success nor error.
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.onAccelerateLoaded(responseBaseModel.data!!)
                    }
                }
            })
    }

    /**
     * Shares getSuccessRate with confirmSucrate and differs only in which view callbacks get the
     * result. The same request can therefore feed either flow.
     */
    fun submitSucrate(request: SucrateRequest) {
        mModel.getSuccessRate(request)
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
                override fun onMessage(responseBaseModel: BaseResponse<String>) {
                    mRootView.showPercentageError()
                }

                override fun onData(responseBaseModel: BaseResponse<String>) {
                    // A null body still ends in showPercentageError, so every response reaching
                    // onMessage or onData produces exactly one view call.
                    if (responseBaseModel.data != null) {
                        mRootView.onRobPercentage(responseBaseModel.data!!)
                    } else {
                        mRootView.showPercentageError()
                    }
                }
            })
    }

    /**
     * The message path and empty data both end in onRobInterestsCancelled. The view therefore only
     * sees onRobInterestsResult with text that ArmsUtils.isEmpty accepts.
     */
    fun checkRobState() {
        mModel.getRobTicketText()
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
                override fun onMessage(responseBaseModel: BaseResponse<String>) {
                    mRootView.onRobInterestsCancelled()
                }

                override fun onData(responseBaseModel: BaseResponse<String>) {
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.onRobInterestsResult(responseBaseModel.data!!)
                    } else {
                        mRootView.onRobInterestsCancelled()
                    }
                }
            })
    }

    fun loadRemainingCount() {
        mModel.getRobTicketCount()
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Int>>(mErrorHandler) {
                // The message path is handled the same as a zero or missing count.
                override fun onMessage(responseBaseModel: BaseResponse<Int>) {
                    mRootView.onRobInterestsCleared()
                }

                override fun onData(responseBaseModel: BaseResponse<Int>) {
                    // Zero counts as empty. A data value of 0 goes to onRobInterestsCleared just
                    // like null, so onRobInterestsCount only receives non-zero values.
                    if (!ArmsUtils.isEmpty(responseBaseModel.data) && responseBaseModel.data != 0) {
                        mRootView.onRobInterestsCount(responseBaseModel.data!!)
                    } else {
                        mRootView.onRobInterestsCleared()
                    }
                }
            })
    }

    /**
     * The request object is passed to the model as is. On the message path the view is told
     * through onDataEmpty that there is nothing to show.
     */
    fun loadRobRecommend(robRecommendRequest: RobRecommendRequest) {
        mModel.getRobRecommend(robRecommendRequest)
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<RobRecommendResponse>>(mErrorHandler) {
                override fun onMessage(responseBaseModel: BaseResponse<RobRecommendResponse>) {
                    mRootView.onDataEmpty()
                }

                override fun onData(responseBaseModel: BaseResponse<RobRecommendResponse>) {
                    // As with the accelerate package, empty data leads to no view call. Only the
                    // message path calls onDataEmpty.
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.onScrambleRecommendedSuccess(responseBaseModel.data!!)
                    }
                }
            })
    }

    /**
     * Mirrors submitSucrate with a different pair of view callbacks. Both the message path and
     * null data clear the percentage, while any non-null string, empty ones included, goes to
     * onScrambledPercentage.
     */
    fun confirmSucrate(request: SucrateRequest) {
        mModel.getSuccessRate(request)
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
                override fun onMessage(responseBaseModel: BaseResponse<String>) {
                    mRootView.clearPercentage()
                }

                override fun onData(responseBaseModel: BaseResponse<String>) {
                    if (responseBaseModel.data != null) {
                        mRootView.onScrambledPercentage(responseBaseModel.data!!)
                    } else {
                        mRootView.clearPercentage()
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
