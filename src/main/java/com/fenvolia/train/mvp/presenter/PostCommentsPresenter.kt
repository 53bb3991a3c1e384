/*
 * Drives the post-comment screen: it gates the album and camera actions behind permission
 * requests, uploads any chosen photos and submits the evaluation order. The view calls
 * uploadEvaluationPhotos first, which hands control back through submit or submitWithImages, and
 * later calls submitEvaluation, whose success opens the comment details. Every network result goes
 * to a ResponseSubscriber built with the injected error handler, which splits responses into
 * onSuccess and onFailure.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.EvaluationOrderRequest
import com.fenvolia.train.app.utils.AlbumPermissionUtils
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.PostCommentsModelContract
import com.fenvolia.train.core.contract.PostCommentsView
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

/**
 * 发布评论页面Presenter
 */
@FragmentScope
class PostCommentsPresenter @Inject constructor(model: PostCommentsModelContract, rootView: PostCommentsView) :
    BasePresenter<PostCommentsModelContract, PostCommentsView>(model, rootView) {
    
    /**
     * Filled by Dagger field injection after the constructor runs, so it cannot be read during
     * construction; every subscriber and permission request here receives it.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    
    @Inject
    lateinit var mApplication: Application
    
    @Inject
    lateinit var imageLoader: ImageLoader
    
    @Inject
    lateinit var appManager: AppManager
    
    override fun onDestroy() {
        super.onDestroy()
    }
    
    /**
     * 检查相册权限
     */
    fun checkAlbumPermission() {
        // The trailing lambda is the continuation given to the permission helper, and the view's
        // photo action is reached only through it.
        AlbumPermissionUtils.requestAlbumPermission(
            mApplication,
            mRootView.getFragment(),
            mErrorHandler
        ) {
            mRootView.onAddPhotoClick()
        }
    }
    
    /**
     * 检查相机权限
     */
    fun checkCameraPermission() {
        AlbumPermissionUtils.requestCameraPermission(
            mApplication,
            mRootView.getFragment(),
            mErrorHandler
        ) {
            mRootView.openCamera()
        }
    }
    
    /**
     * 上传评价图片
     */
    fun uploadEvaluationPhotos(context: Context, photos: ArrayList<String>) {
        val filteredPhotoList = AlbumPermissionUtils.filterPhotos(photos)
        
        // With no photos left after filtering, nothing is uploaded: an empty string is appended to
        // the caller's list and the view submits directly.
        if (filteredPhotoList.isEmpty()) {
            photos.add("")
            mRootView.submit()
            return
        }
        
        // Folder name for evaluation images, passed unchanged to the upload helper.
        val fileDirectory = "gl_product_evaluation"
        val files = AlbumPermissionUtils.filterPhotos(photos)
        
        val imageUpload = AlbumPermissionUtils.uploadImages(context, fileDirectory, files)
        
        imageUpload
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<String>>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<String>>) {
                    mRootView.showMessage(responseBaseModel.msg.toString())
                }
                
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<String>>) {
                    // ArmsUtils.isEmpty covers both null and an empty list, so submitWithImages is
                    // reached only with at least one URL, and a success without URLs just shows
                    // its message.
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.submitWithImages(responseBaseModel.data!!)
                    } else {
                        mRootView.showMessage(responseBaseModel.msg.toString())
                    }
                }
            })
    }
    
    /**
     * 提交评价
     */
    fun submitEvaluation(evaluationOrderRequest: EvaluationOrderRequest) {
        // Loading is shown when the request is subscribed and hidden in doFinally, which runs
        // after success, error or disposal. observeOn moves the callbacks to the main thread,
        // where the view may be touched.
        mModel.postComments(evaluationOrderRequest)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mRootView?.showLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView?.hideLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showMessage(responseBaseModel.msg.toString())
                }
                
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView.openCommentDetails()
                }
            })
    }
}
