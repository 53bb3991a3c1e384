/*
 * Carries a hotel name, start and end strings, a count and an invoice-order flag as a Parcelable
 * value.
 */
package com.fenvolia.train.hotel.app.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotelInvoiceBean(
    val hotelName:String? = null,
    val start: String? = null,
    val end: String? = null,
    val num: Int? = null,
    var invoiceOrder: Boolean = false
): Parcelable
