/*
 * Injects the routed values into HotelOrderDetailActivity. inject copies the two order-id extras,
 * and a field keeps its current value when there are no extras or the key is missing. It then
 * looks up the customer-service implementation by its route path.
 */
package com.fenvolia.train.hotel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.udesk.service.IUDesk

class `HotelOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	@Suppress("DEPRECATION", "UNCHECKED_CAST")
	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(
				SerializationService::class.java
		)
		val substitute = target as HotelOrderDetailActivity
		substitute.hotelOrderId = if (substitute.getIntent().getExtras() == null) substitute.hotelOrderId else substitute.getIntent()
				.getExtras().getString("hotel_order_id", substitute.hotelOrderId)
		substitute.payOrderId = if (substitute.getIntent().getExtras() == null) substitute.payOrderId else substitute.getIntent()
				.getExtras().getString("pay_order_id", substitute.payOrderId)
		// The cast to the nullable interface leaves uDeskService null when the lookup returns
		// null.
		substitute.uDeskService = ARouter.getInstance().build("/udsk//service/UDeskImpl").navigation() as IUDesk?
	}
}
