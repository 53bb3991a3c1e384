/*
 * Backs a fragment screen for creating or editing a lost-item record. It loads an existing record,
 * the category, location-level and property option lists, and train information, and it saves,
 * updates or removes the record. Every method starts a request, composes it with the transformer
 * RxUtils.bindToLifecycle builds from mRootView, and subscribes a ResponseSubscriber that reports
 * failure and success through matching view methods. Requests that need a Context go through
 * BleDeviceUtils.BaggageRepository, and the rest go through the injected model. The presenter
 * keeps no state beyond its injected fields.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.LostIncRequest
import com.fenvolia.train.app.entity.request.LostUpdateRequest
import com.fenvolia.train.app.entity.request.TrainInfoRequest
import com.fenvolia.train.app.entity.response.CategoryBoxResponse
import com.fenvolia.train.app.entity.response.LocLevelChildResponse
import com.fenvolia.train.app.entity.response.LocLevelResponse
import com.fenvolia.train.app.entity.response.LostDetailResponse
import com.fenvolia.train.app.entity.response.LostIncResponse
import com.fenvolia.train.app.entity.response.PropListResponse
import com.fenvolia.train.app.entity.response.TrainInfoResponse
import com.fenvolia.train.app.utils.BleDeviceUtils
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.CreateLostInfoContractModel
import com.fenvolia.train.core.contract.CreateLostInfoView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import java.util.ArrayList
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class CreateLostInfoPresenter(model: CreateLostInfoContractModel, rootView: CreateLostInfoView) :
    BasePresenter<CreateLostInfoContractModel, CreateLostInfoView>(model, rootView) {

    /**
     * Each subscriber below is built with this handler, so injection must happen before any
     * request method is called; an earlier read throws UninitializedPropertyAccessException.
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
     * The detail lookup takes a Context because it goes through BleDeviceUtils.BaggageRepository
     * rather than mModel; on success a null data field means showLostDetail is not called at all.
     */
    fun getLostDetail(context: Context,id: Long,userId: Long){
        BleDeviceUtils.BaggageRepository.getLostDetail(
            context,
            id,
            userId
        ).compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<LostDetailResponse>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<LostDetailResponse>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<LostDetailResponse>) {
                    responseBaseModel.data?.let { mRootView.showLostDetail(it) }
                }
            })
    }
    /**
     * The data?.let in the success branch passes any non-null list to the view, even an empty one;
     * only a null data field skips showCategoryBoxes.
     */
    fun getCategoryBoxes(){
        mModel.getCategoryBoxes().compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<CategoryBoxResponse>>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<CategoryBoxResponse>>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<CategoryBoxResponse>>) {
                    responseBaseModel.data?.let { mRootView.showCategoryBoxes(it) }
                }
            })
    }
    /**
     * On success removal closes the page without reading the Any? body; on failure the page stays
     * open and only the msg is shown.
     */
    fun removeLostInfo(context: Context,id: Long,userId: Long){
        BleDeviceUtils.BaggageRepository.removeLostInfo(
            context,
            id,
            userId
        ).compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any?>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Any?>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Any?>) {
                    mRootView.closePage()
                }

            })
    }

    fun getLocLevels(){
        mModel.getLocLevels().compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<LocLevelResponse>>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<LocLevelResponse>>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<LocLevelResponse>>) {
                    responseBaseModel.data?.let { mRootView.showLocLevels(it) }
                }
            })
    }
    /**
     * The id goes to the model as is, and nothing here checks that it came from an earlier
     * getLocLevels result.
     */
    fun getLocLevelChildren(id:Long){
        mModel.getLocLevelChildren(id).compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<LocLevelChildResponse>>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<LocLevelChildResponse>>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<LocLevelChildResponse>>) {
                    responseBaseModel.data?.let { mRootView.showLocLevelChildren(it) }
                }
            })
    }
    /**
     * On creation the saved record's LostIncResponse goes to onLostIncSuccess, whereas
     * updateLostInfo below discards the same response type.
     */
    fun addLostInfo(lostInc: LostIncRequest){
        mModel.saveLostInc(lostInc).compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<LostIncResponse>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<LostIncResponse>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<LostIncResponse>) {
                    responseBaseModel.data?.let { mRootView.onLostIncSuccess(it) }
                }
            })
    }
    fun updateLostInfo(lostUpdate: LostUpdateRequest){
        mModel.updateLost(lostUpdate).compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<LostIncResponse>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<LostIncResponse>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }
                // Navigation does not read data, so it goes ahead even when the response data is
                // null.
                override fun onSuccess(responseBaseModel: BaseResponse<LostIncResponse>) {
                    mRootView.jumpToPostArticle()
                }
            })
    }

    /**
     * The type value goes to the model unchanged; a non-null list, even an empty one, reaches
     * showPropList.
     */
    fun getPropList(type:Long){
        mModel.getPropList(type).compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<PropListResponse>>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<PropListResponse>>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<PropListResponse>>) {
                    responseBaseModel.data?.let { mRootView.showPropList(it) }
                }
            })
    }

    /**
     * Three outcomes instead of two: a failed response opens the failure dialog, and so does a
     * success whose data or data.trainCode is null, while a thrown error shows a fixed prompt
     * text. For example, a success with data present but trainCode null takes the else branch.
     */
    fun queryTrainInfo(trainInfoRequest: TrainInfoRequest) {
        mModel.getTrainInfo(trainInfoRequest).compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<TrainInfoResponse>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<TrainInfoResponse>) {
                    mRootView.showTrainInfoFailDialog()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<TrainInfoResponse>) {
                    // data is read again through !! in the next line because the compiler cannot
                    // smart-cast a property of another object after this null check.
                    if (responseBaseModel.data != null && responseBaseModel.data?.trainCode != null) {
                        mRootView.showTrainInfoDialog(responseBaseModel.data!!)
                    }else{
                        mRootView.showTrainInfoFailDialog()
                    }
                }

                // This override makes a thrown Throwable end in a message on the view rather than
                // either dialog; the Throwable itself is not inspected.
                override fun onError(t: Throwable) {
                    mRootView.showMessage("请输入正确的车次信息")
                }
            })
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
