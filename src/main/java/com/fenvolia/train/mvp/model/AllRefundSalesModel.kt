/*
 * Fragment-scoped model that loads after-sale or refund records one page at a time through
 * CommentApiService. It does no filtering or caching.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.mvp.model.CommentApiService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class AllRefundSalesModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), com.fenvolia.train.contract.mvp.AllRefundSalesModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // page and pageSize are forwarded unchanged, so the caller keeps track of paging. For example,
    // page 2 with pageSize 10 is requested exactly as given.
    override fun getRefundSales(page: Int, pageSize: Int): Observable<BaseResponse<ArrayList<AftersaleResponse>>> {
        return mRepositoryManager.obtainRetrofitService(CommentApiService::class.java).getRefundSales(page, pageSize)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
