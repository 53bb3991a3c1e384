/*
 * Handles the passenger edit screen: fetching passenger types and adding, deleting or updating one
 * passenger. Each of the four public methods runs one model call bound to the view's lifecycle
 * through RxUtils and hands the outcome to a ResponseSubscriber built with the injected
 * errorHandler, so none of them may be called before injection completes. Type loading, add and
 * update report failures through showMessage with the response msg, whereas delete reports them
 * only through deletePassengerFailed.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.PsAddRequest
import com.fenvolia.train.app.entity.request.PsDeleteRequest
import com.fenvolia.train.app.entity.request.PsUpdateRequest
import com.fenvolia.train.app.entity.response.PassengerTypeResponse
import com.fenvolia.train.app.entity.response.PsDeleteResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.PassengerAddNewModel
import com.fenvolia.train.contract.mvp.PassengerAddNewView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class PassengerAddNewPresenter @Inject
constructor(model: PassengerAddNewModel, rootView: PassengerAddNewView) :
    BasePresenter<PassengerAddNewModel, PassengerAddNewView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun loadPassengerTypes() {
        mModel.getPassengerTypes()
            .compose(RxUtils.bindToLifecycle(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<List<PassengerTypeResponse>>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<List<PassengerTypeResponse>>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<List<PassengerTypeResponse>>) {
                    responseBaseModel.data?.apply {
                        // toMutableList gives the view a new mutable list, so the view can change
                        // it without touching the response; null data shows nothing.
                        mRootView.showPassengerTypes(this.toMutableList())
                    }
                }
            })
    }

    // The PsAddRequest is sent as given, because the presenter does not check any of its fields.
    fun addPassenger(request: PsAddRequest) {
        mModel.addPassenger(request)
            .compose(RxUtils.bindToLifecycle(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                // The response payload is ignored, and reaching this callback alone counts as
                // success.
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView.addPassengerSuccess()

                }
            })
    }

    fun deletePassenger(request: PsDeleteRequest) {
        mModel.deletePassenger(request)
            .compose(RxUtils.bindToLifecycle(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<PsDeleteResponse>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<PsDeleteResponse>) {
                    mRootView.deletePassengerFailed()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<PsDeleteResponse>) {
                    // apply returns its non-null receiver, so the elvis branch runs only when data
                    // is null: a PsDeleteResponse goes to deletePassengerResult, while a null
                    // payload is reported the same way as a failed delete.
                    responseBaseModel.data?.apply {
                        mRootView.deletePassengerResult(this)
                    } ?: mRootView.deletePassengerFailed()
                }
            })
    }

    // Mirrors addPassenger: the payload is ignored, and the view is either told that the update
    // succeeded or shown the error msg.
    fun updatePassenger(request: PsUpdateRequest) {
        mModel.updatePassenger(request)
            .compose(RxUtils.bindToLifecycle(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView.updatePassengerSuccess()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
