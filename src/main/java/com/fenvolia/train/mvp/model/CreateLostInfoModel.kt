/*
 * Supplies the lost-item registration flow with calls on the baggage-lost Retrofit service. These
 * cover location levels and their children, category boxes, property lists, train info, and saving
 * or updating a record. Every method is a one-line pass-through that returns the service's
 * Observable unsubscribed, so the presenter owns call order. For example, the children query needs
 * an id the caller already holds. No state is kept between calls beyond the injected fields.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.LostIncRequest
import com.fenvolia.train.app.entity.request.LostUpdateRequest
import com.fenvolia.train.app.entity.request.TrainInfoRequest
import com.fenvolia.train.app.entity.response.CategoryBoxResponse
import com.fenvolia.train.app.entity.response.LocLevelChildResponse
import com.fenvolia.train.app.entity.response.LocLevelResponse
import com.fenvolia.train.app.entity.response.LostIncResponse
import com.fenvolia.train.app.entity.response.PropListResponse
import com.fenvolia.train.app.entity.response.TrainInfoResponse
import com.fenvolia.train.core.contract.CreateLostInfoContractModel
import com.fenvolia.train.mvp.model.BaggageLostService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * @description 登记失物详情页
 */
@FragmentScope
class CreateLostInfoModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CreateLostInfoContractModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    /**
     * Update and first save both answer with LostIncResponse, so callers handle one result type on
     * either path.
     */
    override fun updateLost(lostUpdate: LostUpdateRequest): Observable<BaseResponse<LostIncResponse>> {
        return mRepositoryManager.obtainRetrofitService(BaggageLostService::class.java).updateLost(lostUpdate)
    }

    /**
     * Takes no arguments, so each call requests the whole top-level list again. Nothing is cached
     * here.
     */
    override fun getLocLevels(): Observable<BaseResponse<ArrayList<LocLevelResponse>>> {
        return mRepositoryManager.obtainRetrofitService(BaggageLostService::class.java).getLocLevels()
    }

    /**
     * The id is forwarded as given. Its meaning is fixed by the service, and nothing here checks
     * it.
     */
    override fun getPropList(id: Long): Observable<BaseResponse<ArrayList<PropListResponse>>> {
        return mRepositoryManager.obtainRetrofitService(BaggageLostService::class.java).getPropList(id)
    }

    /**
     * Needs an id the caller already has, so it can only follow a step that produced that id.
     */
    override fun getLocLevelChildren(id: Long): Observable<BaseResponse<ArrayList<LocLevelChildResponse>>> {
        return mRepositoryManager.obtainRetrofitService(BaggageLostService::class.java).getLocLevelChildren(id)
    }

    /**
     * Parameterless list fetch, returned as an Observable that no code here subscribes to.
     */
    override fun getCategoryBoxes(): Observable<BaseResponse<ArrayList<CategoryBoxResponse>>> {
        return mRepositoryManager.obtainRetrofitService(BaggageLostService::class.java).getCategoryBoxes()
    }

    /**
     * Creates a record from the request exactly as the caller built it. No field is validated or
     * filled in here.
     */
    override fun saveLostInc(lostInc: LostIncRequest): Observable<BaseResponse<LostIncResponse>> {
        return mRepositoryManager.obtainRetrofitService(BaggageLostService::class.java).saveLostInc(lostInc)
    }

    /**
     * Train details are asked for with a request object rather than loose parameters. The reply is
     * a single object, not a list.
     */
    override fun getTrainInfo(trainInfoRequest: TrainInfoRequest): Observable<BaseResponse<TrainInfoResponse>> {
        return mRepositoryManager.obtainRetrofitService(BaggageLostService::class.java).getTrainInfo(trainInfoRequest)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
