/*
 * Loads the passenger list from the model once per loadPassengers call and routes the outcome to
 * the view. The stream is composed with RxUtils.bindToLifecycle against mRootView and then
 * consumed by a ResponseSubscriber that holds the injected errorHandler, so loadPassengers must
 * not run before Dagger has filled the lateinit fields. The three callbacks map failure, success
 * and thrown errors onto separate view states.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.Passenger12306ListModel
import com.fenvolia.train.contract.mvp.Passenger12306ListView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class Passenger12306ListPresenter @Inject
constructor(model: Passenger12306ListModel, rootView: Passenger12306ListView) :
    BasePresenter<Passenger12306ListModel, Passenger12306ListView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun loadPassengers() {
        mModel.getPassenger12306List()
            .compose(RxUtils.bindToLifecycle(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<TrainPassengerResponse>>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<TrainPassengerResponse>>) {
                    // The error response reaches the view first, and only then does the empty view
                    // replace any list.
                    mRootView.onPassengerListError(responseBaseModel)
                    mRootView.showEmptyView()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<TrainPassengerResponse>>) {
                    // Null data skips the whole block and leaves the view as it was; for example,
                    // an empty list shows the empty view, while three entries go to
                    // queryPassengerListSuccess.
                    responseBaseModel.data?.apply {
                        if (isNotEmpty())
                            mRootView.queryPassengerListSuccess(this)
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

    override fun onDestroy() {
        super.onDestroy()
    }
}
