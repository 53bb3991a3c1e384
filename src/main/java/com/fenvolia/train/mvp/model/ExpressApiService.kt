package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.DeliveryPriceRequest
import com.fenvolia.train.app.entity.request.ExpressOrderRequest
import com.fenvolia.train.app.entity.response.DeliveryPriceResponse
import com.fenvolia.train.app.entity.response.DeliveryResponse
import com.fenvolia.train.app.entity.response.ExpressOrderResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The older generation's ExpressApiService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface ExpressApiService {
    @GET("v1/fedex/app/delivery/list")
    fun deliveryList(): Observable<BaseResponse<ArrayList<DeliveryResponse>>>

    @POST("v1/fedex/app/delivery/price")
    fun deliveryPrice(@Body deliveryPriceRequest: DeliveryPriceRequest): Observable<BaseResponse<DeliveryPriceResponse>>

    @POST("v1/fedex/app/order")
    fun expressOrder(@Body expressOrderRequest: ExpressOrderRequest): Observable<BaseResponse<ExpressOrderResponse>>

    @GET("v1/fedex/app/delivery/list")
    fun getDeliveries(): Observable<BaseResponse<ArrayList<DeliveryResponse>>>

    @POST("v1/fedex/app/delivery/price")
    fun getDeliveryPrice(@Body deliveryPriceRequest: DeliveryPriceRequest): Observable<BaseResponse<DeliveryPriceResponse>>

    @POST("v1/fedex/app/order")
    fun postExpressOrder(@Body expressOrderRequest: ExpressOrderRequest): Observable<BaseResponse<ExpressOrderResponse>>
}
