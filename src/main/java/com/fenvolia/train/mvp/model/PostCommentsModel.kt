/*
 * Submits an order evaluation through the comment API service and returns the server response as
 * an unsubscribed Observable. The model has no other data path.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.EvaluationOrderRequest
import com.fenvolia.train.core.contract.PostCommentsModelContract
import com.fenvolia.train.mvp.model.CommentApiService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * ================================================
 * 发表评论Model
 */

@FragmentScope
class PostCommentsModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PostCommentsModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // The response body is typed Any, so the caller must judge success from the BaseResponse
    // wrapper rather than from a payload.
    override fun postComments(evaluationOrderRequest: EvaluationOrderRequest): Observable<BaseResponse<Any>> = mRepositoryManager.obtainRetrofitService(CommentApiService::class.java).postComments(evaluationOrderRequest)
}
