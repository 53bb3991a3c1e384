/*
 * Looks up the router's serialization service, then copies the parcelable extra keyed
 * hotel_image_list_req from the activity's intent into its request field.
 */
package com.fenvolia.train.hotel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HotelImageActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is any other type.
        target as HotelImageActivity
        target.imageListRequest = target.intent.getParcelableExtra("hotel_image_list_req")
    }

}
