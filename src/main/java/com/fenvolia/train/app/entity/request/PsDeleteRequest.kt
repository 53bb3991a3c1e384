/*
 * Wraps a nullable list of PsDeleteItem, so one request can carry several entries.
 */
package com.fenvolia.train.app.entity.request

data class PsDeleteRequest(
    val delPassengerInfoList: ArrayList<PsDeleteItem>? = null
)
