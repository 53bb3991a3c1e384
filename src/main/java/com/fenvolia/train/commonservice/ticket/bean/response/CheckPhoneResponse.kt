/*
 * Carries a passenger's phone and identity check result as a Parcelable value, with codes,
 * descriptions and passenger details.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * mobileCheckState is the only property with a default (0); every other field must be passed,
 * though each may be null.
 */
@Parcelize
data class CheckPhoneResponse(
    var checkCode: String?,

    var checkDes: String?,

    var identityCheckState: String?,

    var mobile: String?,

    var mobileCheckState: Int = 0,

    var passengerId: String?,

    var passengerName: String?,
    var identityInfo: String?,
    var passengerCheckInfo: String?
) :Parcelable
