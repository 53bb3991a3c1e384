/*
 * Parcelable pair of an optional order id and an integer type.
 */
package com.fenvolia.train.commonres.bean.web

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WebBeanOrderingPay(val orderId: String? = null, val type: Int? = null) : Parcelable
