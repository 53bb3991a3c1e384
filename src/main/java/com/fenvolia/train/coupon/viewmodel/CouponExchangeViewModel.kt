/*
 * Redeems an exchange code. onCouponExchangeReq sends the code through
 * CouponRepository.onCouponExchange inside rxHttpRequestNew. It places the returned coupon details
 * list into couponDetailsList, which the UI observes via getCouponDetailsList.
 */
package com.fenvolia.train.coupon.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.CouponRepository
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CouponExchangeViewModel: BaseViewModel() {
    private val couponDetailsList: MutableLiveData<ArrayList<CouponDetailsResponse>> = MutableLiveData()

    fun getCouponDetailsList(): MutableLiveData<ArrayList<CouponDetailsResponse>> = couponDetailsList

    fun onCouponExchangeReq(code: String) {
        rxHttpRequestNew {
            loadingType = 1
            onRequest = {
                couponDetailsList.value = CouponRepository.onCouponExchange(code).await().data
            }
            requestCode = "/v1/market/app/redeem/code"
        }
    }
}
