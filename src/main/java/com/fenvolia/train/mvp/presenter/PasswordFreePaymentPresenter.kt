/*
 * Backs the password-free payment screen as a fragment-scoped presenter. It holds the injected
 * error handler, application, image loader and app manager, but it sends no requests of its own.
 * Its teardown does nothing beyond what BasePresenter does.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.feature.contract.PasswordFreePaymentModel
import com.fenvolia.train.feature.contract.PasswordFreePaymentView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class PasswordFreePaymentPresenter @Inject constructor(
    model: PasswordFreePaymentModel,
    rootView: PasswordFreePaymentView
) :
    BasePresenter<PasswordFreePaymentModel, PasswordFreePaymentView>(model, rootView) {
    /**
     * Dagger fills these lateinit fields by member injection after the constructor runs, so
     * reading one before then throws UninitializedPropertyAccessException.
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
