/*
 * Submits user feedback through the CustomerService Retrofit interface and returns the resulting
 * Observable for the presenter to subscribe to. Apart from that call, it holds only the injected
 * Gson and Application.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.customer.SendInfoRequest
import com.fenvolia.train.core.contract.FeedBackContractModel
import com.fenvolia.train.mvp.model.CustomerService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * @description 问题反馈
 */
@FragmentScope
class FeedBackModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), FeedBackContractModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The caller builds the SendInfoRequest itself, unlike sendMessage in CustomerServiceModel,
     * which wraps raw text. The reply body is typed Any, and the model reads nothing from it.
     */
    override fun submitFeedback(sendInfo: SendInfoRequest): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(CustomerService::class.java)
            .submitFeedback(sendInfo)
    }
}
