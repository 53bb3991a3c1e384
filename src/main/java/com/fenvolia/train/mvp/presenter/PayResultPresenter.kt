/*
 * Backs the payment result screen as a fragment-scoped presenter. It receives the usual injected
 * collaborators, but it makes no calls and adds nothing to BasePresenter's teardown.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.feature.contract.PayResultContractView
import com.fenvolia.train.feature.contract.PayResultModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class PayResultPresenter @Inject constructor(
    model: PayResultModel,
    rootView: PayResultContractView
) :
    BasePresenter<PayResultModel, PayResultContractView>(model, rootView) {
    /**
     * These lateinit fields are set by Dagger member injection after construction, so reading one
     * before then throws.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager


    override fun onDestroy() {
        super.onDestroy()
    }
}
