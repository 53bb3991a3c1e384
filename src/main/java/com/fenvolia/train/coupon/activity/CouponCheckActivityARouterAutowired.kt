package com.fenvolia.train.coupon.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter loads this injector by the name "<activity class>$$ARouter$$Autowired" (what arouter-compiler writes).
class `CouponCheckActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CouponCheckActivity
    // A parcelable extra: without one the field keeps its initial value.
    substitute.couponBean = substitute.intent.getParcelableExtra("coupon_bean") ?: substitute.couponBean
  }
}
