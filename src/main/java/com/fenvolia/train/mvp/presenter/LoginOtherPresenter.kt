/*
 * Presenter for the LoginOtherView screen at activity scope: it hands the model and view to
 * BasePresenter and receives four framework objects by field injection, but adds no requests of
 * its own.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.LoginOtherContractModel
import com.fenvolia.train.core.contract.LoginOtherView
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class LoginOtherPresenter
@Inject
constructor(model: LoginOtherContractModel, rootView: LoginOtherView) :
        BasePresenter<LoginOtherContractModel, LoginOtherView>(model, rootView) {

    // All four lateinit fields are injected after the constructor runs, so none may be read during
    // construction.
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
}
