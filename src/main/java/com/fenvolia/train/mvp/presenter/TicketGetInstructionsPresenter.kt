/*
 * Presenter for a ticket-instructions screen that adds no behaviour of its own beyond
 * BasePresenter; it only receives injected dependencies and passes its model and view to the base
 * class.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.TicketGetInstructionsContract
import com.fenvolia.train.core.contract.TicketGetInstructionsView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class TicketGetInstructionsPresenter
@Inject
constructor(model: TicketGetInstructionsContract,rootView:TicketGetInstructionsView) : BasePresenter<TicketGetInstructionsContract,TicketGetInstructionsView>(model, rootView) {

    // Injected by field after construction, so these aren't available inside the constructor.
    @Inject lateinit var errorHandler: RxErrorHandler
    @Inject lateinit var application: Application
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var appManager: AppManager


    // Only delegates to BasePresenter's teardown.
    override fun onDestroy() {
        super.onDestroy()

    }
}
