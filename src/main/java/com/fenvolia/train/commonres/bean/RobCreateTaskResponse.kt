/*
 * Parcelable holder of a scramble id and three amounts; every field is mutable, nullable and
 * defaults to null.
 */
package com.fenvolia.train.commonres.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RobCreateTaskResponse(
    var accelerateAmount: BigDecimal? = null,
    var scrambleId:String? = null,
    var ticketAmount: BigDecimal? = null,
    var totalAmount: BigDecimal? = null

) : Parcelable
