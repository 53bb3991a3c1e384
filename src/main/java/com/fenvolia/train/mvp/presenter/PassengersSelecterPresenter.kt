/*
 * Loads the passengers available for selection and switches the view between its list, empty and
 * refresh states. loadPassengers binds the model call to the view through RxUtils.bindToLifecycle
 * and consumes it with a ResponseSubscriber built from the injected errorHandler, which must
 * already be set. Failure messages go straight to a toast through ToastUtils rather than through
 * the view.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.PassengersSelecterModel
import com.fenvolia.train.contract.mvp.PassengersSelecterView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class PassengersSelecterPresenter @Inject
constructor(model: PassengersSelecterModel, rootView: PassengersSelecterView) :
    BasePresenter<PassengersSelecterModel, PassengersSelecterView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun loadPassengers() {
        // Each call issues a fresh request, with no paging or caching in this presenter.
        mModel.getPassengers()
            .compose(RxUtils.bindToLifecycle(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<TrainPassengerResponse>>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<TrainPassengerResponse>>) {
                    // Order here: the msg goes to ToastUtils.showShort, then the empty view, then
                    // onPassengersLoadFailed.
                    ToastUtils.showShort(responseBaseModel.msg)
                    mRootView.showEmptyView()
                    // The sequence actually ends with finishRefresh, which this class calls only
                    // on the failure path.
                    mRootView.finishRefresh()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<TrainPassengerResponse>>) {
                    // Any data CollectionUtils.isNotEmpty rejects leads to the empty view instead of the list.
                    if (CollectionUtils.isNotEmpty(responseBaseModel.data)) {
                        // The view is switched to its success state before showPassengers receives
                        // the list.
                        mRootView.showSuccess()
                        // If CollectionUtils.isNotEmpty accepts null data, the !! throws NullPointerException.
                        mRootView.showPassengers(responseBaseModel.data!!)
                    } else
                        mRootView.showEmptyView()
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
