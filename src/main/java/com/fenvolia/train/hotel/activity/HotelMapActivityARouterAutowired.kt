/*
 * Reads the hotel_map_bundle parcelable extra of the activity's intent into hotelMapBundle; a
 * missing extra sets the field to null.
 */
package com.fenvolia.train.hotel.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.fenvolia.train.hotel.app.bean.HotelMapBundleBean

class `HotelMapActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as HotelMapActivity
        substitute.hotelMapBundle = substitute.intent.getParcelableExtra<HotelMapBundleBean>("hotel_map_bundle")
    }
}
