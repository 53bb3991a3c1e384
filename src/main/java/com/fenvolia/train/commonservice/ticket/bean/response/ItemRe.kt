/*
 * Mutable item line that can be passed between Android components; it keeps a BigDecimal amount
 * beside a separate display string, and every property defaults to null.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemRe(var amount: BigDecimal? = null ,
                  var showAmount: String? = null,
                  var name: String? = null,
                  var ticketInfoId: String? = null,
                  var type: String? = null) :
    Parcelable
