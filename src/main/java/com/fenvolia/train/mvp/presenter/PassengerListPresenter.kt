/*
 * Loads a page of passengers and routes the result to the view, taking the page number and size
 * from a Page held for the presenter's lifetime. The model call is bound to the view through
 * RxUtils.bindToLifecycle and consumed by a ResponseSubscriber built with the injected
 * errorHandler. Unlike the sibling presenters, it does not override onDestroy, so BasePresenter's
 * version applies unchanged.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.Page
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.PassengerListModel
import com.fenvolia.train.contract.mvp.PassengerListView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class PassengerListPresenter @Inject
constructor(model: PassengerListModel, rootView: PassengerListView) :
    BasePresenter<PassengerListModel, PassengerListView>(model, rootView) {
    // This Page is only read in this class, so each loadPassengers call sends whatever currentPage
    // and itemPerPage it holds at that moment.
    private val page = Page()

    @Inject
    lateinit var errorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    fun loadPassengers() {
        // Both paging values are sent as strings; for example, currentPage 2 and itemPerPage 20
        // become the arguments "2" and "20".
        mModel.getPassengerList(page.currentPage.toString(), page.itemPerPage.toString())
            .compose(RxUtils.bindToLifecycle(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<List<TrainPassengerResponse>>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<List<TrainPassengerResponse>>) {
                    mRootView.onResponseError(responseBaseModel)
                    mRootView.showEmptyView()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<List<TrainPassengerResponse>>) {
                    // Null data leaves the view unchanged; only a non-empty list reaches
                    // queryPassengerListSuccess.
                    responseBaseModel.data?.apply {
                        if (isNotEmpty())
                            // The cast throws ClassCastException if the non-empty list is not an
                            // ArrayList.
                            mRootView.queryPassengerListSuccess(this as ArrayList<TrainPassengerResponse>)
                        else
                            mRootView.showEmptyView()
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.showErrorLoading("")
                }
            })
    }
}
