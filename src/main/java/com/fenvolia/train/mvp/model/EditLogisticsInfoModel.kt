/*
 * Backs the logistics edit flow with two calls on CommentApiService. One fetches a list of
 * FedexResponse entries, and the other saves the entered logistics details. The model returns each
 * Observable as it comes, so the presenter sets call order and subscription.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.SaveLogisticsRequest
import com.fenvolia.train.app.entity.response.FedexResponse
import com.fenvolia.train.core.contract.EditLogisticsContractModel
import com.fenvolia.train.mvp.model.CommentApiService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * @description 物流详情编辑页
 */
@FragmentScope
class EditLogisticsInfoModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), EditLogisticsContractModel {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The request goes out exactly as the caller built it. The reply carries only a string
     * payload.
     */
    override fun saveLogistics(saveLogisticsRequest: SaveLogisticsRequest): Observable<BaseResponse<String>> {
        return mRepositoryManager.obtainRetrofitService(CommentApiService::class.java).saveLogistics(saveLogisticsRequest)
    }

    /**
     * Takes no arguments, so each call requests the full list again. This class caches nothing.
     */
    override fun getFedexList(): Observable<BaseResponse<ArrayList<FedexResponse>>> {
        return mRepositoryManager.obtainRetrofitService(CommentApiService::class.java).getFedexList()
    }

}
