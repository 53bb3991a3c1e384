/*
 * A fragment-scoped presenter that joins an OtherUserBaggageModel and OtherUserBaggageView through
 * BasePresenter and receives four injected helpers, but issues no requests of its own.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.contract.mvp.OtherUserBaggageModel
import com.fenvolia.train.contract.mvp.OtherUserBaggageView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class OtherUserBaggagePresenter @Inject
constructor(model: OtherUserBaggageModel, rootView: OtherUserBaggageView) :
    BasePresenter<OtherUserBaggageModel, OtherUserBaggageView>(model, rootView) {
    // Dagger sets these lateinit fields by member injection after the constructor runs; reading
    // one before that throws UninitializedPropertyAccessException.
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
