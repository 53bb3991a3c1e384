/*
 * Fragment-scoped model that sends a judge request and fetches baggage info, both through
 * BaggageLostService. Each method obtains the Retrofit service from the inherited repository
 * manager and returns its Observable without subscribing, so nothing goes over the network until
 * the caller subscribes. The two calls share no state, so the caller sets their order.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.JudgeRequest
import com.fenvolia.train.app.entity.response.BaggageInfoResponse
import com.fenvolia.train.app.entity.response.JudgeResponse
import com.fenvolia.train.module.contract.CaptureContract
import com.fenvolia.train.mvp.model.BaggageLostService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

/**
 * @Description: 验证model
 */
@FragmentScope
class CaptureModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    CaptureContract {
    /**
     * Never assigned here; it must be set from outside before use, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    /**
     * Passes the request object through unchanged; the JudgeResponse comes back inside
     * BaseResponse for the caller to check.
     */
    override fun judgeCapture(judgeRequest: JudgeRequest): Observable<BaseResponse<JudgeResponse>> {
        return mRepositoryManager.obtainRetrofitService(BaggageLostService::class.java)
            .judgeCapture(judgeRequest)
    }

    /**
     * Both url and type are forwarded as given, with no checks here on an empty url or an
     * out-of-range type, so BaggageLostService and the server decide how such values are handled.
     */
    override fun getBaggageInfo(url: String, type: Int): Observable<BaseResponse<BaggageInfoResponse>> {
        return mRepositoryManager.obtainRetrofitService(BaggageLostService::class.java)
            .getBaggageInfo(url, type)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
