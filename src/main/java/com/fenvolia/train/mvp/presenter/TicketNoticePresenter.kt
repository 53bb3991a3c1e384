/*
 * Presenter for the ticket notice screen. It has no request or view logic of its own and adds
 * nothing to BasePresenter's lifecycle.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.feature.contract.TicketNoticeContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class TicketNoticePresenter(model: TicketNoticeContract.Model, rootView: TicketNoticeContract.View) :
        BasePresenter<TicketNoticeContract.Model, TicketNoticeContract.View>(model, rootView) {
    /**
     * These lateinit fields are not set in this class. They must be assigned from outside before
     * they are read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mErrorHandler: RxErrorHandler
    lateinit var application: Application
    lateinit var imageLoader: ImageLoader
    lateinit var appManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}
