/*
 * Reads two intent extras into a HotelNearbyActivity: the hotel_nearby_request parcelable into
 * nearbyRequest and the hotel_nearby_name string into nearbyName, each becoming null when absent.
 */
package com.fenvolia.train.hotel.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.fenvolia.train.commonservice.hotel.request.HotelNearbyRequest

class `HotelNearbyActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as HotelNearbyActivity
        substitute.nearbyRequest = substitute.intent.getParcelableExtra<HotelNearbyRequest>("hotel_nearby_request")
        substitute.nearbyName = substitute.intent.getStringExtra("hotel_nearby_name")
    }
}
