/*
 * Retrofit endpoints for QR codes: judgeQrCode posts a request to a fixed path relative to the
 * base URL, and getQrCodeInfo reads from an address the caller gives.
 */
package com.fenvolia.train.scan.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.card.QrCodeInfoResponse
import com.fenvolia.train.commonservice.home.QrCodeJudgeRequest
import com.fenvolia.train.commonservice.home.QrCodeJudgeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ScanApi {
	@POST("v1/lost_found/app/api/chip_baggage/qrcode/judge")
	suspend fun judgeQrCode(@Body request: QrCodeJudgeRequest): ApiResponse<QrCodeJudgeResponse>

	@GET
	suspend fun getQrCodeInfo(@Url url: String): ApiResponse<QrCodeInfoResponse>
}
