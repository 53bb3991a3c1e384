/*
 * Handles the two server calls behind QR code scanning, both on BleService2: fetching information
 * for a scanned URL and judging a scan request. Neither result is stored, so the presenter decides
 * whether to judge after reading the info and owns threading and disposal.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QrcodeJudgeRequest
import com.fenvolia.train.app.entity.response.QrcodeInfoResponse
import com.fenvolia.train.app.entity.response.QrcodeJudgeResponse
import com.fenvolia.train.core.contract.QRCodeScanModelContract
import com.fenvolia.train.mvp.model.BleService2
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * ================================================
 * 二维码扫描Model
 */

@FragmentScope
class QRCodeScanModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), QRCodeScanModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // The scanned content is sent as a plain String, with no parsing or validation of the URL in
    // this model.
    override fun getQrcodeInfo(url: String): Observable<BaseResponse<QrcodeInfoResponse>> {
        return mRepositoryManager.obtainRetrofitService(BleService2::class.java).getQrcodeInfo(url)
    }

    // Judging is a separate request with its own QrcodeJudgeRequest. It is not built from
    // getQrcodeInfo's result here.
    override fun judgeQrcode(request: QrcodeJudgeRequest): Observable<BaseResponse<QrcodeJudgeResponse>> {
        return mRepositoryManager.obtainRetrofitService(BleService2::class.java).judgeQrcode(request)
    }


}
