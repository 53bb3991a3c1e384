/*
 * Declares the Retrofit endpoints for connect records, switch flag, mode info, activity status,
 * location history, QR code info and the inc submission. Every call is a suspend function whose
 * result comes wrapped in ApiResponse, so callers must call it from a coroutine and unwrap the
 * response. Implementations come from NetworkApi through getBleCardService.
 */
package com.fenvolia.train.card.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.card.BleDeviceEntity
import com.fenvolia.train.commonres.bean.card.BleModeInfoResponse
import com.fenvolia.train.commonservice.card.BleIncRequest
import com.fenvolia.train.commonservice.card.BleLocationHistoryResponse
import com.fenvolia.train.commonservice.card.QrCodeInfoRequest
import com.fenvolia.train.commonservice.card.QrCodeInfoResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BleCardApi {

    @POST("v1/lost_found/app/chip_baggage/connect/record")
    suspend fun saveConnectRecord(@Body info: BleDeviceEntity): ApiResponse<Any>

    @DELETE("v1/lost_found/app/chip_baggage/connect/record/{id}")
    suspend fun deleteConnectRecord(@Path("id") id: Long): ApiResponse<Any>

    @GET("v1/lost_found/app/chip_baggage/connect/record")
    suspend fun getConnectRecords(): ApiResponse<ArrayList<BleDeviceEntity>>

    @GET("v1/lost_found/app/chip_baggage/connect/record/switch_flag")
    suspend fun getSwitchFlag(): ApiResponse<Int>

    @GET("v1/lost_found/app/chip_baggage/connect/record/model/info")
    suspend fun getModeInfo(): ApiResponse<ArrayList<BleModeInfoResponse>>

    @GET("v1/mall/app/api/activity/status")
    suspend fun getActivityStatus(): ApiResponse<Boolean>

    @GET("v1/lost_found/app/chip_baggage/list")
    suspend fun getLocationHistory(): ApiResponse<ArrayList<BleLocationHistoryResponse>>

    @POST("v1/lost_found/app/chip_baggage/qrcode/info")
    suspend fun getQrCodeInfo(@Body request: QrCodeInfoRequest): ApiResponse<QrCodeInfoResponse>

    @POST("v1/lost_found/app/chip_baggage/inc")
    suspend fun submitInc(@Body bleIncRequest: BleIncRequest): ApiResponse<String>
}
