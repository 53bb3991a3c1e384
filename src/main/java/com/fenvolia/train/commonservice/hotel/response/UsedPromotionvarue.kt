/*
 * Records one used promotion as a numeric type id and a BigDecimal value.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UsedPromotionvarue(var promotionTypeId: Int? = null, var promotionvarue: BigDecimal? = null): Parcelable
