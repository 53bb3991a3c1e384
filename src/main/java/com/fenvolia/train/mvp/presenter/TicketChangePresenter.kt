/*
 * Connects a TicketChangeContract model and view through BasePresenter and takes an error handler,
 * the Application, an ImageLoader and an AppManager by field injection; it starts no requests
 * itself.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.mvp.contract.TicketChangeContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class TicketChangePresenter @Inject constructor(model: TicketChangeContract.Model, rootView: TicketChangeContract.View) :
    BasePresenter<TicketChangeContract.Model, TicketChangeContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager


    /**
     * Only defers to BasePresenter, so teardown is exactly the base class's.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
