/*
 * Plain Parcelable data holder for a train-ticket query: cities, date, student and speed filters,
 * ticket type and departure time.
 */
package com.fenvolia.train.app.entity.ticket

import android.os.Parcelable
import com.fenvolia.train.app.entity.TrainType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ToTrainListEntry(
    var startCity: String?,
    var endCity: String?,
    var ticketDate: String?,
    var isStudentType: Boolean = false,
    var isTrainSpeedType: Boolean = false,
    var ticketType: Int = TrainType.DEFAULT.type,
    var departureTime: String? = null,
    val type: String? = null
) : Parcelable
