/*
 * Wraps the passenger entries to delete, and the list itself may be null.
 */
package com.fenvolia.train.commonservice.passenger.bean

import java.util.ArrayList

data class PsDeleteRequest(
        val delPassengerInfoList : ArrayList<PsDeleteItem>? = null
)
