/*
 * Pairs a star name with its rate, both stored as nullable strings and made Parcelable.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StarTypeResponse(val starName: String? = null,
                            val starRate: String? = null) : Parcelable
