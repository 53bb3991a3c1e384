/*
 * Fills RobTrainSelectActivity's ticketService by looking up the ticket service route through
 * ARouter each time inject runs; the cast on target throws ClassCastException for any other
 * object.
 */
package com.fenvolia.train.rob.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.ticket.service.ITicketService

// Injects the routed ticket service into the activity's field, as arouter-compiler would.
class `RobTrainSelectActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService =
      ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RobTrainSelectActivity
    // The nullable cast turns a null navigation result into a null field instead of throwing.
    substitute.ticketService = ARouter.getInstance().build("/ticket/service/ITicketServiceImpl").navigation() as ITicketService?
  }
}
