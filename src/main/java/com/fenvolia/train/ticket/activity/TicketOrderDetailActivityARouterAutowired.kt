/*
 * Fills a TicketOrderDetailActivity's fields from its launch intent and looks up its services
 * through ARouter routes when inject is called.
 */
package com.fenvolia.train.ticket.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.hotel.IHotelService
import com.fenvolia.train.commonservice.udesk.service.IUDesk

public class `TicketOrderDetailActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * The target must be a TicketOrderDetailActivity, or the cast throws; inject should run before
     * the activity reads these fields.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TicketOrderDetailActivity
        // This is null when the intent lacks this parcelable extra.
        substitute.seatResponse = substitute.intent.getParcelableExtra<SeatResponse>("ticket_key_seat_response")
        // Keeps the current payOrderId both when the key is absent and when the intent has no
        // extras.
        substitute.payOrderId = substitute.intent.extras?.getString("pay_order_id", substitute.payOrderId) ?:
            substitute.payOrderId
        // Each service stays null if navigating its route returns null.
        substitute.advertService = ARouter.getInstance().build("/advert/service/IAdvertServiceImpl").navigation() as IAdvertService?
        substitute.hotelService = ARouter.getInstance().build("/service/HotelServiceImpl").navigation() as IHotelService?
        substitute.homeService = ARouter.getInstance().build("/home/service/HomeServiceImpl").navigation() as IHomeService?
        substitute.uDeskService = ARouter.getInstance().build("/udsk//service/UDeskImpl").navigation() as IUDesk?
    }
}
