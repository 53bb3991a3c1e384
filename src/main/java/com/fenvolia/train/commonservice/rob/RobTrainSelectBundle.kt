/*
 * Wraps a mutable list of TrainItem entries in a Parcelable holder that starts with an empty list.
 */
package com.fenvolia.train.commonservice.rob

import android.os.Parcelable
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RobTrainSelectBundle(
  var robTrainSelectList: ArrayList<TrainItem> = arrayListOf()
) : Parcelable
