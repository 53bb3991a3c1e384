/*
 * Carries one keyword search result as a Parcelable value; every field is a nullable string
 * defaulting to null.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Coordinates, distance and score also stay strings, so callers must parse them and handle null or
 * malformed text.
 */
@Parcelize
data class KeywordRes(
    val address: String? = null,
    val distance: String? = null,
    val groupName: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val mallName: String? = null,
    val name: String? = null,
    val score: String? = null,
    val starInfo: String? = null,
    val type: String? = null,
    val typeIcon: String? = null,
    val typeName: String? = null
) : Parcelable
