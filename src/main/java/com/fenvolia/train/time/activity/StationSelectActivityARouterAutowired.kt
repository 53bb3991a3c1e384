/*
 * Fills StationSelectActivity's travelService field with the ITravelService that ARouter has
 * registered under the path named in that field's annotation.
 */
package com.fenvolia.train.time.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.travel.service.ITravelService

class `StationSelectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a StationSelectActivity makes this cast throw ClassCastException.
        val substitute = target as StationSelectActivity
        // If no service is found, travelService is left null.
        substitute.travelService = ARouter.getInstance().build("/travel/service/ITravelServiceImpl").navigation() as ITravelService?
    }

}
