/*
 * Injects StationFragment's homeService with whatever ARouter returns for the path
 * /home/service/HomeServiceImpl, accepting null but not an object of another type.
 */
package com.fenvolia.train.time.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.home.IHomeService

class `StationFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is null or not a StationFragment throws here.
        val substitute = target as StationFragment
        substitute.homeService = ARouter.getInstance().build("/home/service/HomeServiceImpl").navigation() as IHomeService?
    }
}
