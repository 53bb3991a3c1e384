/*
 * Holds a promotion's BigDecimal amount and two Int codes, all nullable, made Parcelable by
 * @Parcelize.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

@Parcelize
data class Promotion(
    var priceDiscountvarue: BigDecimal? = null,
    var promotionId: Int? = null,
    var promotionType: Int? = null
) : Parcelable
