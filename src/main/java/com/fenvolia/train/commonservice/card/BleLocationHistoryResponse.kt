/*
 * Parcelable record of one device location entry, with coordinates and time kept as nullable
 * strings that default to null.
 */
package com.fenvolia.train.commonservice.card

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BleLocationHistoryResponse(
        var deviceName: String? = null,
        var latitude: String? = null,
        var location: String? = null,
        var longitude: String? = null,
        var time: String? = null,
        var nickName: String? = null,
        var mac: String? = null
) : Parcelable
