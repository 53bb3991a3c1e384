/*
 * Mutable route record whose defaults allow no-argument construction; expressStatus starts at -1.
 */
package com.fenvolia.train.good.app.bean

data class RouteVo(
    var acceptTime: String = "",
    var remark: String = "",
    var expressStatus: Int = -1,
)
