/*
 * Fills RobInformationActivity's two routed string fields from its launch intent extras, using the
 * keys named in their @Autowired annotations; when the intent has no extras or a key is absent,
 * each field keeps its current value.
 */
package com.fenvolia.train.rob.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RobInformationActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService =
      ARouter.getInstance().navigation(SerializationService::class.java)
    // A null target or one of another type makes this cast throw.
    val rivs = target as RobInformationActivity
    rivs.detailBundleId = if (null == rivs.intent.extras) rivs.detailBundleId else rivs.intent.extras!!.getString("rob_information_detail_bundle", rivs.detailBundleId)
    rivs.payOrderId = if (null == rivs.intent.extras) rivs.payOrderId else rivs.intent.extras!!.getString("pay_order_id", rivs.payOrderId)
  }
}
