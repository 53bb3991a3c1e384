/*
 * Holds optional train-list query values; being Parcelable, they can be put into an Intent or
 * Bundle.
 */
package com.fenvolia.train.commonservice.screen.action

import android.os.Parcelable
import com.fenvolia.train.commonres.bean.NewCity
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Every property defaults to null.
 */
@Parcelize
class TrainListActionBean(
    val tag: Int? = null,
    val ticketDate: Date? = null,
    val fromStation: NewCity? = null,
    val toStation: NewCity? = null,
    var type: ArrayList<String>? = null,
):Parcelable
