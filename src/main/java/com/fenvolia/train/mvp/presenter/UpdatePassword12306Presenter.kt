/*
 * Presenter for the UpdatePassword12306 screen with no methods of its own. Its only behaviour
 * comes from BasePresenter, which holds the model and view passed to the constructor, while four
 * fields are injected.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.UpdatePassword12306Contract
import com.fenvolia.train.core.contract.UpdatePassword12306View
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class UpdatePassword12306Presenter
@Inject
constructor(model: UpdatePassword12306Contract, rootView: UpdatePassword12306View) :
    BasePresenter<UpdatePassword12306Contract, UpdatePassword12306View>(model, rootView) {

    // These lateinit fields are filled after construction, so reading one before injection throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

}
