/*
 * Carries a Context, the full seat list, the selected seats and an optional callback taking a seat
 * list, as a BasePopViewEntry.
 */
package com.fenvolia.train.commonservice.rob.bean

import android.content.Context

import com.fenvolia.train.commonres.bean.BasePopViewEntry

/**
 * onConfirmClick defaults to null, so invoking it needs a safe call.
 */
data class RobSeatPopEntry(
    var context: Context,
    var robSeatBeans: ArrayList<RobSeatBean>,
    var robSelectSeats: ArrayList<RobSeatBean>,
    var onConfirmClick: ((ArrayList<RobSeatBean>) -> Unit)? = null
) : BasePopViewEntry()
