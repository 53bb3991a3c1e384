package com.fenvolia.train.core.contract

import androidx.fragment.app.Fragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QrcodeJudgeRequest
import com.fenvolia.train.app.entity.response.QrcodeInfoResponse
import com.fenvolia.train.app.entity.response.QrcodeJudgeResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 二维码扫描: the model, as the presenter names it. */
interface QRCodeScanModelContract : IModel {
    fun getQrcodeInfo(url: String): Observable<BaseResponse<QrcodeInfoResponse>>

    fun judgeQrcode(request: QrcodeJudgeRequest): Observable<BaseResponse<QrcodeJudgeResponse>>
}

/** 二维码扫描: the screen, as the presenter names it. */
interface BaggageScanContract : IView {
    /** the fragment the permission request is made from */
    fun asFragment(): Fragment

    fun showBaggageInfo(result: QrcodeInfoResponse)

    fun showJudgeResult(result: QrcodeJudgeResponse)

    fun showError(msg: String)

    /** the album permission was granted */
    fun onAlbumClick()
}
