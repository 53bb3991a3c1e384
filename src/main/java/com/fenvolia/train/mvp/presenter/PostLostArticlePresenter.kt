/*
 * Backs the screen for posting a lost article and sending it back by mail: it loads the article's
 * detail, the passenger's addresses and the delivery companies, deletes an article, quotes postage
 * and creates the express order. Each method builds one Observable from the model or a static
 * helper, binds it to the view's lifecycle and subscribes with a ResponseSubscriber that reports
 * back to the view. The methods share no state beyond the injected fields, so each request stands
 * alone.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.request.AddressListRequest
import com.fenvolia.train.app.entity.request.DeliveryPriceRequest
import com.fenvolia.train.app.entity.request.ExpressOrderRequest
import com.fenvolia.train.app.entity.response.DeliveryPriceResponse
import com.fenvolia.train.app.entity.response.DeliveryResponse
import com.fenvolia.train.app.entity.response.ExpressOrderResponse
import com.fenvolia.train.app.entity.response.LostDetailResponse
import com.fenvolia.train.app.utils.BaggageRepository
import com.fenvolia.train.app.utils.CityRequestHelper
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.PostLostArticleModelContract
import com.fenvolia.train.core.contract.PostLostArticleView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import io.reactivex.Observable
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

/**
 * 发布失物页面Presenter。
 */
@FragmentScope
class PostLostArticlePresenter @Inject constructor(model: PostLostArticleModelContract, rootView: PostLostArticleView) :
    BasePresenter<PostLostArticleModelContract, PostLostArticleView>(model, rootView) {
    
    /**
     * Handed to every ResponseSubscriber here; fetchDeliveryPrice overrides onError, so its stream
     * errors skip whatever the base subscriber does with this handler.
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
     * 获取失物详情
     */
    fun fetchLostDetail(context: Context, passengerId: Long, lostId: Long) {
        // The detail comes from a static helper rather than mModel and is keyed by both passenger
        // and article id.
        val detailUpload = BaggageRepository.fetchLostDetail(context, passengerId, lostId)
        
        detailUpload
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<LostDetailResponse>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<LostDetailResponse>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }
                
                override fun onSuccess(responseBaseModel: BaseResponse<LostDetailResponse>) {
                    mRootView.showLostDetail(responseBaseModel.data!!)
                }
            })
    }
    
    /**
     * 获取地址列表
     */
    fun fetchAddressList(context: Context, addressListRequest: AddressListRequest) {
        val addressListUpload: Observable<BaseResponse<ArrayList<AddressListResponse>>> =
            CityRequestHelper.fetchAddressList(context, addressListRequest)

        
        addressListUpload
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<AddressListResponse>>>(mErrorHandler) {
                // A failed address request is handled like an empty list: the view offers to add
                // an address instead of showing an error.
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<AddressListResponse>>) {
                    mRootView.showAddAddressView()
                }
                
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<AddressListResponse>>) {
                    // An empty list also leads to the add-address view, so showAddressList only
                    // ever receives at least one address.
                    if (responseBaseModel.data!!.isNotEmpty()) {
                        mRootView.showAddressList(responseBaseModel.data!!)
                    } else {
                        mRootView.showAddAddressView()
                    }
                }
            })
    }
    
    /**
     * 删除失物
     */
    fun deleteLostArticle(context: Context, passengerId: Long, lostId: Long) {
        val deleteUpload = BaggageRepository.deleteLostArticle(context, passengerId, lostId)
        
        deleteUpload
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any?>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Any?>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }
                
                override fun onSuccess(responseBaseModel: BaseResponse<Any?>) {
                    // No payload is read on success; the view is only told that the deletion
                    // finished.
                    mRootView.onLostDeleted()
                }
            })
    }

    /**
     * 获取邮寄运费，失败时最多重试3次。
     */
    fun fetchDeliveryPrice(deliveryPriceRequest: DeliveryPriceRequest) {
        // retryWhen resubscribes only on error signals, up to 3 more attempts 2 seconds apart, so
        // a response that arrives, even one routed to onFailure, is never retried.
        val priceUpload = mModel.getDeliveryPrice(deliveryPriceRequest)
            .retryWhen(RetryWithDelay(3, 2))

        priceUpload
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<DeliveryPriceResponse>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<DeliveryPriceResponse>) {
                    mRootView.showNetSlowError()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<DeliveryPriceResponse>) {
                    // A success without a fee ends the same way as a failure, so the view sees
                    // either a price or the one slow-network error.
                    if (responseBaseModel.data?.fee != null) {
                        mRootView.showPrice(responseBaseModel.data?.fee!!)
                    } else {
                        mRootView.showNetSlowError()
                    }
                }

                // Overriding onError without calling super sends errors that outlast the retries
                // to the slow-network message instead of the base handling.
                override fun onError(t: Throwable) {
                    mRootView.showNetSlowError()
                }
            })
    }

    /**
     * 创建邮寄订单。
     */
    fun createExpressOrder(lostId: Long) {
        val orderUpload = mModel.postExpressOrder(ExpressOrderRequest(lostId))

        orderUpload
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ExpressOrderResponse>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<ExpressOrderResponse>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<ExpressOrderResponse>) {
                    // The view starts payment with the order id from a successful response.
                    mRootView.navigateToPay(responseBaseModel.data?.orderId!!)
                }
            })
    }

    /**
     * 获取配送方式列表。
     */
    fun fetchDeliveryList() {
        val deliveryUpload = mModel.getDeliveries()

        deliveryUpload
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<DeliveryResponse>>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<DeliveryResponse>>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<DeliveryResponse>>) {
                    // The company list goes to the view as it is, whether empty or not.
                    mRootView.showDeliveryCompanies(responseBaseModel.data!!)
                }
            })
    }
}
