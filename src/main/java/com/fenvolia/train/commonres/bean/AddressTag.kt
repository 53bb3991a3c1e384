package com.fenvolia.train.commonres.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One index group of the station list: the cities under one initial letter (tag).
 */
@Parcelize
data class AddressTag(
    val data: List<NewCity>,
    val tag: String
) : Parcelable
