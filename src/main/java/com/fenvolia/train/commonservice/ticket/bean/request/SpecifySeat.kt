/*
 * Parcelable seat preference: a seat number plus an Int flag, both defaulting to 0.
 */
package com.fenvolia.train.commonservice.ticket.bean.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SpecifySeat(
    /**
     * 指定座位序号
     */
    val specifyNum: Int = 0,
    /**
     * 指定座位情况下是否接受其他座位
     */
    val acceptOtherSeat: Int = 0
) : Parcelable
