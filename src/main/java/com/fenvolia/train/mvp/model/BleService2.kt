/*
 * Declares the Retrofit endpoints for chip-baggage tags: reading and writing connect records,
 * resolving scanned QR codes, and uploading location increments. Each call returns a cold RxJava
 * Observable of BaseResponse, so nothing is sent until a caller subscribes. Paths are relative to
 * the Retrofit base URL.
 */
package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ble.BleDeviceInfo
import com.fenvolia.train.app.entity.request.BleIncRequest
import com.fenvolia.train.app.entity.request.QrcodeInfoRequest
import com.fenvolia.train.app.entity.request.QrcodeJudgeRequest
import com.fenvolia.train.app.entity.response.BleLocationHistoryResponse
import com.fenvolia.train.app.entity.response.QrcodeInfoResponse
import com.fenvolia.train.app.entity.response.QrcodeJudgeResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The older generation's BleService2 endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface BleService2 {
    /**
     * Shares its path with uploadBleDeviceInfo (POST) and, with an id segment added, with
     * unbindBleDevice (DELETE); the HTTP method alone selects the operation.
     */
    @GET("v1/lost_found/app/chip_baggage/connect/record")
    fun getBleLocationHistory(): Observable<BaseResponse<ArrayList<BleLocationHistoryResponse>>>

    /**
     * This overload puts url in the query string and declares no body. The overload below posts
     * the same path with a QrcodeInfoRequest body, and Kotlin picks between them by argument type.
     */
    @POST("v1/lost_found/app/chip_baggage/qrcode/info")
    fun getQrcodeInfo(@Query("url") url: String): Observable<BaseResponse<QrcodeInfoResponse>>

    @POST("v1/lost_found/app/chip_baggage/qrcode/info")
    fun getQrcodeInfo(@Body qrcodeInfoRequest: QrcodeInfoRequest): Observable<BaseResponse<QrcodeInfoResponse>>

    @POST("v1/lost_found/app/api/chip_baggage/qrcode/judge")
    fun judgeQrcode(@Body request: QrcodeJudgeRequest): Observable<BaseResponse<QrcodeJudgeResponse>>

    /**
     * The Long id becomes the last path segment: unbindBleDevice(42) deletes
     * v1/lost_found/app/chip_baggage/connect/record/42.
     */
    @DELETE("v1/lost_found/app/chip_baggage/connect/record/{id}")
    fun unbindBleDevice(@Path("id") id: Long): Observable<BaseResponse<Any>>

    @POST("v1/lost_found/app/chip_baggage/connect/record")
    fun uploadBleDeviceInfo(@Body bleDeviceInfo: BleDeviceInfo): Observable<BaseResponse<Any>>

    @POST("v1/lost_found/app/chip_baggage/inc")
    fun uploadLocation(@Body data: BleIncRequest): Observable<BaseResponse<Any>>

    @GET("v1/lost_found/app/chip_baggage/connect/record/model/info")
    fun getDeviceList(): Observable<BaseResponse<ArrayList<BleDeviceInfo>>>
}
