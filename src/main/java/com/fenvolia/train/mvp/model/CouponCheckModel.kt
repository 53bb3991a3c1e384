/*
 * Fragment-scoped model with one call that sends a QueryCouponRequest to CouponService and returns
 * the QueryCouponResponse result as an unsubscribed Observable from the inherited repository
 * manager.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QueryCouponRequest
import com.fenvolia.train.app.entity.response.QueryCouponResponse
import com.fenvolia.train.mvp.contract.CouponCheckContract
import com.fenvolia.train.mvp.model.CouponService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

/**
 * @Description: 优惠券验证
 */
@FragmentScope
class CouponCheckModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    CouponCheckContract.CouponCheckModel {
    /**
     * Nothing in this class assigns it; outside code must set it before use, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    /**
     * Forwards the request unchanged; the request runs when the caller subscribes, and the outcome
     * comes back in the BaseResponse wrapper.
     */
    override fun checkCoupon(couponRequest: QueryCouponRequest): Observable<BaseResponse<QueryCouponResponse>> {
        return mRepositoryManager.obtainRetrofitService(CouponService::class.java)
            .checkCoupon(couponRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
