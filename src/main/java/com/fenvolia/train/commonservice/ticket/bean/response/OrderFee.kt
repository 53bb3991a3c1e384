/*
 * Mutable order fee passed between Android components; @Parcelize writes only primary-constructor
 * properties, so new fields belong there.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderFee(var amount: BigDecimal? = null,
                    var direction: String? = null,
                    var type: Int = 0,
                    var writeOffVoucher: String? = null) : Parcelable
