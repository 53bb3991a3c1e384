/*
 * Fills HomeActivity's service fields by resolving each one through ARouter at the same path as
 * its @Autowired name. ARouter calls inject with the activity as the target. Until that call,
 * every service field stays null, and so do the fragments that depend on them.
 */
package com.fenvolia.train.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.commonservice.login.service.ILoginService
import com.fenvolia.train.commonservice.message.service.IMessageService
import com.fenvolia.train.commonservice.mine.service.IMineService
import com.fenvolia.train.commonservice.order.service.IOrderService
import com.fenvolia.train.commonservice.udesk.service.IUDesk

/**
 * ARouter finds this injector by the target class name plus "$$ARouter$$Autowired", so the name
 * must match.
 */
class `HomeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be a HomeActivity; any other object makes this cast throw
    // ClassCastException.
    val substitute = target as HomeActivity
    // Each assignment overwrites its field with whatever navigation returns, cast to the nullable
    // service type, so a path that resolves to nothing leaves a null.
    substitute.mineService =
        ARouter.getInstance().build("/mine/service/MineServiceImpl").navigation() as IMineService?
    substitute.orderService =
        ARouter.getInstance().build("/order/service/OrderServiceImpl").navigation() as IOrderService?
    substitute.messageService =
        ARouter.getInstance().build("/message/service/IMessageServiceImpl").navigation() as IMessageService?
    substitute.loginService =
        ARouter.getInstance().build("/login/service/ILoginServiceImpl").navigation() as ILoginService?
    substitute.advertService =
        ARouter.getInstance().build("/advert/service/IAdvertServiceImpl").navigation() as IAdvertService?
    substitute.cardService =
        ARouter.getInstance().build("/card/service/ICardServiceImpl").navigation() as ICardService?
    substitute.udeskService =
        ARouter.getInstance().build("/udsk//service/UDeskImpl").navigation() as IUDesk?
  }
}
