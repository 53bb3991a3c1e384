/*
 * Presenter for the value-added service screen. Dagger constructs it with the model and view
 * contracts, which BasePresenter keeps, and then fills in the error handler, application, image
 * loader and app manager fields. It holds no screen logic of its own, and onDestroy only runs the
 * base class teardown.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket.mvp.presenter

import android.app.Application
import com.fenvolia.train.mvp.ui.fragment.home.ticket.contract.service.TicketCustomerServiceModelContract
import com.fenvolia.train.mvp.ui.fragment.home.ticket.contract.service.TicketCustomerServiceViewContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

/**
 * 本类描述：增值业务
 */
@FragmentScope
class TicketCustomerServicePresenter
@Inject
constructor(
    model: TicketCustomerServiceModelContract,
    rootView: TicketCustomerServiceViewContract
) :
    BasePresenter<TicketCustomerServiceModelContract, TicketCustomerServiceViewContract>(
        model,
        rootView
    ) {
    // These are lateinit, so reading any of them before Dagger's member injection has run throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var rxErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}
