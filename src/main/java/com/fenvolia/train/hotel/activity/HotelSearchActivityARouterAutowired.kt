/*
 * Fills HotelSearchActivity's routed fields. The region, date and template are read from the
 * launching intent as Parcelables under the names in the @Autowired annotations, and the advert
 * service is looked up by its route path. An extra that is missing leaves its field null.
 */
package com.fenvolia.train.hotel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonres.bean.HotelDateBean
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.commonservice.hotel.response.HotelTemplatesListResponse

class `HotelSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if target is any other type.
        val substitute = target as HotelSearchActivity
        substitute.hotelRegionAll = substitute.intent.getParcelableExtra<HotelRegionAll>("hotel_region_all")
        substitute.hotelDateBean = substitute.intent.getParcelableExtra<HotelDateBean>("hotel_home_bean")
        substitute.templatesListResponse =
            substitute.intent.getParcelableExtra<HotelTemplatesListResponse>("hotel_templates_list_response")
        substitute.advertService =
            ARouter.getInstance().build("/advert/service/IAdvertServiceImpl").navigation() as IAdvertService?
    }
}
