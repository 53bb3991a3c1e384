/*
 * Fills GoodLogisticsActivity.orderId from the "order_Id" Long extra and resolves its IUDesk
 * service by route path.
 */
package com.fenvolia.train.good.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.udesk.service.IUDesk

class `GoodLogisticsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GoodLogisticsActivity
        // Without the extra, orderId keeps its 0L default, and the activity then sends that value
        // unchanged in its logistics request.
        substitute.orderId = substitute.intent.getLongExtra("order_Id", substitute.orderId)
        substitute.uDesk = ARouter.getInstance().build("/udsk//service/UDeskImpl").navigation() as IUDesk?
    }
}
