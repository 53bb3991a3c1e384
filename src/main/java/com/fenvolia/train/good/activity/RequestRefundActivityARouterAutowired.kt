package com.fenvolia.train.good.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.mine.service.IMineService
import com.fenvolia.train.good.app.bean.GoodsOderInfo

/**
 * ARouter finds this injector by the target class name plus "$$ARouter$$Autowired".
 */
class `RequestRefundActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as RequestRefundActivity
        // A missing key keeps the field's current value.
        substitute.orderId = substitute.intent.getLongExtra("order_Id", substitute.orderId)
        substitute.refundType = substitute.intent.getIntExtra("refund_type", substitute.refundType)
        substitute.goodsOrderInfo = substitute.intent.getParcelableExtra<GoodsOderInfo>("goods") ?: substitute.goodsOrderInfo
        substitute.mineService = ARouter.getInstance().build("/mine/service/MineServiceImpl").navigation() as? IMineService
    }
}
