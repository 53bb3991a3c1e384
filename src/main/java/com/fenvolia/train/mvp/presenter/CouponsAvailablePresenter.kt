/*
 * Presenter for the available-coupons screen that holds only injected collaborators. The model and
 * view reach BasePresenter through the constructor, and the four lateinit fields are set by field
 * injection afterwards, so reading any of them earlier throws.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.contract.ui.CouponsAvailableContractModel
import com.fenvolia.train.contract.ui.CouponsAvailableView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class CouponsAvailablePresenter @Inject
constructor(
    model: CouponsAvailableContractModel,
    rootView: CouponsAvailableView
) : BasePresenter<CouponsAvailableContractModel, CouponsAvailableView>(model, rootView) {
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
