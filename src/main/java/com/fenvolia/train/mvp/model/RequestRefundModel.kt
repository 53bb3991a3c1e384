/*
 * Submits a refund request through CommentApiService and returns the String-typed response stream.
 * Dagger builds the model per fragment scope, and the presenter subscribes to start the request.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.RefundSalesRequest
import com.fenvolia.train.core.contract.RequestRefundContract
import com.fenvolia.train.mvp.model.CommentApiService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class RequestRefundModel @Inject
constructor(repositoryManager: IRepositoryManager): BaseModel(
        repositoryManager), RequestRefundContract {
        @Inject
        lateinit var gson: Gson
        @Inject
        lateinit var application: Application

    // The request object passes through unchanged. Because the Observable is cold, every
    // subscription issues its own call, so subscribing twice submits the refund twice.
    override fun requestRefund(
        refundSalesRequest: RefundSalesRequest
    ): Observable<BaseResponse<String>> =
        mRepositoryManager.obtainRetrofitService(CommentApiService::class.java)
            .requestRefund(refundSalesRequest)

    // Adds nothing to BaseModel's teardown. Extra cleanup belongs before or after the super call.
    override fun onDestroy() {
        super.onDestroy()
    }
}
