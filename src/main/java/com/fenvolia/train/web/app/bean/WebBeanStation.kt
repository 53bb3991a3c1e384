/*
 * Parcelable pair of optional from and to station names.
 */
package com.fenvolia.train.web.app.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WebBeanStation(val fromStation: String? = null, val toStation: String? = null) :
    Parcelable
