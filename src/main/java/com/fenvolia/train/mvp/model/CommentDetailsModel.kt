/*
 * Fragment-scoped model that loads goods detail and that goods' comments through
 * CommentApiService. Both methods get the Retrofit service from the inherited repository manager
 * and return unsubscribed Observables, so a caller wanting both must subscribe to each, in any
 * order, since they share no state.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.mvp.contract.CommentDetailsContract
import com.fenvolia.train.mvp.model.CommentApiService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

/**
 * @Description: 商品详情model
 */
@FragmentScope
class CommentDetailsModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    CommentDetailsContract.CommentDetailsModel {
    /**
     * Never assigned here; reading it before outside code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Both ids are forwarded as given, with no check here for zero or negative values.
     */
    override fun queryGoodsDetail(goodsId: Long, commentId: Long): Observable<BaseResponse<Goods>> {
        return mRepositoryManager.obtainRetrofitService(CommentApiService::class.java)
            .queryGoodsDetail(goodsId,commentId)
    }

    /**
     * The payload is typed Any, so callers must cast or convert it themselves before use.
     */
    override fun queryComments(goodsId: Long): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(CommentApiService::class.java)
            .queryComments(goodsId)
    }
}
