/*
 * Bundles passengers, a change request and pre-change train number data into one parcelable value.
 */
package com.fenvolia.train.commonservice.ticket.bean

import android.os.Parcelable
import com.fenvolia.train.commonservice.ticket.bean.request.ChangeTicketRequest
import com.fenvolia.train.commonservice.ticket.bean.response.ChangesBeforeTrainNumber
import com.fenvolia.train.commonservice.ticket.bean.response.Passenger
import kotlinx.android.parcel.Parcelize

/**
 * The passenger list defaults to empty and cannot be null, while the other two default to null.
 */
@Parcelize
data class ChangeTicketRequestBean(
    var arrayList: ArrayList<Passenger> = arrayListOf(),
    var changeTicketRequest: ChangeTicketRequest? = null,
    var changesBeforeTrainNumber: ChangesBeforeTrainNumber? = null
    ) : Parcelable
