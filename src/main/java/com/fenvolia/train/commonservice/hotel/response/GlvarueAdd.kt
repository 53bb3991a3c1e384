package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * varueAdd
 */

@Parcelize
data class GlvarueAdd (
    var amount: Int?=null,
    var currencyCode: String?=null,
    var description: String?=null,
    var endDate: String?=null,
    var extOption: String?=null,
    var extPrice: BigDecimal?=null,
    var isExtAdd: Boolean?=null,
    var isInclude: Boolean?=null,
    var price: BigDecimal?=null,
    var priceOption: String?=null,
    var startDate: String?=null,
    var typeCode: String?=null,
    var varueAddId: String?=null,
    var weekSet: String?=null
) : Parcelable
