/*
 * Presenter for the add-trip screen. It receives AddTripModel and IAddTripView through its
 * constructor and has the error handler, application, image loader and app manager field-injected,
 * but sends no requests of its own.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.contract.api.AddTripModel
import com.fenvolia.train.contract.api.IAddTripView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class AddTripPresenter @Inject
constructor(model: AddTripModel, rootView: IAddTripView) :
    BasePresenter<AddTripModel, IAddTripView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    // Only hands off to BasePresenter's teardown.
    override fun onDestroy() {
        super.onDestroy()
    }
}
