/*
 * Connects a TicketChildrenExplainContract model and view through BasePresenter and takes an error
 * handler, the Application, an ImageLoader and an AppManager by field injection; it starts no
 * requests itself.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.mvp.contract.TicketChildrenExplainContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class TicketChildrenExplainPresenter @Inject constructor(model: TicketChildrenExplainContract.Model, rootView: TicketChildrenExplainContract.View) :
    BasePresenter<TicketChildrenExplainContract.Model, TicketChildrenExplainContract.View>(model, rootView) {
    /**
     * Reading this lateinit field before injection has run throws
     * UninitializedPropertyAccessException.
     */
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
