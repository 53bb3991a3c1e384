/*
 * Sets TravelActivity's homeService field by asking ARouter for the provider registered at the
 * home service path. inject casts its target, so any object that is not a TravelActivity throws
 * ClassCastException.
 */
package com.fenvolia.train.travel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.home.IHomeService

open class `TravelActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TravelActivity
        substitute.homeService = ARouter.getInstance().build("/home/service/HomeServiceImpl").navigation() as IHomeService?
    }
}
