/*
 * Fills HotelActivity's injected fields: inject casts the target to HotelActivity, resolves the
 * advert and home services by route path through ARouter, and reads hotelHomeBean as a parcelable
 * intent extra under hotel_home_bean.
 */
package com.fenvolia.train.hotel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.hotel.HotelHomeBean

public class `HotelActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException.
        val substitute = target as HotelActivity

        // A null lookup result passes the nullable cast as null.
        val tempadvertService=ARouter.getInstance().build("/advert/service/IAdvertServiceImpl").navigation()
        substitute.advertService=tempadvertService as IAdvertService?

        val temphomeService=ARouter.getInstance().build("/home/service/HomeServiceImpl").navigation()
        substitute.homeService=temphomeService as IHomeService?

        substitute.hotelHomeBean= substitute.intent.getParcelableExtra<HotelHomeBean>("hotel_home_bean")
    }
}
