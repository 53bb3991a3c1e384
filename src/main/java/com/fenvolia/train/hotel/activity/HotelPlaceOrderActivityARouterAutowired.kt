/*
 * Reads the parcelable extra under the key hotel_ratePlan into placeOrderBean, which becomes null
 * when the intent carries no such extra.
 */
package com.fenvolia.train.hotel.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.fenvolia.train.hotel.app.bean.HotelPlaceOrderBean

class `HotelPlaceOrderActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as HotelPlaceOrderActivity
        substitute.placeOrderBean = substitute.intent.getParcelableExtra<HotelPlaceOrderBean>("hotel_ratePlan")
    }
}
