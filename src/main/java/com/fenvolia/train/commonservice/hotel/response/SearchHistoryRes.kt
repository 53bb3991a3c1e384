/*
 * Carries one saved search record and its id, and both may be null.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchHistoryRes(val id: String? = null, val searchRecord: String? = null) : Parcelable
