/*
 * Connects the privacy screen's view to its model through the framework's BasePresenter and adds
 * no behaviour of its own. Its four fields are filled by Dagger field injection after
 * construction.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.PrivateModelContract
import com.fenvolia.train.core.contract.PrivateView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * 隐私页面Presenter。
 */
@FragmentScope
class PrivatePresenter @Inject constructor(model: PrivateModelContract, rootView: PrivateView) :
    BasePresenter<PrivateModelContract, PrivateView>(model, rootView) {
    
    @Inject
    lateinit var errorHandler: RxErrorHandler
    
    @Inject
    lateinit var application: Application
    
    @Inject
    lateinit var imageLoader: ImageLoader
    
    @Inject
    lateinit var appManager: AppManager
    
    /**
     * Only delegates to the base class's teardown and adds nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
