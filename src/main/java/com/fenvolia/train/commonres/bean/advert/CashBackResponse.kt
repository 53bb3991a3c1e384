/*
 * Mutable Parcelable cash-back payload; its nested AdResponse must itself be Parcelable, and
 * autoCloseSec is held as text.
 */
package com.fenvolia.train.commonres.bean.advert

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CashBackResponse(
    var icon: String? = null,
    var showInfo: String? = null,
    var adAppListRes: AdResponse? = null,
    var autoCloseSec: String? = null
) : Parcelable
