/*
 * Parcelable payload for passenger editing: pType defaults to the PASSENGER_EDIT_GAOLV key, and
 * psData may be null.
 */
package com.fenvolia.train.commonservice.passenger.bean

import android.os.Parcelable

import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PassengerEditBundle(
    var pType: Int = PassengerEditEnum.PASSENGER_EDIT_GAOLV.key,
    var psData: TrainPassengerResponse? = null
) : Parcelable
