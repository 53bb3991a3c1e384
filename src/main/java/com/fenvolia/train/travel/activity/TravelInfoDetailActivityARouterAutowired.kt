/*
 * Fills TravelInfoDetailActivity's tripId from the "trip_Id" string extra of the intent that
 * started it.
 */
package com.fenvolia.train.travel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TravelInfoDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TravelInfoDetailActivity
        // Missing extras, a missing key or a null value keep the old tripId; extras {trip_Id:
        // "42"} set it to "42".
        substitute.tripId = substitute.intent.extras?.getString("trip_Id", substitute.tripId) ?: substitute.tripId
    }
}
