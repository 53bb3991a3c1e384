package com.fenvolia.train.good.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter finds this injector by the target class name plus "$$ARouter$$Autowired".
 */
class `GoodOrderDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GoodOrderDetailsActivity
        // A missing key keeps the field's current value.
        substitute.orderId = substitute.intent.getLongExtra("order_Id", substitute.orderId)
        substitute.payOrderId = substitute.intent.extras?.getString("pay_order_id") ?: substitute.payOrderId
    }
}
