/*
 * Holds coupon lookup state for one screen. queryCouponsReq runs CouponRepository.queryCoupons
 * inside rxHttpRequestNew and stores the awaited response's data in queryCouponResponse. Observers
 * read it through getQueryCouponResponse. The getters return the MutableLiveData objects
 * themselves, so callers can also write to them.
 */
package com.fenvolia.train.coupon.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.coupon.bean.CanUse
import com.fenvolia.train.commonservice.coupon.bean.CouponRequest
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponResponse
import com.fenvolia.train.commonservice.repository.CouponRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CouponCheckViewModel: BaseViewModel() {
    private val queryCouponResponse: MutableLiveData<QueryCouponResponse> = MutableLiveData()
    private val couponList: MutableLiveData<ArrayList<String>> = MutableLiveData()
    private val canUse: MutableLiveData<CanUse> = MutableLiveData()

    fun getCanUse(): MutableLiveData<CanUse> = canUse

    fun getQueryCouponResponse(): MutableLiveData<QueryCouponResponse> = queryCouponResponse

    fun getCouponList(): MutableLiveData<ArrayList<String>> = couponList

    fun queryCouponsReq(couponRequest: CouponRequest) {
        rxHttpRequestNew {
            // The deferred result is awaited and its data is assigned with value rather than
            // postValue. LiveData allows that only on the main thread. The stored data is whatever
            // data holds, including null.
            onRequest = { queryCouponResponse.value = CouponRepository.queryCoupons(couponRequest).await().data }
            requestCode = "/v1/market/app/coupon/member/order/list"
            loadingType = 0
        }
    }
}
