/*
 * Copies the hotel_order_id string extra of the activity's launching intent into its hotelOrderId
 * field.
 */
package com.fenvolia.train.hotel.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `HotelInvoiceDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as HotelInvoiceDetailActivity
        // A missing extra keeps the field's default.
        substitute.hotelOrderId = substitute.intent.extras?.getString("hotel_order_id", substitute.hotelOrderId) ?: substitute.hotelOrderId
    }
}
