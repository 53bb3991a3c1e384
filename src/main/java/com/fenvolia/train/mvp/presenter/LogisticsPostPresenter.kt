/*
 * A presenter for the logistics posting screen that turns view requests into model calls and sends
 * each outcome back to the view. Each of its four request methods calls one model endpoint and
 * passes the resulting stream through RxUtils.applySchedulers with the view. It then subscribes
 * with a ResponseSubscriber built on the injected mErrorHandler and maps success and failure onto
 * view callbacks. The requests do not depend on each other, and no state is kept between calls
 * beyond the injected fields.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.request.AddressListRequest
import com.fenvolia.train.app.entity.request.DeliveryPriceRequest
import com.fenvolia.train.app.entity.request.ExpressOrderRequest
import com.fenvolia.train.app.entity.response.DeliveryPriceResponse
import com.fenvolia.train.app.entity.response.DeliveryResponse
import com.fenvolia.train.app.entity.response.ExpressOrderResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.ui.contract.LogisticsPostContractModel
import com.fenvolia.train.ui.contract.LogisticsPostContractView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class LogisticsPostPresenter @Inject constructor(model: LogisticsPostContractModel, rootView: LogisticsPostContractView) : BasePresenter<LogisticsPostContractModel, LogisticsPostContractView>(model, rootView) {
    /**
     * Every subscriber below is built with this handler, so it must be injected before any request
     * method runs; reading a lateinit property earlier throws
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

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The request is passed to the model unchanged, and the view ends in either showAddressList or
     * showNoAddress, depending on what comes back.
     */
    fun requestAddressList(addressListRequest: AddressListRequest) {
        mModel.addressList(addressListRequest)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<AddressListResponse>>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<AddressListResponse>>) {
                        // Only a non-empty address list reaches showAddressList. An empty
                        // list falls through to the same empty view as a failed response.
                        if (responseBaseModel.data!!.isNotEmpty()) {
                            mRootView.showAddressList(responseBaseModel.data!!)
                        } else {
                            mRootView.showNoAddress()
                        }
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<ArrayList<AddressListResponse>>) {
                        mRootView.showNoAddress()
                    }
                })
    }

    /**
     * Unlike the other requests, this one overrides onError as well, so every outcome that is not
     * a usable fee reaches the view as onDeliveryPriceFailed.
     */
    fun requestDeliveryPrice(deliveryPriceRequest: DeliveryPriceRequest) {
        mModel.deliveryPrice(deliveryPriceRequest)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<DeliveryPriceResponse>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<DeliveryPriceResponse>) {
                        mRootView.onDeliveryPriceFailed()
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<DeliveryPriceResponse>) {
                        // The fee is shown only when the response carries one. A missing fee, a
                        // failed response and a thrown error all end in onDeliveryPriceFailed.
                        if (responseBaseModel.data?.fee != null) {
                            // The safe call and !! cannot fail here, because the condition above
                            // has already checked that fee is not null.
                            mRootView.showDeliveryPrice(responseBaseModel.data?.fee!!)
                        } else {
                            mRootView.onDeliveryPriceFailed()
                        }
                    }

                    // super.onError is not called, so whatever ResponseSubscriber.onError does for
                    // the other requests is skipped here, and only the view callback runs.
                    override fun onError(t: Throwable) {
                        mRootView.onDeliveryPriceFailed()
                    }
                })
    }

    /**
     * The bare orderId is wrapped in an ExpressOrderRequest before it goes to the model.
     */
    fun requestExpressOrder(orderId: Long) {
        mModel.expressOrder(ExpressOrderRequest(orderId))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<ExpressOrderResponse>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<ExpressOrderResponse>) {
                        // The id handed to startPayment is read from the response data, not taken
                        // from the orderId argument.
                        mRootView.startPayment(responseBaseModel.data?.orderId!!)
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<ExpressOrderResponse>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }
                })
    }

    /**
     * No argument is sent, and there is no empty check here, unlike requestAddressList. An empty
     * list from a successful response goes straight to showDeliveryList.
     */
    fun requestDeliveryList() {
        mModel.deliveryList()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<DeliveryResponse>>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<DeliveryResponse>>) {
                        mRootView.showDeliveryList(responseBaseModel.data!!)
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<ArrayList<DeliveryResponse>>) {
                        mRootView.showMessage(responseBaseModel.msg.toString())
                    }
                })
    }
}
