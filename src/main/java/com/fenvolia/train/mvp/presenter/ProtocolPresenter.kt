/*
 * Connects the protocol screen's view to its model through the framework's BasePresenter and
 * defines no requests of its own. Dagger fills its four lateinit fields after the constructor
 * runs.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.ProtocolModelContract
import com.fenvolia.train.core.contract.ProtocolView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * 协议页面Presenter。
 */
@FragmentScope
class ProtocolPresenter @Inject constructor(model: ProtocolModelContract, rootView: ProtocolView) :
    BasePresenter<ProtocolModelContract, ProtocolView>(model, rootView) {
    
    @Inject
    lateinit var errorHandler: RxErrorHandler
    
    @Inject
    lateinit var application: Application
    
    @Inject
    lateinit var imageLoader: ImageLoader
    
    @Inject
    lateinit var appManager: AppManager
    
    /**
     * Does nothing beyond the base class's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
