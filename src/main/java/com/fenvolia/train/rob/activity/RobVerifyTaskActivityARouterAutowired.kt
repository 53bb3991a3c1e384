/*
 * Sets RobVerifyTaskActivity's couponService field by building the
 * "/coupon/service/ICouponServiceImpl" route through ARouter and casting the result.
 */
package com.fenvolia.train.rob.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.coupon.ICouponService

class `RobVerifyTaskActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)

        // The cast assumes the target is a RobVerifyTaskActivity; any other object throws a
        // ClassCastException here.
        val substitute = target as RobVerifyTaskActivity

        // Field couponService
        substitute.couponService =
            ARouter.getInstance().build("/coupon/service/ICouponServiceImpl").navigation() as ICouponService?
    }
}
