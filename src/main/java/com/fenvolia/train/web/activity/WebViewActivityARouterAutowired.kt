package com.fenvolia.train.web.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.good.api.IGoodService
import com.fenvolia.train.commonservice.live.service.ILiveService
import com.fenvolia.train.commonservice.udesk.service.IUDesk

/**
 * ARouter finds this injector by the target class name plus "$$ARouter$$Autowired". Extras keep
 * the field's value when missing; each service is looked up by its route, and a route not in the
 * build leaves the field null.
 */
class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebViewActivity
        substitute.webUrl = substitute.intent.extras?.getString("web_url", substitute.webUrl) ?: substitute.webUrl
        substitute.showHead = substitute.intent.getBooleanExtra("web_head_show", substitute.showHead)
        substitute.goodService = ARouter.getInstance().build("/good/service/IGoodServiceImpl").navigation() as IGoodService?
        substitute.udeskService = ARouter.getInstance().build("/udsk//service/UDeskImpl").navigation() as IUDesk?
        substitute.liveService = ARouter.getInstance().build("/live/service/ILiveServiceImpl").navigation() as ILiveService?
    }
}
