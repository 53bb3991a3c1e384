/*
 * Request data holding one train code field, which callers may omit.
 */
package com.fenvolia.train.app.entity.request

data class DeliveryRequest(
    //车次
    var trainCode: String = "",
)
