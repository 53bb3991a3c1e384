/*
 * Fills the three service fields of a HotelPageFragment through ARouter: each path is built,
 * navigated to, and the result cast to its nullable service interface. A null target, or one that
 * is not a HotelPageFragment, makes the first cast throw.
 */
package com.fenvolia.train.hotel.fragment

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.udesk.service.IUDesk

class `HotelPageFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as HotelPageFragment
        substitute.udeskService = ARouter.getInstance().build("/udsk//service/UDeskImpl").navigation() as IUDesk?
        substitute.advertService = ARouter.getInstance().build("/advert/service/IAdvertServiceImpl").navigation() as IAdvertService?
        substitute.homeService = ARouter.getInstance().build("/home/service/HomeServiceImpl").navigation() as IHomeService?
    }
}
