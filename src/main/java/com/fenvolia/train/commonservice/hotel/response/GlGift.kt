/*
 * Holds one gift record's dates, hours, text and value as nullable mutable properties, all
 * defaulting to null, and is Parcelable.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GlGift(
    var dateType: String? = null,
    var description: String? = null,
    var endDate: String? = null,
    var giftContent: String? = null,
    var giftDescription: String? = null,
    var giftId: Int? = null,
    var giftInfos: String? = null,
    var giftTypes: String? = null,
    var giftvarue: BigDecimal? = null,
    var hourNumber: Int? = null,
    var hourType: String? = null,
    var startDate: String? = null,
    var wayOfGiving: String? = null,
    var wayOfGivingOther: String? = null,
    var weekSet: String? = null
) : Parcelable
