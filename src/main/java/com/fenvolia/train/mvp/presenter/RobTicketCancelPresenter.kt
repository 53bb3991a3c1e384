/*
 * Presenter for the ticket-cancel screen with no behaviour beyond BasePresenter. It stores the
 * model and view and receives the injected services, but it issues no requests and calls nothing
 * on the view.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.IRobTicketCancelView
import com.fenvolia.train.core.contract.RobTicketCancelContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class RobTicketCancelPresenter @Inject
/**
 * The view type is IRobTicketCancelView itself rather than a View nested in
 * RobTicketCancelContract, so BasePresenter's view parameter is typed on that interface.
 */
constructor(model: RobTicketCancelContract.Model, rootView: IRobTicketCancelView) :
    BasePresenter<RobTicketCancelContract.Model, IRobTicketCancelView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler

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
