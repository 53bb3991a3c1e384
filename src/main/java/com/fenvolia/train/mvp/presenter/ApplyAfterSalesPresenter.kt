/*
 * Serves the after-sale application form: permission requests that open the camera or gallery once
 * granted, and the picture upload. AlbumPermissionUtils does the permission handling and the
 * upload; this class only wires their results to the view. The upload chain runs on the io
 * scheduler, shows loading while subscribed and hands the returned addresses to onImagesSelected.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.utils.AlbumPermissionUtils
import com.fenvolia.train.contract.view.ApplyAfterSalesView
import com.fenvolia.train.mvp.contract.ApplyAfterSalesModelApi
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

/**
 * 申请售后: asks for the camera and album permissions, and uploads the picked pictures.
 */
@FragmentScope
class ApplyAfterSalesPresenter @Inject constructor(model: ApplyAfterSalesModelApi, rootView: ApplyAfterSalesView) :
    BasePresenter<ApplyAfterSalesModelApi, ApplyAfterSalesView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application

    fun requestCamera() {
        // The lambda is only the grant callback; this method passes nothing to run on refusal.
        AlbumPermissionUtils.requestCameraPermission(mApplication, mRootView.getFragment(), mErrorHandler) {
            mRootView.openCamera()
        }
    }

    fun requestGallery() {
        AlbumPermissionUtils.requestAlbumPermission(mApplication, mRootView.getFragment(), mErrorHandler) {
            mRootView.openGallery()
        }
    }

    /**
     * Uploads the local pictures of [photos] (the empty add slot is left out) and hands their
     * addresses to the view.
     */
    fun uploadImages(context: Context, photos: ArrayList<String>) {
        val files = AlbumPermissionUtils.filterLocal(photos)
        // No local file means no request: the view gets an empty list at once and no loading
        // indicator appears.
        if (files.isEmpty()) {
            mRootView.onImagesSelected(arrayListOf())
            return
        }
        AlbumPermissionUtils.uploadImages(context, "gl_product", files)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView?.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<ArrayList<String>>>(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<String>>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<String>>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<String>>) {
                    // A success carrying a null or empty list is shown to the user as a message,
                    // and onImagesSelected is not called.
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.onImagesSelected(responseBaseModel.data!!)
                    } else {
                        mRootView.showMessage(responseBaseModel.msg)
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
