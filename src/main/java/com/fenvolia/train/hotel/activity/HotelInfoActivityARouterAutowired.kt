/*
 * Fills HotelInfoActivity's two Autowired fields: advertService from its service path and
 * hotelInfoRequest from the parcelable "hotel_req" intent extra. inject casts its target to
 * HotelInfoActivity, so any other target throws ClassCastException.
 */
package com.fenvolia.train.hotel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.hotel.request.HotelInfoRequest

class `HotelInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HotelInfoActivity
        substitute.advertService =
            ARouter.getInstance().build("/advert/service/IAdvertServiceImpl").navigation() as IAdvertService?
        substitute.hotelInfoRequest = substitute.intent.getParcelableExtra<HotelInfoRequest>("hotel_req")
    }
}
