/*
 * Backs the add-luggage screen. It gates the photo picker and the camera behind permission
 * requests, uploads the chosen photos, loads an existing luggage record and sends a new one. Each
 * network result comes back through a ResponseSubscriber, whose onSuccess or onFailure calls
 * LuggageView. uploadPhotos stores nothing itself: it passes the returned list to the view's
 * submitLuggage. Sending the record is a separate call to addBaggage with a BaggageIncRequest.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.BaggageIncRequest
import com.fenvolia.train.app.entity.response.BaggageDetailResponse
import com.fenvolia.train.app.entity.response.BaggageIncResponse
import com.fenvolia.train.app.utils.AlbumPermissionUtils
import com.fenvolia.train.app.utils.BaggageRepository
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.api.LuggageModel
import com.fenvolia.train.contract.api.LuggageView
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
class AddLuggagePresenter @Inject
constructor(model: LuggageModel, rootView: LuggageView) :
    BasePresenter<LuggageModel, LuggageView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    // In this presenter the picker is opened only from the callback given to AlbumPermissionUtils,
    // so opening it always goes through the permission request first.
    fun checkAlbumPermission() {
        AlbumPermissionUtils.requestAlbumPermission(mApplication, mRootView.getFragment(), mErrorHandler) {  mRootView.openPhotoPicker() }
    }

    // Same pattern as checkAlbumPermission, but for the camera: takePhotoFromCamera runs from the
    // permission callback.
    fun checkCameraPermission() {
        AlbumPermissionUtils.requestCameraPermission(mApplication, mRootView.getFragment(), mErrorHandler) {  mRootView.takePhotoFromCamera() }
    }

    fun addBaggage(inc: BaggageIncRequest){
        // The request runs on the io scheduler and its result is observed on the main thread. The
        // lifecycle binding ties the subscription to the view, so it ends with the view.
        mModel.addBaggage(inc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<BaggageIncResponse>>(mErrorHandler) {
            override fun onSuccess(responseBaseModel: BaseResponse<BaggageIncResponse>) {
                // data is asserted non-null here, unlike loadBaggageDetail, which checks it first.
                mRootView.showAddSuccess(responseBaseModel.data!!)
            }

            override fun onFailure(responseBaseModel: BaseResponse<BaggageIncResponse>) {
                mRootView.showMessage(responseBaseModel.msg.toString())
            }
        })
    }

    // Fetches through BaggageRepository rather than mModel, using both ids. A successful response
    // with null data reaches the view as nothing at all, neither a detail nor a message.
    fun loadBaggageDetail(baggageId: Long, orderId:Long) {
        BaggageRepository.getBaggageDetail(mApplication, baggageId, orderId)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(object :ResponseSubscriber<BaseResponse<BaggageDetailResponse>>(mErrorHandler){
                    override fun onSuccess(responseBaseModel: BaseResponse<BaggageDetailResponse>) {
                        if (responseBaseModel.data!=null){
                            mRootView.showBaggageDetail(responseBaseModel.data!!)
                        }
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<BaggageDetailResponse>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }

                })
    }

    // Only the entries that AlbumPermissionUtils.filterPhotos keeps are uploaded. If none are
    // kept, an empty entry is appended to the caller's list, the view shows a prompt asking for at
    // least one photo, and no request is made.
    fun uploadPhotos(context: Context, photos: ArrayList<String>) {
        if (AlbumPermissionUtils.filterPhotos(photos).isEmpty()){
            photos.add("")
            mRootView.showMessage("您还未上传图片，最少上传一张！")
            return
        }
        // The fixed string is passed as given to uploadImages, together with the filtered paths.
        AlbumPermissionUtils.uploadImages(context, "gl_lost_xlk_order", AlbumPermissionUtils.filterPhotos(photos))
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<String>>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<String>>) {
                        // A non-empty result list is handed to submitLuggage. Otherwise the
                        // response message is shown and nothing is submitted.
                        if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                            mRootView.submitLuggage(responseBaseModel.data!!)
                        } else {
                            mRootView.showMessage(responseBaseModel.msg)
                        }
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<ArrayList<String>>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }
                })

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
