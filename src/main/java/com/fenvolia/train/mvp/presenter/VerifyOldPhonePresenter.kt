/*
 * Presenter for the old-phone verification screen that holds its model, view and injected helpers
 * but starts no requests of its own. onDestroy only hands off to BasePresenter, so all cleanup is
 * the base class's.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.base.contract.VerifyOldPhoneContract
import com.fenvolia.train.base.contract.VerifyOldPhoneView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class VerifyOldPhonePresenter @Inject constructor(model:VerifyOldPhoneContract,rootView:VerifyOldPhoneView):BasePresenter<VerifyOldPhoneContract,VerifyOldPhoneView>(model,rootView) {

    @Inject
    lateinit var errorHandler:RxErrorHandler
    @Inject
    lateinit var application:Application
    @Inject
    lateinit var imageLoader:ImageLoader
    @Inject
    lateinit var appManager:AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}
