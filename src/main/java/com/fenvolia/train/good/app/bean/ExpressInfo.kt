/*
 * Describes one shipment: tracking number, carrier, status, order id, receive address and its
 * route entries.
 */
package com.fenvolia.train.good.app.bean

import java.util.ArrayList

/**
 * Every field has a default, so a no-argument instance gets blank strings and its own new empty
 * route list.
 */
data class ExpressInfo(
    var deliverySn: String = "",
    var expressCompany: String = "",
    var expressStatus: String = "",
    var orderId: String = "",
    var receiveAddress: String = "",
    var routeVos: ArrayList<RouteVo> = arrayListOf(),
)
