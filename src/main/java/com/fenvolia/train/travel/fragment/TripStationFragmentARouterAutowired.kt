package com.fenvolia.train.travel.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.travel.service.ITravelService

/**
 * TripStationFragment 的自动依赖注入实现类
 *
 * 通过 ARouter 为 [TripStationFragment] 注入以下服务：
 * - [IHomeService]：首页相关功能的服务接口。
 * - [ITravelService]：行程相关功能的服务接口。
 *
 * @see TripStationFragment 行程站点相关功能的 Fragment 类。
 * @see IHomeService 首页相关功能的服务接口。
 * @see ITravelService 行程相关功能的服务接口。
 */
class `TripStationFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * 注入方法，完成服务的自动装配。
     *
     * @param target 需要注入的目标对象，必须是 [TripStationFragment] 的实例。
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target or a target that is not a TripStationFragment throws here, before any
        // service is set.
        val substitute = target as TripStationFragment
        // The paths must match the @Autowired names on the fragment. A null lookup leaves the
        // service null, and the fragment's ?. calls then do nothing.
        substitute.homeService =
            ARouter.getInstance().build("/home/service/HomeServiceImpl").navigation() as IHomeService?
        substitute.travelService =
            ARouter.getInstance().build("/travel/service/ITravelServiceImpl").navigation() as ITravelService?
    }
}
