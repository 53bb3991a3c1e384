/*
 * Collects photos and submits a refund request. The album and camera checks ask the permission
 * utility for access and, once access is granted, tell the view to pick or take a photo.
 * uploadPhotos uploads only the local entries of the photo list and passes the returned paths to
 * the view, or takes the no-image path when there is nothing local. requestRefund posts a
 * RefundSalesRequest through the model; on success it records the refund state in AppStateCache
 * and then shows the detail.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.RefundSalesRequest
import com.fenvolia.train.app.utils.AlbumPermissionUtils
import com.fenvolia.train.app.utils.AppStateCache
import com.fenvolia.train.app.utils.rxSchedulerHelper
import com.fenvolia.train.core.contract.RequestRefundContract
import com.fenvolia.train.core.contract.RequestRefundView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class RequestRefundPresenter @Inject constructor(model: RequestRefundContract, rootView: RequestRefundView) :
        BasePresenter<RequestRefundContract, RequestRefundView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun checkAlbumPermission() {
        // The trailing lambda runs only when the utility grants access. It does nothing but ask
        // the view to open the image picker.
        AlbumPermissionUtils.requestAlbumPermission(mApplication,mRootView.getFragment(), mErrorHandler
        ) { mRootView.openImagePicker() }
    }

    fun checkCameraPermission() {
        AlbumPermissionUtils.requestCameraPermission(mApplication, mRootView.getFragment(), mErrorHandler
        ) { mRootView.takePhotoFromCamera() }
    }

    /**
     * photos is changed in place, so the caller's list also gains the appended entry.
     */
    fun uploadPhotos(context: Context, photos: ArrayList<String>) {
        // nothing local to upload: restore the empty entry and notify the view
        if (AlbumPermissionUtils.filterLocal(photos).isEmpty()) {
            photos.add("")
            // submitRefund is the path without images; submitRefundWithImages below is the path
            // after an upload.
            mRootView.submitRefund()
            return
        }
        // Only local entries are uploaded, with the "gl_product" argument. The chain is bound to
        // the view's lifecycle, so the stream stops when the view is destroyed.
        val disposable = AlbumPermissionUtils.uploadImages(context, "gl_product", AlbumPermissionUtils.filterLocal(photos))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    if (mRootView != null) {
                        // Loading is shown when the subscription starts and hidden in doFinally.
                        // doFinally runs after success, error or disposal, so the indicator is
                        // cleared in every case.
                        mRootView.showLoading();
                    }
                }.observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }
                .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<ArrayList<String>>>(mRootView))
        // Nothing is uploaded until this subscribe call.
        disposable.subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<String>>>(mErrorHandler) {
            override fun onFail(t: BaseResponse<ArrayList<String>>) {
                mRootView.showMessage(t.msg.toString())
            }

            override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<String>>) {
                // If ArmsUtils.isEmpty reports no uploaded paths, no refund is submitted and only
                // the message is shown.
                if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                    mRootView.submitRefundWithImages(responseBaseModel.data!!)
                } else {
                    mRootView.showMessage(responseBaseModel.msg.toString())
                }
            }
        })
    }

    fun requestRefund(refundSalesRequest: RefundSalesRequest) {
        mModel.requestRefund(refundSalesRequest)
                .compose(rxSchedulerHelper(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
                    override fun onFail(t: BaseResponse<String>) {
                        mRootView.onFail(t.msg)
                    }

                    override fun onSuccess(t: BaseResponse<String>) {
                        // Both flags are set before the view is told. Code that reads
                        // AppStateCache after showRefundDetail therefore sees the refund as
                        // submitted and pending.
                        AppStateCache.setRefundSubmitted(true)
                        AppStateCache.setRefundPending(true)
                        mRootView.showRefundDetail(t.data!!)
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
