/*
 * Fragment-scoped model that loads the goods of an order that can be reviewed, through
 * CommentApiService.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.mvp.model.CommentApiService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class AppraiseOrderModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), com.fenvolia.train.contract.mvp.AppraiseOrderModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // The service takes a Long, so the string id is converted first. "123" becomes 123L. A
    // non-numeric or empty id throws NumberFormatException at this call, before an Observable is
    // returned.
    override fun getAppraiseGoods(orderId: String): Observable<BaseResponse<ArrayList<Goods>>> {
        return mRepositoryManager.obtainRetrofitService(CommentApiService::class.java)
            .getAppraiseGoods(orderId.toLong())
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
