package com.fenvolia.train.commonservice.pay.bean

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.android.parcel.Parcelize

/**
 * @property payResource Int?
 * @property payName String?
 * @property payType String?
 */
@Parcelize
data class PayTypeBean(
    @DrawableRes var payResource: Int? = null,
    var payName: String? = null,
    var payType: String? = null,
): Parcelable
