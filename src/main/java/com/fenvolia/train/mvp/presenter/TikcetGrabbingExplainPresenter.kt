/*
 * Presenter for the ticket grabbing explanation screen. It holds the standard injected fields,
 * sends no requests, and its onDestroy only delegates to BasePresenter.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.feature.contract.TikcetGrabbingExplainContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class TikcetGrabbingExplainPresenter(model: TikcetGrabbingExplainContract.Model, rootView: TikcetGrabbingExplainContract.View) :
        BasePresenter<TikcetGrabbingExplainContract.Model, TikcetGrabbingExplainContract.View>(model, rootView) {
    /**
     * These lateinit fields are assigned only from outside this class. Reading one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mErrorHandler: RxErrorHandler
    lateinit var application: Application
    lateinit var imageLoader: ImageLoader
    lateinit var appManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}
