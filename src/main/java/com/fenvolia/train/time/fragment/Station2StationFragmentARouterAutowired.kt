/*
 * Injects the homeService field of a Station2StationFragment by looking up the named service route
 * through ARouter.
 */
package com.fenvolia.train.time.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.home.IHomeService

/**
 * 自动生成注入代码
 */
class `Station2StationFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Fails with ClassCastException for any other target type; homeService may be left null if the
     * route resolves to nothing.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
          SerializationService::class.java
        )
        val substitute = target as Station2StationFragment


        substitute.homeService = ARouter.getInstance().build("/home/service/HomeServiceImpl").navigation() as IHomeService?
    }
}
