/*
 * Pages through lost-item records through BaggageLostService and returns the service's Observable
 * untouched, with one instance per fragment scope.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.LostListResponse
import com.fenvolia.train.core.contract.MyLostArticleContractModel
import com.fenvolia.train.mvp.model.BaggageLostService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class MyLostArticleModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MyLostArticleContractModel {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application:Application

    // The paging values are strings while id is a Long, and none of them is checked here, so a
    // blank page number reaches the service unchanged.
    override fun lostList(
        pageNo: String,
        pageSize: String,
        id: Long
    ): Observable<BaseResponse<ArrayList<LostListResponse>>> {
        return mRepositoryManager
            .obtainRetrofitService(BaggageLostService::class.java)
            .lostList(pageNo, pageSize, id)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
