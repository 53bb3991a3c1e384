/*
 * Route entry with empty-string defaults and an unset status of -1.
 */
package com.fenvolia.train.app.entity.response

data class RouteVo(
    var acceptTime: String = "",

    var remark: String = "",

    var expressStatus:Int = -1
)
