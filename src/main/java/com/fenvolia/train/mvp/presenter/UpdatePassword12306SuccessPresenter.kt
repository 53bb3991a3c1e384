/*
 * Presenter for the UpdatePassword12306Success screen that declares no methods. It relies on
 * BasePresenter holding the given model and view, plus four field-injected dependencies that
 * nothing in this class reads.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.UpdatePassword12306SuccessContract
import com.fenvolia.train.core.contract.UpdatePassword12306SuccessView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class UpdatePassword12306SuccessPresenter
@Inject
constructor(model: UpdatePassword12306SuccessContract, rootView: UpdatePassword12306SuccessView) :
    BasePresenter<UpdatePassword12306SuccessContract, UpdatePassword12306SuccessView>(model, rootView) {

    // These are injected after the constructor returns, so none of them can be used during
    // construction without throwing UninitializedPropertyAccessException.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

}
