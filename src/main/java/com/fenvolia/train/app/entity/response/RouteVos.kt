/*
 * Holds one route entry as three strings, each defaulting to empty rather than null.
 */
package com.fenvolia.train.app.entity.response

data class RouteVos(
    var opCode: String = "",
    var acceptTime: String = "",
    var remark: String = ""
)
