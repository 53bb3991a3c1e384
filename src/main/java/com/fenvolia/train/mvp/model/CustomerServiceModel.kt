/*
 * Loads paged chat history and sends messages for the customer-service chat through the
 * CustomerService Retrofit interface. Both calls return the service's Observable untouched.
 * Subscription, threading and paging state stay with the presenter.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.customer.ChatInfoResponse
import com.fenvolia.train.app.entity.customer.SendInfoRequest
import com.fenvolia.train.core.contract.CustomerServiceContractModel
import com.fenvolia.train.mvp.model.CustomerService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * @description 消息中心 -- 列车员客服消息
 */
@FragmentScope
class CustomerServiceModel@Inject constructor(manager: IRepositoryManager): BaseModel(manager),
    CustomerServiceContractModel {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Page number and size arrive as strings and are forwarded verbatim, so the caller formats
     * them. Nothing checks that they are numeric or positive.
     */
    override fun getChatInfo(
        pageNum: String,
        pageSize: String
    ): Observable<BaseResponse<ArrayList<ChatInfoResponse>>> {
        return mRepositoryManager.obtainRetrofitService(CustomerService::class.java)
            .getChatInfo(pageNum, pageSize)
    }

    /**
     * Wraps the bare text in a SendInfoRequest so callers pass only the message. An empty string
     * is sent as is.
     */
    override fun sendMessage(message: String): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(CustomerService::class.java)
            .sendMessage(SendInfoRequest(message))
    }
}
