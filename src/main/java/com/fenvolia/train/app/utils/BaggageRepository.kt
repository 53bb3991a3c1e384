/*
 * Wraps BaggageLostService and BleService2 calls as static functions that screens can call with
 * any id type. Each id goes through toString() before the request, so a null id is sent as the
 * text "null". Each function returns the service's Observable directly, so the caller subscribes
 * and handles the result. Nothing here caches or keeps state between calls. BleDeviceUtils exposes
 * this same object, plus the sign-for of a delivered luggage.
 */
package com.fenvolia.train.app.utils

import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ble.BleDeviceInfo
import com.fenvolia.train.app.entity.response.BaggageDetailResponse
import com.fenvolia.train.app.entity.response.LostDetailResponse
import com.fenvolia.train.mvp.model.BaggageLostService
import com.fenvolia.train.mvp.model.BleService2
import io.reactivex.Observable

/**
 * The luggage and lost-and-found requests that several screens share (also reached as
 * BleDeviceUtils.BaggageRepository). fetchLostDetail and getLostDetail, deleteLostArticle and
 * removeLostInfo are one request each.
 */
object BaggageRepository {
    /**
     * Looks up BaggageLostService from the context on every call and keeps nothing between calls.
     */
    private fun lost(context: Context) = context.retrofitService(BaggageLostService::class.java)

    @JvmStatic
    fun getBaggageDetail(context: Context, baggageId: Any?, userId: Any?): Observable<BaseResponse<BaggageDetailResponse>> =
        lost(context).getBaggageDetail(baggageId.toString(), userId.toString())

    /**
     * Argument order is passenger id, then lost id, for this request and for the delete below.
     */
    @JvmStatic
    fun fetchLostDetail(context: Context, passengerId: Any?, lostId: Any?): Observable<BaseResponse<LostDetailResponse>> =
        lost(context).getLostDetail(passengerId.toString(), lostId.toString())

    @JvmStatic
    fun getLostDetail(context: Context, passengerId: Any?, lostId: Any?) = fetchLostDetail(context, passengerId, lostId)

    @JvmStatic
    fun deleteLostArticle(context: Context, passengerId: Any?, lostId: Any?): Observable<BaseResponse<Any?>> =
        lost(context).deleteLost(passengerId.toString(), lostId.toString())

    @JvmStatic
    fun removeLostInfo(context: Context, passengerId: Any?, lostId: Any?) = deleteLostArticle(context, passengerId, lostId)

    @JvmStatic
    fun createArchive(context: Context, id: Any?, userId: Any?): Observable<BaseResponse<Any?>> =
        lost(context).createArchive(id.toString(), userId.toString())

    @JvmStatic
    fun postLostNotice(context: Context, ticketOrderId: Any?, lostUserId: Any?): Observable<BaseResponse<Any>> =
        lost(context).postLostNotice(ticketOrderId.toString(), lostUserId.toString())

    /** the user's luggage tags */
    @JvmStatic
    fun getDeviceList(context: Context): Observable<BaseResponse<ArrayList<BleDeviceInfo>>> =
        context.retrofitService(BleService2::class.java).getDeviceList()
}

/** The luggage tags' requests: the repository, and the sign-for of a delivered luggage. */
object BleDeviceUtils {
    /**
     * Returns the top-level BaggageRepository object, so Java callers reach it as
     * BleDeviceUtils.getBaggageRepository().
     */
    @JvmStatic
    val BaggageRepository: com.fenvolia.train.app.utils.BaggageRepository
        get() = com.fenvolia.train.app.utils.BaggageRepository

    @JvmStatic
    fun sign(context: Context, deliveryId: Any?, deviceNo: Any?): Observable<BaseResponse<Any?>> =
        context.retrofitService(BaggageLostService::class.java).sign(deliveryId.toString(), deviceNo.toString())

    /**
     * Passes deviceNo as the userId argument of BaggageRepository.getBaggageDetail, so the request
     * carries the device number in that place.
     */
    @JvmStatic
    fun getBaggageDetail(context: Context, baggageId: Any?, deviceNo: Any?) =
        com.fenvolia.train.app.utils.BaggageRepository.getBaggageDetail(context, baggageId, deviceNo)
}
