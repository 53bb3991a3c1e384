/*
 * Injects the activity's service field: inject fetches and keeps a SerializationService, casts the
 * target to PassengerListActivity, then looks up the ILogin12306Service routed under the field's
 * Autowired path and assigns it, null when the lookup yields none.
 */
package com.fenvolia.train.passenger.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.login12306.api.ILogin12306Service

class `PassengerListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as PassengerListActivity
        substitute.login12306Service = ARouter.getInstance().build("/login12306/service/Login12306ServiceImpl")
            .navigation() as ILogin12306Service?
    }
}
