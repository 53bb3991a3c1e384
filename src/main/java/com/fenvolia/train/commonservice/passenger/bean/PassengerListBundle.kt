/*
 * Parcelable payload for a passenger list: pType holds a PassengerEnum key, defaulting to the
 * book-now channel, and optData starts empty, not null.
 */
package com.fenvolia.train.commonservice.passenger.bean

import android.os.Parcelable

import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PassengerListBundle(
    var pType: String = PassengerEnum.PASSENGER_BOOK_NOW.key,
    var optData: ArrayList<TrainPassengerResponse> = ArrayList()
) : Parcelable
