/*
 * Drives a fragment screen for one baggage record: it creates an archive, loads the baggage detail
 * and updates the baggage status, passing each outcome to the view. Each method starts one
 * request, composes it with the transformer RxUtils.bindToLifecycle builds from mRootView, and
 * subscribes a ResponseSubscriber. That subscriber shows the response msg on failure and calls a
 * view method on success. Archive creation goes through BleDeviceUtils.BaggageRepository with a
 * Context; the other two requests go through the injected model.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.BaggageDetailResponse
import com.fenvolia.train.app.entity.response.BaggageUpdateResponse
import com.fenvolia.train.app.utils.BleDeviceUtils
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.CreateArchiveContractModel
import com.fenvolia.train.core.contract.CreateArchiveView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class CreateArchivePresenter(model: CreateArchiveContractModel, rootView: CreateArchiveView) :
    BasePresenter<CreateArchiveContractModel, CreateArchiveView>(model, rootView) {

    /**
     * Every ResponseSubscriber below receives this handler, so it must be injected before any
     * request method runs; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    /**
     * Success closes the page instead of showing data, because the response body is typed Any? and
     * its content is never read.
     */
    fun createArchive(context: Context, id: Long,userId:Long){
        BleDeviceUtils.BaggageRepository.createArchive(context, id,userId)
            .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(object : ResponseSubscriber<BaseResponse<Any?>>(mErrorHandler){
                override fun onFailure(responseBaseModel: BaseResponse<Any?>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Any?>) {
                    mRootView.closePage()
                }

            })
    }
    fun getBaggageDetail(id: Long,userId:Long){
        mModel.getBaggageDetail(id,userId).compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<BaggageDetailResponse>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<BaggageDetailResponse>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<BaggageDetailResponse>) {
                    mRootView.showBaggageDetail(responseBaseModel.data!!)
                }
            })
    }
    /**
     * The status value goes to the model unchanged; on success the returned BaggageUpdateResponse
     * is ignored and the view only shows its cancel result.
     */
    fun updateBaggage(id: Long, userId: Long,status:Int){
        mModel.updateBaggage(id, userId,status).compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<BaggageUpdateResponse>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<BaggageUpdateResponse>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<BaggageUpdateResponse>) {
                    mRootView.showCancelResult()
                }
            })
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
