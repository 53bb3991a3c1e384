/*
 * Fills Login12306Activity.ticketToType from the launching intent when ARouter injects the
 * activity.
 */
package com.fenvolia.train.loign12306.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Injects the ticket_to_type extra into the activity's field, as arouter-compiler would.
class `Login12306Activity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService =
      ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be a Login12306Activity or the cast throws; the field's current value is the
    // default, so a missing ticket_to_type extra leaves it unchanged.
    val substitute = target as Login12306Activity
    substitute.ticketToType = substitute.intent.getIntExtra("ticket_to_type", substitute.ticketToType)
  }
}
