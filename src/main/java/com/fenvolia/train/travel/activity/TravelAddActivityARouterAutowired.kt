/*
 * Injects TravelAddActivity's ticketService with the object ARouter returns for
 * /ticket/service/ITicketServiceImpl; a null result is stored as null, and an object of another
 * type throws a ClassCastException.
 */
package com.fenvolia.train.travel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.ticket.service.ITicketService

class `TravelAddActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Fails here unless the target is a TravelAddActivity.
        val substitute = target as TravelAddActivity
        substitute.ticketService = ARouter.getInstance().build("/ticket/service/ITicketServiceImpl").navigation() as ITicketService?
    }
}
