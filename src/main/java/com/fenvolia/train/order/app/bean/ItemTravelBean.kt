/*
 * Parcelable pairing of an optional trip, null by default, with a nullable isHas flag that
 * defaults to true.
 */
package com.fenvolia.train.order.app.bean

import android.os.Parcelable

import com.fenvolia.train.commonres.bean.TripInfoRe

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemTravelBean(
    val travel: TripInfoRe? = null,
    val isHas: Boolean? = true
) : Parcelable
