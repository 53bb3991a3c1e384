/*
 * Loads an order's detail and its Fedex detail for the AlreadyShip view. Each load calls
 * OrderService and runs the request on the io scheduler. It shows loading on subscribe, switches
 * to the main thread, hides loading when the stream ends and ties the subscription to the view's
 * lifecycle. Results reach the view only through its showOrderDetail, showFedexDetail and
 * showErrorMessage methods.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.FedexDetailResponse
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.fenvolia.train.app.utils.OrderService
import com.fenvolia.train.mvp.contract.AlreadyShipModelApi
import com.fenvolia.train.mvp.contract.AlreadyShipView
import com.fenvolia.train.mvp.model.observer.ErrorHandlingObserver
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
class AlreadyShipPresenter
@Inject
constructor(model: AlreadyShipModelApi, rootView: AlreadyShipView) :
    BasePresenter<AlreadyShipModelApi, AlreadyShipView>(model, rootView) {
    // Injected after construction, like the other lateinit fields. Each ErrorHandlingObserver is
    // given mErrorHandler, and both OrderService calls are given mApplication.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun loadOrderDetail(type:Int, id:Long){
        // Because doOnSubscribe sits after subscribeOn, showLoading runs on the thread that calls
        // this method, not on the io thread. With observeOn placed before doFinally, hideLoading
        // and both callbacks are delivered on the main thread.
        OrderService.getOrderDetail(mApplication, type, id)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread()) //不管成功或者失败都需要调用
            .doFinally { mRootView?.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandlingObserver<BaseResponse<OrderDetailResponse>>(mErrorHandler) {

                override fun onFailure(responseBaseModel: BaseResponse<OrderDetailResponse>) {
                    mRootView.showErrorMessage(responseBaseModel.msg.toString())
                }

                override fun onSuccess(responseBaseModel: BaseResponse<OrderDetailResponse>) {
                    // A successful response with null data is treated like a failure and shows the
                    // message. A null msg is shown as the text null.
                    if (responseBaseModel.data != null) {
                        mRootView.showOrderDetail(responseBaseModel.data!!)
                    } else {
                        mRootView.showErrorMessage(responseBaseModel.msg.toString())
                    }

                }

            })
    }

    fun loadFedexDetail(id:Long){
        OrderService.getFedexDetail(mApplication, id)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread()) //不管成功或者失败都需要调用
            .doFinally { mRootView?.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandlingObserver<BaseResponse<FedexDetailResponse>>(mErrorHandler) {
                // Null data here is skipped without any message.
                override fun onSuccess(responseBaseModel: BaseResponse<FedexDetailResponse>) {
                    if (responseBaseModel.data != null) {
                        mRootView.showFedexDetail(responseBaseModel.data!!)
                    }
                }

                // Failures here show nothing, so the user only sees the loading indicator end.
                override fun onFailure(responseBaseModel: BaseResponse<FedexDetailResponse>) {
                }
            })

    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
