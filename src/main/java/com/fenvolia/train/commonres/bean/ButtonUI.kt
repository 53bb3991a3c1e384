package com.fenvolia.train.commonres.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One action button of a trip card or trip menu: name is its label, type picks the action and
 * the icon (ButtonsAdapter, the trip binders and the trip menu each map the type codes).
 */
@Parcelize
data class ButtonUI(
    var name: String? = null,
    var type: Int = 0
) : Parcelable
