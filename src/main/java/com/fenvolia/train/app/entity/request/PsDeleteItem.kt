/*
 * One entry of PsDeleteRequest's list: name, certificate number and telephone, each nullable.
 */
package com.fenvolia.train.app.entity.request

data class PsDeleteItem(
    val passengerName: String? = null,
    val certificateNo: String? = null,
    val telephone: String? = null
)
