package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Companion:房间信息
 */
@Parcelize
data class Room(
      var facilities: MutableList<Facility>? = null,//Facility
      var roomId: String? = null//房间编号
) : Parcelable
