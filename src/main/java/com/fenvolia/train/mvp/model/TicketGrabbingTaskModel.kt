/*
 * Backs a ticket-grabbing task screen with two independent remote calls: a coupon query through
 * CouponService and a scramble-task submission through GrabVotesService. Each method gets its
 * Retrofit interface from the repository manager at call time and returns an Observable. The
 * presenter therefore controls when, and in what order, the requests run.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QueryCouponRequest
import com.fenvolia.train.app.entity.request.ScrambleTaskRequest
import com.fenvolia.train.app.entity.response.QueryCouponResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskResponse
import com.fenvolia.train.core.contract.TicketGrabbingTaskContract
import com.fenvolia.train.mvp.model.CouponService
import com.fenvolia.train.mvp.model.GrabVotesService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable
import javax.inject.Inject

/**
 * One instance per FragmentScope component; gson and application are injected as fields after
 * construction.
 */
@FragmentScope
class TicketGrabbingTaskModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TicketGrabbingTaskContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // This is the same CouponService call as TicketOrderDetailModel.queryCoupon, with the request
    // passed through unchanged.
    override fun queryCoupon(couponRequest: QueryCouponRequest): Observable<BaseResponse<QueryCouponResponse>> {
        return mRepositoryManager.obtainRetrofitService(CouponService::class.java).queryCoupon(couponRequest)
    }

    // Submits the task request as given and returns the ScrambleTaskResponse inside BaseResponse.
    // It does not wait for or combine with the coupon query.
    override fun scrambleTask( scrambleTaskRequest: ScrambleTaskRequest):Observable<BaseResponse<ScrambleTaskResponse>>{
        return mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java).scrambleTask(scrambleTaskRequest)
    }
}
