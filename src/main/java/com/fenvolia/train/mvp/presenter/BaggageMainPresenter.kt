/*
 * Connects BaggageMainModel to BaggageMainView and holds the injected error handler, application,
 * image loader and app manager. It makes no requests, and onDestroy only calls the base
 * implementation.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.contract.mvp.BaggageMainModel
import com.fenvolia.train.contract.mvp.BaggageMainView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class BaggageMainPresenter @Inject constructor(model: BaggageMainModel, rootView: BaggageMainView) :
    BasePresenter<BaggageMainModel, BaggageMainView>(model, rootView) {
    /**
     * These lateinit fields are set by member injection after construction, and reading one before
     * that throws UninitializedPropertyAccessException.
     */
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
