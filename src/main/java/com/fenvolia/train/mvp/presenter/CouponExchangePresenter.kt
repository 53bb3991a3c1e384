/*
 * Redeems a coupon code and reports the outcome to the exchange view. exchangeCoupon sends the
 * code through the model's queryCouponByCode, binds loading with RxUtils.bindLoading using true,
 * and hands the response to a ResponseSubscriber. A successful response carries a list of coupon
 * details for showExchangeSuccess, a rejected one reaches showExchangeFail, and a thrown error
 * ends in showErrorLoading.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.mvp.contract.CouponExchangeContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

/**
 * @ClassName: CouponExchangePresenter
 */
@FragmentScope
class CouponExchangePresenter
@Inject
constructor(model: CouponExchangeContract.CouponExchangeModel, rootView: CouponExchangeContract.CouponExchangeView) :
    BasePresenter<CouponExchangeContract.CouponExchangeModel, CouponExchangeContract.CouponExchangeView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 兑换购物券
     */
    fun exchangeCoupon(code: String) {
        // The code string is passed on unchanged; an empty code is not checked here.
        mModel.queryCouponByCode(code).compose(RxUtils.bindLoading(mRootView, true))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<CouponDetailsResponse>>>(mErrorHandler) {
                override fun onFail(responseBaseModel: BaseResponse<ArrayList<CouponDetailsResponse>>) {
                    // A rejection from the server goes to showExchangeFail, kept apart from the
                    // error state used for thrown errors below.
                    mRootView.showExchangeFail(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<CouponDetailsResponse>>) {
                    // If data is null nothing is shown, so neither success nor failure reaches the
                    // view.
                    responseBaseModel.data?.apply {
                        mRootView.showExchangeSuccess(this)
                    }
                }

                override fun onError(throwable: Throwable) {
                    // The base handling runs before the view moves to its error state with an
                    // empty message text.
                    super.onError(throwable)
                    mRootView.showErrorLoading("")
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
    }


}
