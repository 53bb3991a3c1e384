/*
 * Fragment-scoped model that loads one page of orders through CommentApiService. It returns the
 * Observable to its caller, which subscribes.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.OrderListResponse
import com.fenvolia.train.mvp.model.CommentApiService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class AllOrderModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), com.fenvolia.train.contract.mvp.AllOrderModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    // type, page and pageSize are forwarded in that order, unchanged; whether page numbering
    // starts at 0 or 1 is up to CommentApiService.
    override fun getAllOrders(
        type: Int,
        page: Int,
        pageSize: Int
    ): Observable<BaseResponse<ArrayList<OrderListResponse>>> {
        // The result is an ArrayList wrapped in BaseResponse. The request is sent only when the
        // Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(CommentApiService::class.java)
            .getAllOrders(type, page, pageSize)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
