/*
 * A fragment-scoped presenter that joins a PassepartoutModel and PassepartoutView through
 * BasePresenter and holds four injected helpers, with no request methods of its own.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.contract.mvp.PassepartoutModel
import com.fenvolia.train.contract.mvp.PassepartoutView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class PassepartoutPresenter @Inject
constructor(model: PassepartoutModel, rootView: PassepartoutView) :
    BasePresenter<PassepartoutModel, PassepartoutView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    // Only delegates to BasePresenter.onDestroy, so teardown is whatever the base class does.
    override fun onDestroy() {
        super.onDestroy()
    }
}
