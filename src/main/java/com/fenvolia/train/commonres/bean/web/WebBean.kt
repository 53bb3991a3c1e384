/*
 * Carries optional order and trip values as a Parcelable data class.
 */
package com.fenvolia.train.commonres.bean.web

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default; the two flags start false, the rest null.
 */
@Parcelize
data class WebBean(val orderId: String? = null, val type: String? = null,
                   var startCity:String? = null,
                   var endCity:String? = null,
                   var ticketDate:String?=null,
                   var isStudentType:Boolean? = false,
                   var isTrainSpeedType:Boolean? = false) : Parcelable
