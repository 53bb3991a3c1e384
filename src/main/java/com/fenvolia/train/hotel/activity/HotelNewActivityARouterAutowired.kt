/*
 * Prepares a HotelNewActivity: it resolves the coupon service by its ARouter path, then reads the
 * hotel_home_bean parcelable extra into homeBean. Either field becomes null when its source gives
 * nothing.
 */
package com.fenvolia.train.hotel.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.coupon.ICouponService
import com.fenvolia.train.commonservice.hotel.HotelHomeBean

class `HotelNewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as HotelNewActivity
        substitute.couponService = ARouter.getInstance().build("/coupon/service/ICouponServiceImpl").navigation() as ICouponService?
        substitute.homeBean = substitute.intent.getParcelableExtra<HotelHomeBean>("hotel_home_bean")
    }
}
