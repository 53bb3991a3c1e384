/*
 * Carries a price entry: amounts, exchange rate, a begin/end time window, cut settings and short
 * text.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

@Parcelize
data class LadderParse(
    var amount: BigDecimal? = null,
    var amountRmb: BigDecimal? = null,
    var beginTime: Long? = null,
    var cutType: Int? = null,
    var cutvarue: BigDecimal? = null,
    var endTime: Long? = null,
    var exchangeRate: BigDecimal? = null,
    var shortDesc: String? = null
) : Parcelable
