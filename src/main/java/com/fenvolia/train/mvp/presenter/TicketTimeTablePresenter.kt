/*
 * Presenter for the ticket timetable screen. Its only behaviour is the lifecycle it inherits,
 * because its single override just calls BasePresenter.onDestroy.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.feature.contract.TicketTimeTableContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class TicketTimeTablePresenter(model: TicketTimeTableContract.Model, rootView: TicketTimeTableContract.View) :
        BasePresenter<TicketTimeTableContract.Model, TicketTimeTableContract.View>(model, rootView) {
    /**
     * These lateinit fields are never assigned here. They must be set from outside before any
     * read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mErrorHandler: RxErrorHandler
    lateinit var application: Application
    lateinit var imageLoader: ImageLoader
    lateinit var appManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}
