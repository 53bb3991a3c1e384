/*
 * Shipment tracking record with its RouteVo route steps; empty defaults let it be built without
 * arguments.
 */
package com.fenvolia.train.app.entity.response

data class ExpressInfo(
    var deliverySn: String = "",
    var expressCompany: String = "",
    var expressStatus: String = "",
    var orderId: String = "",
    var receiveAddress: String = "",
    var routeVos: ArrayList<RouteVo> = ArrayList()
)
