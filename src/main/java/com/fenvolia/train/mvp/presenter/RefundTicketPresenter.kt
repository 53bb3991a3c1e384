/*
 * Fragment-scoped presenter that pairs a RefundTicketContract model with a RefundTicketView and
 * makes no requests of its own. Dagger sets its error handler, Application, image loader and app
 * manager after construction, so these fields are usable only once injection has run.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application

import com.fenvolia.train.core.contract.RefundTicketContract
import com.fenvolia.train.core.contract.RefundTicketView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class RefundTicketPresenter @Inject constructor(model: RefundTicketContract, rootView: RefundTicketView) :
        BasePresenter<RefundTicketContract, RefundTicketView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * This override only calls the base implementation. Any cleanup added here should go after
     * that call.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
