/*
 * Copies the trip_Id string extra from the host activity's intent into its TripID field when
 * inject is called; with no extras bundle, or no trip_Id key, TripID keeps its current value.
 */
package com.fenvolia.train.travel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TravelDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(host: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val target = host as TravelDetailsActivity
        target.TripID = if (target.intent.extras == null) target.TripID else target.intent.extras!!
            .getString("trip_Id", target.TripID)
    }
}
