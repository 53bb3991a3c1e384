/*
 * Reads and updates one baggage record through the baggage-lost Retrofit service. Neither method
 * builds a request itself; each passes the ids through and returns the service's Observable
 * unsubscribed. The presenter therefore decides when each runs, and the two calls share no state
 * in this class.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.BaggageDetailResponse
import com.fenvolia.train.app.entity.response.BaggageUpdateResponse
import com.fenvolia.train.core.contract.CreateArchiveContractModel
import com.fenvolia.train.mvp.model.BaggageLostService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * @description 建档箱子详情页
 */
@FragmentScope
class CreateArchiveModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CreateArchiveContractModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    /**
     * Both ids pass through unchanged. Nothing here rejects zero or negative values.
     */
    override fun getBaggageDetail(baggageId: Long, userId: Long): Observable<BaseResponse<BaggageDetailResponse>> {
        return mRepositoryManager.obtainRetrofitService(BaggageLostService::class.java).getBaggageDetail(baggageId, userId)
    }

    /**
     * userId is typed Int here but Long in getBaggageDetail. A caller holding a Long id must
     * narrow it first, and values outside Int range do not fit.
     */
    override fun updateBaggage(baggageId: Long, statusId: Long, userId: Int): Observable<BaseResponse<BaggageUpdateResponse>> {
        return mRepositoryManager.obtainRetrofitService(BaggageLostService::class.java).updateBaggage(baggageId, statusId, userId)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
