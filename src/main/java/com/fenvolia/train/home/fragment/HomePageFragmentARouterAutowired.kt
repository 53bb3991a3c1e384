/*
 * Fills the service fields of a HomePageFragment from ARouter. inject first looks up the
 * serialization service by its interface class. It then resolves five service paths in turn and
 * assigns each result, cast to its interface, to the matching field on the fragment. Each call
 * overwrites all five fields, so any value set earlier is replaced.
 */
package com.fenvolia.train.home.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.commonservice.live.service.ILiveService
import com.fenvolia.train.commonservice.ticket.service.ITicketService
import com.fenvolia.train.commonservice.udesk.service.IUDesk

/**
 * ARouter finds this injector by the target class name plus "$$ARouter$$Autowired", so the name
 * must match. Each service comes from its route; a route nothing registers gives null.
 */
class `HomePageFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A target of any other type, or a null target, fails here with an exception before any field
    // is set.
    val substitute = target as HomePageFragment
    // The cast is to the nullable interface type, so a null result is stored as null, while an
    // object of another type throws a ClassCastException.
    substitute.ticketService =
        ARouter.getInstance().build("/ticket/service/ITicketServiceImpl").navigation() as ITicketService?
    substitute.liveService =
        ARouter.getInstance().build("/live/service/ILiveServiceImpl").navigation() as ILiveService?
    substitute.advertService =
        ARouter.getInstance().build("/advert/service/IAdvertServiceImpl").navigation() as IAdvertService?
    substitute.cardService =
        ARouter.getInstance().build("/card/service/ICardServiceImpl").navigation() as ICardService?
    substitute.udeskService =
        ARouter.getInstance().build("/udsk//service/UDeskImpl").navigation() as IUDesk?
  }
}
