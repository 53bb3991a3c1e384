/*
 * Carries one passenger record between Android components as a Parcelable, with identity-check
 * state defaulting to the waiting value and flags for selection and local origin.
 */
package com.fenvolia.train.commonservice.login12306.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only constructor properties are written to the parcel, so rId is rebuilt from them after
 * unparceling.
 */
@Parcelize
data class TrainPassengerResponse(
    var memberId: String? = null,
    var railwayId: String? = null,
    var isSelf: Int? = null,
    var identityInfo: String? = null,
    var passengerCheckInfo: String? = null,
    var loginType: Boolean = false,
    var passengerBirthday: String? = null,
    var passengerCheckMobileState: Int = 0,
    var passengerCountry: String? = null,
    var passengerEmail: String? = null,
    var passengerId: String? = null,
    var passengerName: String? = null,
    var passengerPassportNum: String? = null,
    var passengerPassportType: Int = 1,
    var passengerPassportValidity: String? = null,
    var passengerPhone: String? = null,
    var passengerSex: Int? = null,
    var passengerType: Int = 1,
    var passengerCheckIdentityState: Int = IdentityStateEnum.CHECK_WAIT.value,
    var isSelected: Boolean = false,
    var isChecked: Boolean = false,
    var isLocal: Boolean = false,
) : Parcelable {
    /**
     * Joins name and passport number, e.g. "Li-E123"; null fields print as "null", giving
     * "null-null".
     */
    val rId: String
        get() = "$passengerName-$passengerPassportNum"

    /**
     * True only when passengerId is null, whatever the other fields hold.
     */
    fun is12306(): Boolean {
        return passengerId == null
    }
}
