/*
 * Parcelable ticket-list result holding station and seat-name lists and two train lists, all
 * defaulting to empty lists so none starts null.
 */
package com.fenvolia.train.commonservice.ticket.bean

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TicketListResponse(
        var fromStations:ArrayList<String> = arrayListOf(),
        var seatNames:ArrayList<String> = arrayListOf(),
        var toStations:ArrayList<String> = arrayListOf(),
        var trainItemList:ArrayList<TrainItem> = arrayListOf(),
        var offTrainItemList:ArrayList<TrainItem> = arrayListOf()
):Parcelable
