/*
 * Fetches QR-code info for a baggage view and uploads selected photos, reporting both outcomes to
 * BaggageView. loadQrcodeInfo builds its service with obtainRetrofitService2 and uploadPhotos goes
 * through AlbumPermissionUtils, so neither uses mModel. The upload first turns image paths into
 * multipart parts and sends a request only when at least one part results. Responses pass through
 * RxUtils.applySchedulers into ResponseSubscriber callbacks.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QrcodeInfoRequest
import com.fenvolia.train.app.entity.response.QrcodeInfoResponse
import com.fenvolia.train.app.utils.AlbumPermissionUtils
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.app.utils.obtainRetrofitService2
import com.fenvolia.train.core.contract.OneSelfLaggageContractModel
import com.fenvolia.train.core.contract.BaggageView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.mvp.model.BleService2
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class OneSelfLaggagePresenter @Inject constructor(model: OneSelfLaggageContractModel, rootView: BaggageView) :
    BasePresenter<OneSelfLaggageContractModel, BaggageView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun loadQrcodeInfo(qrcodeInfoRequest: QrcodeInfoRequest) {
        obtainRetrofitService2(BleService2::class.java)
            .getQrcodeInfo(qrcodeInfoRequest)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<QrcodeInfoResponse>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<QrcodeInfoResponse>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<QrcodeInfoResponse>) {
                    // A success with null data makes no view call; non-null data is handed to
                    // showQrcodeInfo as it is.
                    responseBaseModel.data?.run {
                        mRootView.showQrcodeInfo(this)
                    }
                }
            })
    }

    fun uploadPhotos(context: Context, imagePathList: ArrayList<String>) {
        // The emptiness check runs on the converted parts, not on imagePathList, so paths that
        // yield no parts also stop the upload here.
        val files = AlbumPermissionUtils.toMultipartParts(imagePathList)
        if (CollectionUtils.isEmpty(files)) {
            mRootView.showMessage("您还未上传图片，最少上传一张！")
            return
        }
        // The fixed string is passed through unchanged along with the parts; errors fall to
        // ResponseSubscriber's default onError because it is not overridden.
        AlbumPermissionUtils.uploadPhotos(context, "gl_lost_xlk_order", files)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<String>>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<String>>) {
                    // A success with no returned strings is treated like a failure: the message is
                    // shown and onImagesSelected is skipped.
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.onImagesSelected(responseBaseModel.data!!)
                    }else {
                        mRootView.showMessage(responseBaseModel.msg)
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<String>>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }
            })
    }

    /**
     * Adds no cleanup beyond BasePresenter's own.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
