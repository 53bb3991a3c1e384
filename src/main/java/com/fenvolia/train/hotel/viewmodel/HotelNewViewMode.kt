/*
 * Holds state for a screen with three bottom items. couponCount is a LiveData that can carry a
 * null coupon count response. bottomItems is a fixed list of item descriptors.
 */
package com.fenvolia.train.hotel.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fenvolia.train.commonservice.home.BottomItemBean
import com.fenvolia.train.commonservice.ticket.bean.CouponCountResponse
import com.fenvolia.train.hotel.R

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HotelNewViewMode : BaseViewModel() {

    val couponCount = MutableLiveData<CouponCountResponse?>()


    /**
     * The items stay in this order: hotel, coupons, orders. Each pairs a title with a false-state
     * and a true-state drawable.
     */
    val bottomItems = arrayListOf(
        BottomItemBean(
            title = "酒店",
            drawableFalse = R.drawable.ic_hotel_false,
            drawableTrue = R.drawable.ic_hotel_true
        ),
        BottomItemBean(
            title = "优惠券",
            drawableFalse = R.drawable.ic_coupon_false,
            drawableTrue = R.drawable.ic_coupon_true
        ),
        BottomItemBean(
            title = "订单",
            drawableFalse = R.drawable.ic_order_false,
            drawableTrue = R.drawable.ic_order_true
        ))
}
