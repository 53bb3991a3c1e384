/*
 * Parcelable wrapper for an optional list of the same type getTrainTicketCarousel returns, null
 * when not supplied.
 */
package com.fenvolia.train.order.app.bean

import android.os.Parcelable

import com.fenvolia.train.order.app.bean.response.TrainTicketResponse

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemHeadBean(
    val list: ArrayList<TrainTicketResponse>? = null
) : Parcelable
