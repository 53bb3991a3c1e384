/*
 * The model loads the delivery companies, prices a delivery and places an express order. The view
 * receives the lost item's detail, the companies, the addresses, a price and, after an order, its
 * numeric id for payment. It also shows an add-address prompt, a slow-network error and a notice
 * that the item was deleted.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.request.DeliveryPriceRequest
import com.fenvolia.train.app.entity.request.ExpressOrderRequest
import com.fenvolia.train.app.entity.response.DeliveryPriceResponse
import com.fenvolia.train.app.entity.response.DeliveryResponse
import com.fenvolia.train.app.entity.response.ExpressOrderResponse
import com.fenvolia.train.app.entity.response.LostDetailResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.math.BigDecimal

/** 失物邮寄: the view PostLostArticleFragment shows and PostLostArticlePresenter drives */
interface PostLostArticleView : IView {
    fun showLostDetail(lostDetailResponse: LostDetailResponse)

    fun navigateToPay(orderId: Long)

    /**
     * The price is a BigDecimal so that money keeps exact decimal digits, with no binary
     * floating-point error.
     */
    fun showPrice(price: BigDecimal)

    fun showAddAddressView()

    fun showAddressList(list: ArrayList<AddressListResponse>)

    fun showDeliveryCompanies(list: ArrayList<DeliveryResponse>)

    fun showNetSlowError()

    fun onLostDeleted()
}

interface PostLostArticleModelContract : IModel {
    fun getDeliveries(): Observable<BaseResponse<ArrayList<DeliveryResponse>>>

    fun getDeliveryPrice(deliveryPriceRequest: DeliveryPriceRequest): Observable<BaseResponse<DeliveryPriceResponse>>

    fun postExpressOrder(expressOrderRequest: ExpressOrderRequest): Observable<BaseResponse<ExpressOrderResponse>>
}
