/*
 * Fills GoodInvoiceActivity's three String fields from the launching Intent's extras and looks up
 * its IUDesk service by route path.
 */
package com.fenvolia.train.good.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.udesk.service.IUDesk

class `GoodInvoiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GoodInvoiceActivity
        // If extras is null or the key is absent, the field keeps its current value, which is the
        // empty string it is declared with; the same holds for the next two lines.
        substitute.goodImage = substitute.intent.extras?.getString("good_image", substitute.goodImage)?: substitute.goodImage
        substitute.orderId = substitute.intent.extras?.getString("order_Id", substitute.orderId)?: substitute.orderId
        substitute.goodPrice = substitute.intent.extras?.getString("good_price", substitute.goodPrice)?: substitute.goodPrice
        // A null navigation result leaves uDesk null, and the activity's ?. calls tolerate that.
        substitute.uDesk = ARouter.getInstance().build("/udsk//service/UDeskImpl").navigation() as IUDesk?
    }
}
