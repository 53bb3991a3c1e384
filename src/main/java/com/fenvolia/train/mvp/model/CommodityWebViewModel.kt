/*
 * Fragment-scoped model whose one call sends a SpuOrderRequest to CommentApiService and returns
 * the String result as an Observable from the inherited repository manager, which is left
 * unsubscribed.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.SpuOrderRequest
import com.fenvolia.train.mvp.contract.CommodityWebViewContract
import com.fenvolia.train.mvp.model.CommentApiService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

/**
 * @Description: 商城Webview
 */
@FragmentScope
class CommodityWebViewModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    CommodityWebViewContract.CommodityWebViewModel {
    /**
     * Never assigned here, so reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The result arrives as a plain String inside BaseResponse; nothing here parses or checks it,
     * so the caller interprets it.
     */
    override fun createSpuOrder(spuOrderRequest: SpuOrderRequest): Observable<BaseResponse<String>> {
        return mRepositoryManager.obtainRetrofitService(CommentApiService::class.java)
            .createSpuOrder(spuOrderRequest)
    }
}
