/*
 * Presenter for the ticket service protocol screen. It holds the usual injected fields but sends
 * no requests and adds nothing to BasePresenter's teardown.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.feature.contract.TicketServiceProtocolContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class TicketServiceProtocolPresenter(model: TicketServiceProtocolContract.Model, rootView: TicketServiceProtocolContract.View) :
        BasePresenter<TicketServiceProtocolContract.Model, TicketServiceProtocolContract.View>(model, rootView) {
    /**
     * Nothing in this class assigns these lateinit fields. Reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mErrorHandler: RxErrorHandler
    lateinit var application: Application
    lateinit var imageLoader: ImageLoader
    lateinit var appManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}
