/*
 * Describes one seat option by numeric type, name, BigDecimal price and a has-seat flag, every
 * field nullable.
 */
package com.fenvolia.train.commonservice.rob.bean

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class RobSeatBean(
    var seatType: Int? = null,
    var seatName: String? = null,
    var seatPrice: BigDecimal? = null,
    var hasSeat: Boolean? = null
) : Parcelable
