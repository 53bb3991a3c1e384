/*
 * Injects SelfBaggageFragment.mineService by building the "/mine/service/MineServiceImpl" route
 * and casting the navigation result to IMineService, the same path named in the field's @Autowired
 * annotation.
 */
package com.fenvolia.train.card.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.mine.service.IMineService

class `SelfBaggageFragment$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null

  @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is given any other object.
    val substitute = target as SelfBaggageFragment
    substitute.mineService = ARouter.getInstance().build("/mine/service/MineServiceImpl").navigation() as IMineService?
  }
}
