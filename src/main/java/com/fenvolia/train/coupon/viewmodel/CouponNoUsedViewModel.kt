/*
 * Only holds a coupon list response for observers and sends no requests of its own.
 */
package com.fenvolia.train.coupon.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CouponNoUsedViewModel : BaseViewModel() {
  // 优惠券列表
  val couponListResult = MutableLiveData<ApiResponse<ArrayList<CouponDetailsResponse>>>()
}
