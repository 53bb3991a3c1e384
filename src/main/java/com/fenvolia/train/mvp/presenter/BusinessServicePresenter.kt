/*
 * Fragment-scoped presenter pairing BusinessServiceContract with BusinessServiceView. It adds no
 * behaviour beyond BasePresenter and only holds injected helpers.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.module.contract.BusinessServiceContract
import com.fenvolia.train.module.contract.BusinessServiceView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class BusinessServicePresenter : BasePresenter<BusinessServiceContract, BusinessServiceView> {

    constructor(model: BusinessServiceContract, rootView: BusinessServiceView) : super(model, rootView)

    /**
     * These lateinit fields are filled by injection after the constructor runs, and reading one
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}
