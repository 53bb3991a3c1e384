/*
 * Assigns a MinePageFragment its advert, home, card and desk services by looking each one up
 * through ARouter by route path. inject first stores the SerializationService lookup, then casts
 * the target and sets the four fields in order, each lookup independent of the others.
 */
package com.fenvolia.train.mine.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.udesk.service.IUDesk

// ARouter loads this injector by the name "<class>$$ARouter$$Autowired" (what arouter-compiler writes).
class `MinePageFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException for any target that is not a MinePageFragment.
    val substitute = target as MinePageFragment
    // The nullable cast keeps a null lookup result as null, while an object of another type
    // throws.
    substitute.advertService = ARouter.getInstance().build("/advert/service/IAdvertServiceImpl").navigation() as IAdvertService?
    substitute.homeService = ARouter.getInstance().build("/home/service/HomeServiceImpl").navigation() as IHomeService?
    substitute.cardService = ARouter.getInstance().build("/card/service/ICardServiceImpl").navigation() as ICardService?
    substitute.uDeskService = ARouter.getInstance().build("/udsk//service/UDeskImpl").navigation() as IUDesk?
  }
}
