/*
 * Pairs the scan screen with a model of two network calls: judging a scanned code and fetching
 * baggage info by url and type, each returned as an Observable. The presenter turns the results
 * into view callbacks for baggage info, a web view, a photo picker, a scan error or failure, a
 * login timeout or a typed confirm dialog.
 */
package com.fenvolia.train.module.contract

import androidx.fragment.app.Fragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.JudgeRequest
import com.fenvolia.train.app.entity.response.BaggageInfoResponse
import com.fenvolia.train.app.entity.response.JudgeResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface CaptureView : IView {
    fun getFragment(): Fragment
    fun showWebView()
    fun handleBaggageInfo(baggageInfoResponse: BaggageInfoResponse)
    fun openPhotoPicker()
    fun onScanError(msg: String)
    fun onLoginTimeout()
    fun showConfirmDialog(message: String, type: Int)
    fun showScanFailed()
}

interface CaptureContract : IModel {
    fun judgeCapture(judgeRequest: JudgeRequest): Observable<BaseResponse<JudgeResponse>>
    fun getBaggageInfo(url: String, type: Int): Observable<BaseResponse<BaggageInfoResponse>>
}
