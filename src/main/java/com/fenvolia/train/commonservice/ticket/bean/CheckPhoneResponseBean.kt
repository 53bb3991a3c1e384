/*
 * Wraps a nullable list of passenger responses so it can be passed as a Parcelable.
 */
package com.fenvolia.train.commonservice.ticket.bean

import android.os.Parcelable
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckPhoneResponseBean(
    var passengerList: ArrayList<TrainPassengerResponse>?
) : Parcelable
