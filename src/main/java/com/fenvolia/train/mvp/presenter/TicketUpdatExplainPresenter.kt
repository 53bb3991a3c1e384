/*
 * Presenter for the ticket change explanation screen. It sends no requests and calls nothing on
 * the view; onDestroy only runs BasePresenter's teardown.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.feature.contract.TicketUpdatExplainContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class TicketUpdatExplainPresenter(model: TicketUpdatExplainContract.Model, rootView: TicketUpdatExplainContract.View) :
        BasePresenter<TicketUpdatExplainContract.Model, TicketUpdatExplainContract.View>(model, rootView) {
    /**
     * None of these lateinit fields is assigned in this class. They must be set from outside
     * before being read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mErrorHandler: RxErrorHandler
    lateinit var application: Application
    lateinit var imageLoader: ImageLoader
    lateinit var appManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}
