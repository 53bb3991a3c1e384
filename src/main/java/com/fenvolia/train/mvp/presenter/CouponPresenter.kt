/*
 * Presenter for the coupon screen that holds only injected collaborators. The model and view reach
 * BasePresenter through the constructor, while the four lateinit fields are filled by field
 * injection afterwards, so they must not be read during construction.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.contract.ui.CouponContractModel
import com.fenvolia.train.contract.ui.CouponView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class CouponPresenter @Inject
constructor(model: CouponContractModel, rootView: CouponView) :
    BasePresenter<CouponContractModel, CouponView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager


    // All teardown is left to BasePresenter.
    override fun onDestroy() {
        super.onDestroy()
    }
}
