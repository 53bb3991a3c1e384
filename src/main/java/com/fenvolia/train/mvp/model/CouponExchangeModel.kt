/*
 * Wraps a single coupon lookup by redemption code. It passes the code to the coupon Retrofit
 * service and returns that service's response stream, and the presenter subscribes to it. Apart
 * from this call, the model only carries fragment-scoped injected fields.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.mvp.contract.CouponExchangeContract
import com.fenvolia.train.mvp.model.CouponService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * @description 兑换优惠券
 */
@FragmentScope
class CouponExchangeModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CouponExchangeContract.CouponExchangeModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The code is forwarded as given, with no trimming or empty check. Nothing here subscribes, so
     * the caller handles threading, errors and disposal.
     */
    override fun queryCouponByCode(code: String): Observable<BaseResponse<ArrayList<CouponDetailsResponse>>> {
        return mRepositoryManager.obtainRetrofitService(CouponService::class.java).queryCouponByCode(code)
    }

}
