package com.fenvolia.train.ticket.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.login12306.api.ILogin12306Service

/**
 * ARouter's injector for TicketInformationActivity: hands it the railway-account service its
 * @Autowired field names.
 */
class `TicketInformationActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as TicketInformationActivity
        substitute.login12306Service = ARouter.getInstance().build("/login12306/service/Login12306ServiceImpl")
            .navigation() as ILogin12306Service?
    }
}
