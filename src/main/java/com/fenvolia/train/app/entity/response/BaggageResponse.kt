/*
 * Parcelable baggage record with a creation date, a status code and its description, and photo
 * strings.
 */
package com.fenvolia.train.app.entity.response

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BaggageResponse(
    val baggageId: String,
    val createDate: String,
    val lostName: String,
    val photos: ArrayList<String> = arrayListOf(),
    val status: String,
    val statusDesc: String
) : Parcelable
