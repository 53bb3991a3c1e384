/*
 * Backs the screen for entering return shipping details. It loads an after-sale record through
 * AppStateCache, loads a list of shipping companies from the model, and saves the entered
 * logistics through the model. All three calls share one chain shape: the work runs on the io
 * scheduler and the results arrive on the main thread. A loading indicator is shown at
 * subscription and hidden when the stream ends, and disposal is tied to the view lifecycle.
 * Failures go to onFail with the server message, and a successful save moves the view to the
 * refund details.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.SaveLogisticsRequest
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.app.entity.response.FedexResponse
import com.fenvolia.train.app.utils.AppStateCache
import com.fenvolia.train.core.contract.EditLogisticsContractModel
import com.fenvolia.train.core.contract.EditLogisticsInfoView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class EditLogisticsInfoPresenter @Inject
constructor(model: EditLogisticsContractModel, rootView: EditLogisticsInfoView) :
    BasePresenter<EditLogisticsContractModel, EditLogisticsInfoView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application


    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager


    fun loadAftersaleInfo(aftersaleId: Long) {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls
        // subscribe, not on io. doFinally sits above the lifecycle binding, so hideLoading also
        // runs when the lifecycle disposes the stream, not only on success or error.
        AppStateCache.getAftersaleInfo(mApplication, aftersaleId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView?.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<AftersaleResponse>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<AftersaleResponse>) {
                    mRootView.onFail(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<AftersaleResponse>) {
                    // A successful response with null data shows nothing; only the loading
                    // indicator is cleared.
                    if(responseBaseModel.data!=null){
                        mRootView.showAftersaleInfo(responseBaseModel.data!!)
                    }
                }

            })
    }

    // The request object is passed to the model as given; no field checks happen here.
    fun saveLogisticsInfo(saveLogisticsRequest: SaveLogisticsRequest) {
        mModel.saveLogistics(saveLogisticsRequest)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView?.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<String>) {
                    mRootView.onFail(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<String>) {
                    // The String payload is not read; a successful response alone triggers the
                    // navigation.
                    mRootView.navigateToRefundDetails()
                }

            })
    }

    fun loadFedexList(){
        mModel.getFedexList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe{mRootView?.showLoading()}
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView?.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object :ResponseSubscriber<BaseResponse<ArrayList<FedexResponse>>>(mErrorHandler){
                    override fun onFailure(responseBaseModel: BaseResponse<ArrayList<FedexResponse>>) {
                        mRootView.onFail(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<FedexResponse>>) {
                        // Same null guard as loadAftersaleInfo: a success with null data leaves
                        // the picker unshown.
                        if(responseBaseModel.data!=null){
                            mRootView.showCompanyPicker(responseBaseModel.data!!)
                        }
                    }

                })
    }


    // Only delegates to BasePresenter; this presenter keeps no extra state to release.
    override fun onDestroy() {
        super.onDestroy()
    }
}
