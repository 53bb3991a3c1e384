/*
 * Parcelable holder for a shipment's detail entries, carrier number and name, and an integer
 * status.
 */
package com.fenvolia.train.good.app.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FedexDetailResponse(
    val detail: MutableList<Detail> = mutableListOf(),
    val fedexNum: String? = null,
    val fedexName: String? = null,
    val status: Int = 0,
): Parcelable
