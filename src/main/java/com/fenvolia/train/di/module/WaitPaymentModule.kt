/*
 * Dagger module that builds the whole MVP triple for a fragment-scoped component. The view passed
 * in and the model bound as WaitPaymentContract feed the presenter provider. That provider adds
 * the error handler, application, image loader and app manager from the enclosing graph. All three
 * bindings are scoped, so one component holds a single presenter.
 */
package com.fenvolia.train.di.module

import android.app.Application
import com.fenvolia.train.core.contract.WaitPaymentContract
import com.fenvolia.train.core.contract.WaitPaymentView
import com.fenvolia.train.mvp.model.WaitPaymentModel
import com.fenvolia.train.mvp.presenter.WaitPaymentPresenter
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import dagger.Module
import dagger.Provides
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/** WaitPaymentFragment: its view, model and presenter */
@Module
class WaitPaymentModule(private val view: WaitPaymentView) {
    @FragmentScope
    @Provides
    fun provideWaitPaymentView(): WaitPaymentView = view

    /**
     * This binding is the model parameter the presenter provider below receives.
     */
    @FragmentScope
    @Provides
    fun provideWaitPaymentModel(model: WaitPaymentModel): WaitPaymentContract = model

    /** the presenter has no @Inject constructor; it is handed what it must hold before a request */
    @FragmentScope
    @Provides
    fun provideWaitPaymentPresenter(
        model: WaitPaymentContract,
        view: WaitPaymentView,
        errorHandler: RxErrorHandler,
        application: Application,
        imageLoader: ImageLoader,
        appManager: AppManager
    ): WaitPaymentPresenter = WaitPaymentPresenter(model, view).apply {
        // The model and view go through the constructor, and these four go through fields. They
        // are set inside apply, so Dagger returns the presenter only after all are assigned.
        mErrorHandler = errorHandler
        mApplication = application
        this.imageLoader = imageLoader
        this.appManager = appManager
    }
}
