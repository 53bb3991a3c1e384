/*
 * Fills the service fields of RobCreateTaskActivity through ARouter. The home, ticket, 12306 login
 * and advert services are each looked up by their route path. A path lookup that returns null
 * leaves the matching field null. Callers must pass a RobCreateTaskActivity.
 */
package com.fenvolia.train.rob.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.login12306.api.ILogin12306Service
import com.fenvolia.train.commonservice.ticket.service.ITicketService

// Injects the routed services into the activity's fields.
class `RobCreateTaskActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Looked up again on every inject call by type rather than by path.
     */
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target, or a target of any other class, fails this cast and nothing is injected.
        val substitute: RobCreateTaskActivity = target as RobCreateTaskActivity
        // Each route's result is cast to a nullable interface, so a null result is stored as null,
        // while an object of the wrong type throws ClassCastException.
        substitute.homeService = ARouter.getInstance().build("/home/service/HomeServiceImpl").navigation() as IHomeService?
        substitute.ticketService = ARouter.getInstance().build("/ticket/service/ITicketServiceImpl").navigation() as ITicketService?
        substitute.login12306Service = ARouter.getInstance().build("/login12306/service/Login12306ServiceImpl").navigation() as ILogin12306Service?
        substitute.advertService = ARouter.getInstance().build("/advert/service/IAdvertServiceImpl").navigation() as IAdvertService?
    }
}
