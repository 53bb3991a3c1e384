/*
 * Connects a Station2StationContract model and view through BasePresenter and receives an error
 * handler, the Application, an ImageLoader and an AppManager by field injection; it starts no
 * requests of its own.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.mvp.contract.Station2StationContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class Station2StationPresenter @Inject constructor(model: Station2StationContract.Model, rootView: Station2StationContract.View) :
    BasePresenter<Station2StationContract.Model, Station2StationContract.View>(model, rootView) {
    /**
     * Reading this lateinit field before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

}
