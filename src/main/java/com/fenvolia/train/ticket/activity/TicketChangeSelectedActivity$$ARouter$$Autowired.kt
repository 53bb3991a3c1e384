package com.fenvolia.train.ticket.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.home.IHomeService

class `TicketChangeSelectedActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as TicketChangeSelectedActivity
        // Left null when nothing is registered at the path; the city picker is then not offered.
        substitute.homeService = ARouter.getInstance().build("/home/service/HomeServiceImpl")
            .navigation() as IHomeService?
    }
}
