package com.fenvolia.train.commonservice.ticket.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 改签传参数
 *
 */
@Parcelize
data class ToChangeInfoBean(
    val trainItem: TrainItem,
    val changeTicketRequestBean: ChangeTicketRequestBean
) : Parcelable
