/*
 * Holds the model and OrderFailStatusView for a fragment-scoped component plus four injected
 * collaborators, and adds no requests or view updates beyond what BasePresenter provides.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.OrderFailStatusModelContract
import com.fenvolia.train.core.contract.OrderFailStatusView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class OrderFailStatusPresenter @Inject constructor(
        model: OrderFailStatusModelContract, rootView: OrderFailStatusView) : BasePresenter<OrderFailStatusModelContract, OrderFailStatusView>(model, rootView) {
    /**
     * These lateinit fields are filled by the component after construction and throw
     * UninitializedPropertyAccessException if read before injection.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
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
