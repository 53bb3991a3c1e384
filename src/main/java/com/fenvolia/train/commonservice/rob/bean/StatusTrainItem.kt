/*
 * Pairs a nullable train list with a status flag that defaults to true; @Parcelize generates the
 * Parcelable code.
 */
package com.fenvolia.train.commonservice.rob.bean

import android.os.Parcelable
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StatusTrainItem(var trainList: ArrayList<TrainItem>?=null, var status: Boolean = true): Parcelable
