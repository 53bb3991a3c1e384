/*
 * Backs the new scramble-task screen with four independent requests: the accelerate package,
 * priced by the dearest selected seat, a success rate reported two ways, and a recommendation.
 * Each method gets an observable from the model, binds it to the view lifecycle and subscribes
 * with a ResponseSubscriber, whose onFailure and onSuccess pick the view callback. The two rate
 * methods make the same model call and differ only in which callback gets a non-null rate. The
 * caller therefore picks the method by where the rate should appear.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.grabvotes.SeatBean
import com.fenvolia.train.app.entity.request.RobRecommendRequest
import com.fenvolia.train.app.entity.request.SucrateRequest
import com.fenvolia.train.app.entity.response.AcceleratePackageResponse
import com.fenvolia.train.app.entity.response.RobRecommendResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.RobTicketNewContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.math.BigDecimal
import javax.inject.Inject

@FragmentScope
class RobTicketNewPresenter @Inject
constructor(model: RobTicketNewContract.Model, rootView: RobTicketNewContract.View) :
    BasePresenter<RobTicketNewContract.Model, RobTicketNewContract.View>(model, rootView) {
    // Shared by the subscribers of all four request methods in this presenter.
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

    // The seatPrice values are compared as BigDecimal. For prices 120.5 and 300.00, maxOrNull
    // gives 300.00, and the model receives the string "300.00" with its scale kept. An empty seats
    // list makes maxOrNull return null, and toString() then turns it into the text "null".
    fun loadAccelerateSeats(seats: ArrayList<SeatBean>) {
        // The accelerate package is queried by the highest price among the selected seats
        mModel.getAcceleratePackage((seats.map { it.seatPrice }.toMutableList() as MutableList<BigDecimal>).maxOrNull().toString())
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<AcceleratePackageResponse>>(errorHandler) {
                // Failures go to the generic showMessage rather than to a dedicated error
                // callback.
                override fun onFailure(responseBaseModel: BaseResponse<AcceleratePackageResponse>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<AcceleratePackageResponse>) {
                    // Empty data leaves the view without any callback.
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.onAcceleratePackageLoaded(responseBaseModel.data!!)
                    }
                }

            })
    }

    // The rate arrives as a String. On failure, resetRate is called, and the response's msg is not
    // passed to the view.
    fun submitSucrate(request: SucrateRequest) {
        mModel.getSuccessRate(request)
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<String>) {
                    mRootView.resetRate()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<String>) {
                    // Null data counts as a failure here. A response reaching onSuccess always
                    // ends in either showRateResult or resetRate.
                    if (responseBaseModel.data != null) {
                        mRootView.showRateResult(responseBaseModel.data!!)
                    } else {
                        mRootView.resetRate()
                    }
                }

            })
    }

    // A failure calls onRecommendFailed with no message. A success calls onRecommendLoaded only
    // when data is not empty, so an empty success ends with neither callback.
    fun loadRecommend(robRecommendRequest: RobRecommendRequest) {
        mModel.getRobRecommend(robRecommendRequest)
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<RobRecommendResponse>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<RobRecommendResponse>) {
                    mRootView.onRecommendFailed()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<RobRecommendResponse>) {
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.onRecommendLoaded(responseBaseModel.data!!)
                    }
                }

            })
    }

    // Sends the same request as submitSucrate but reports the rate through showRate (the
    // recommendation dialog's rate); a failure resets the rate as submitSucrate's does.
    fun submitSucrateAndShow(request: SucrateRequest) {
        mModel.getSuccessRate(request)
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<String>) {
                    mRootView.resetRate()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<String>) {
                    // Only null is checked here, unlike the ArmsUtils.isEmpty checks elsewhere, so
                    // a blank rate string still reaches showRate.
                    if (responseBaseModel.data != null) {
                        mRootView.showRate(responseBaseModel.data!!)
                    } else {
                        mRootView.resetRate()
                    }
                }

            })
    }
}
