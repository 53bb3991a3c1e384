/*
 * @Parcelize generates the Parcelable code for an integer switch plus member id.
 */
package com.fenvolia.train.commonservice.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PushSwitchReq(
    val pushSwitch : Int,
    val memberId :String
) : Parcelable
