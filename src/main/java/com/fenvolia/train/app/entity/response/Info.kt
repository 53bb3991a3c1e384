package com.fenvolia.train.app.entity.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The state of a scanned luggage card: status "0", "1" or "2" as the card endpoint gives it.
 */
@Parcelize
data class Info(val status: String = "") : Parcelable
