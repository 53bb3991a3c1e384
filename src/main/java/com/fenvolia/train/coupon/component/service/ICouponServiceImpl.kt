/*
 * Implements the routed coupon service: it builds the coupon manager fragment for a given type and
 * runs coupon list queries. Each query runs inside the view model's rxHttpRequestNew block, which
 * awaits the repository call and passes its data to the callback, or passes null when the error
 * handler runs. init is empty, so no setup call is needed first.
 */
package com.fenvolia.train.coupon.component.service

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.coupon.ICouponService
import com.fenvolia.train.commonservice.coupon.bean.CouponRequest
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponResponse
import com.fenvolia.train.commonservice.repository.CouponRepository
import com.fenvolia.train.coupon.activity.CouponManagerFragment

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@Route(path = "/coupon/service/ICouponServiceImpl")
class ICouponServiceImpl : ICouponService {
    override fun init(context: Context?) {
    }

    override fun newInstance(type: Int): Fragment {
        return CouponManagerFragment.newInstance(type)
    }

    override fun queryCoupons(
        couponRequest: CouponRequest,
        baseViewModel: BaseViewModel,
        context: Context,
        showLoading: Boolean,
        action: (QueryCouponResponse?) -> Unit
    ) {
        baseViewModel.rxHttpRequestNew {
            onRequest = {
                action(CouponRepository.queryCoupons(couponRequest).await().data)
            }

            // A null here means a failed request, but a successful response may also carry null
            // data.
            onErrorNew = {
                action(null)
            }

            requestCode = "/v1/market/app/coupon/member/order/list"

            loadingType = if (showLoading) 1 else 0
        }
    }
}
