/*
 * Fills the activity's autowired field during ARouter injection. inject fetches the serialization
 * service, casts the target to PayPlatformActivity and resolves the live service from its route
 * path, storing the nullable result in liveService.
 */
package com.fenvolia.train.pay.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.live.service.ILiveService

class `PayPlatformActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PayPlatformActivity
        substitute.liveService = ARouter.getInstance().build("/live/service/ILiveServiceImpl")
            .navigation() as ILiveService?
    }
}
