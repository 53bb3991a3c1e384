/*
 * Fills GoodCommentActivity.orderId from the launching Intent's "order_Id" extra when inject
 * receives that activity.
 */
package com.fenvolia.train.good.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GoodCommentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GoodCommentActivity
        // getLongExtra falls back to the field's current value, so without an "order_Id" extra
        // orderId stays at its 0L default.
        substitute.orderId = substitute.intent.getLongExtra("order_Id", substitute.orderId)
    }
}
