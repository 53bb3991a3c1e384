/*
 * Serves a product web page: it requests album permission before saving an image, and it places
 * goods orders. submitSpuOrder sends the order through the model and, on the accepted result code,
 * feeds the returned id into getOrderDetail. getOrderDetail reads the order from AppStateCache and
 * hands it to the view through onOrderSubmitted. Both network calls use the same chain: IO
 * scheduler, loading shown on subscribe and hidden in doFinally, results on the main thread, bound
 * to the view lifecycle. Failed responses, missing data and unaccepted codes all go to the view's
 * onFail with the server message.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.SpuOrderRequest
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.fenvolia.train.app.utils.AlbumPermissionUtils
import com.fenvolia.train.app.utils.AppStateCache
import com.fenvolia.train.mvp.contract.CommodityWebViewContract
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

/**
 * @Description: 商品web
 */
@FragmentScope
class CommodityWebViewPresenter
@Inject
constructor(model: CommodityWebViewContract.CommodityWebViewModel, rootView: CommodityWebViewContract.CommodityWebView) :
    BasePresenter<CommodityWebViewContract.CommodityWebViewModel, CommodityWebViewContract.CommodityWebView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    /**
     *动态申请相册权限
     */
    fun checkAlbumPermission() {
        // The view's fragment is passed as the host for the permission request, and saveImage runs
        // only when requestPermission invokes the trailing lambda.
        AlbumPermissionUtils.requestPermission(
            mApplication,
            mRootView.getFragment(),
            mErrorHandler
        ) {
            mRootView.saveImage()
        }
    }

    /**
     * 查询订单详情
     * @param type 购买类型
     */
    fun getOrderDetail(type: Int, id: Long) {
        AppStateCache
            .fetchOrderDetail(mApplication, type, id)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mRootView?.showLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView?.hideLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<OrderDetailResponse>>(mErrorHandler) {
                override fun onFail(responseBaseModel: BaseResponse<OrderDetailResponse>) {
                    mRootView.onFail(responseBaseModel.msg.toString())
                }

                override fun onSuccess(responseBaseModel: BaseResponse<OrderDetailResponse>) {
                    // Null data falls through the elvis to onFail. Otherwise the fetched order
                    // detail reaches the view as the submitted order.
                    responseBaseModel.data?.let {
                        mRootView.onOrderSubmitted(it)
                    }?:mRootView.onFail(responseBaseModel.msg.toString())
                }
            })
    }

    /**
     * 提交订单(商品)
     */
    fun submitSpuOrder(spuOrderRequest: SpuOrderRequest) {
        mModel.createSpuOrder(spuOrderRequest)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mRootView?.showLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView?.hideLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
                override fun onFail(responseBaseModel: BaseResponse<String>) {
                    mRootView.onFail(responseBaseModel.msg.toString())
                }

                override fun onSuccess(responseBaseModel: BaseResponse<String>) {
                    // Only code 100000, converted with toInt before the comparison, counts as
                    // accepted. Any other code that reaches onSuccess is reported the same way as
                    // a failure.
                    if (responseBaseModel.code.toInt() == 100000) {
                        // The data string is parsed as the id for a type 1 detail lookup. For
                        // example, code 100000 with data "123" leads to getOrderDetail(1, 123).
                        // Null data throws at !!, and non-numeric text throws
                        // NumberFormatException.
                        getOrderDetail(1, responseBaseModel.data!!.toLong())
                    } else {
                        mRootView.onFail(responseBaseModel.msg.toString())
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
