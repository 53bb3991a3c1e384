/*
 * Parcelable selection payload for selectedRoom: type 1 carries only a tapped room, type 2 also
 * the chosen rate plan, plus the row's adapter position.
 */
package com.fenvolia.train.hotel.adapter

import android.os.Parcelable
import com.fenvolia.train.commonservice.hotel.response.GlRoom
import com.fenvolia.train.commonservice.hotel.response.RatePlan
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BaseGlRoom(val type: Int, val glRoom: GlRoom, val ratePlan: RatePlan? = null, val position: Int): Parcelable
