package com.fenvolia.train.good.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.good.bean.Goods
import com.fenvolia.train.commonservice.mine.service.IMineService

/**
 * ARouter finds this injector by the target class name plus "$$ARouter$$Autowired".
 */
class `PostCommentsActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as PostCommentsActivity
        // A missing key keeps the field's current value.
        substitute.orderId = substitute.intent.getLongExtra("order_Id", substitute.orderId)
        substitute.mineService = ARouter.getInstance().build("/mine/service/MineServiceImpl").navigation() as? IMineService
        substitute.goods = substitute.intent.getParcelableExtra<Goods>("goods") ?: substitute.goods
    }
}
