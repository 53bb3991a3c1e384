/*
 * Activity-scoped presenter that holds only framework-injected collaborators and defines no
 * requests or view logic of its own, so all of its behaviour comes from BasePresenter wired with
 * OpenContractModel and OpenView.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.OpenContractModel
import com.fenvolia.train.core.contract.OpenView
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class OpenPresenter @Inject constructor(model: OpenContractModel, rootView: OpenView) :
    BasePresenter<OpenContractModel, OpenView>(model, rootView) {
    /**
     * Set by Dagger field injection after construction; reading it earlier throws
     * UninitializedPropertyAccessException.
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
