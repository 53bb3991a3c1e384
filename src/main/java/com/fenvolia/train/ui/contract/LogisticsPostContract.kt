package com.fenvolia.train.ui.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.request.AddressListRequest
import com.fenvolia.train.app.entity.request.DeliveryPriceRequest
import com.fenvolia.train.app.entity.request.ExpressOrderRequest
import com.fenvolia.train.app.entity.response.DeliveryPriceResponse
import com.fenvolia.train.app.entity.response.DeliveryResponse
import com.fenvolia.train.app.entity.response.ExpressOrderResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.math.BigDecimal

/** 邮寄物流: the model, as the presenter names it. */
interface LogisticsPostContractModel : IModel {
    fun addressList(addressListRequest: AddressListRequest): Observable<BaseResponse<ArrayList<AddressListResponse>>>

    fun deliveryPrice(deliveryPriceRequest: DeliveryPriceRequest): Observable<BaseResponse<DeliveryPriceResponse>>

    fun deliveryList(): Observable<BaseResponse<ArrayList<DeliveryResponse>>>

    fun expressOrder(expressOrderRequest: ExpressOrderRequest): Observable<BaseResponse<ExpressOrderResponse>>
}

/** 邮寄物流: the screen, as the presenter names it. */
interface LogisticsPostContractView : IView {
    fun showAddressList(list: ArrayList<AddressListResponse>)

    /** the member has no address yet, or it could not be read */
    fun showNoAddress()

    fun showDeliveryPrice(price: BigDecimal)

    fun showDeliveryList(companyList: ArrayList<DeliveryResponse>)

    fun onDeliveryPriceFailed()

    /** the express order is placed: pay for it */
    fun startPayment(lostId: Long)
}
