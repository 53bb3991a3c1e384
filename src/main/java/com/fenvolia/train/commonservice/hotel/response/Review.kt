package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Companion:点评信息
 */
@Parcelize
data class Review(
    var count: Int? = null,//点评数量
    var good: Int? = null,
    var poor: Int? = null,
    var score: String? = null,
) : Parcelable
