/*
 * Presenter for the about-app screen that takes its model and view through BasePresenter and gets
 * an error handler, the Application, an image loader and the app manager by field injection. It
 * starts no requests of its own.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.mvp.contract.AboutAppModel
import com.fenvolia.train.mvp.contract.AboutAppView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class AboutAppPresenter
constructor(model: AboutAppModel, rootView: AboutAppView) : BasePresenter<AboutAppModel, AboutAppView>(model, rootView) {


    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    // Only runs BasePresenter's teardown; none of the injected fields are released here.
    override fun onDestroy() {
        super.onDestroy()
    }
}
