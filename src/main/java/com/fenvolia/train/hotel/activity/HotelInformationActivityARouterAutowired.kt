/*
 * Copies the hotel_information Parcelable extra from the target activity's intent into its
 * hotelInformation field when the router injects it.
 */
package com.fenvolia.train.hotel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HotelInformationActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be a HotelInformationActivity; any other object makes this cast throw.
    val substitute = target as HotelInformationActivity
    substitute.hotelInformation = substitute.intent.getParcelableExtra("hotel_information")
  }
}
