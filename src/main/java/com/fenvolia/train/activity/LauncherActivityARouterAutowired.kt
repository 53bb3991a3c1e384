package com.fenvolia.train.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.commonservice.home.IHomeService

/**
 * ARouter finds this injector by the target class name plus "$$ARouter$$Autowired". Each service
 * is looked up by its route; a route not in the build leaves the field null.
 */
class `LauncherActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LauncherActivity
        substitute.advertService = ARouter.getInstance().build("/advert/service/IAdvertServiceImpl").navigation() as IAdvertService?
        substitute.homeService = ARouter.getInstance().build("/home/service/HomeServiceImpl").navigation() as IHomeService?
        substitute.cardService = ARouter.getInstance().build("/card/service/ICardServiceImpl").navigation() as ICardService?
    }
}
