/*
 * Parcelable pairing of an optional ModuleConfigInfo list with an optional integer moduleType.
 */
package com.fenvolia.train.commonservice.home

import android.os.Parcelable

@kotlinx.android.parcel.Parcelize
data class LayoutConfigResponse(
    val moduleConfigList: List<ModuleConfigInfo>? = null,
    val moduleType: Int? = null,
) : Parcelable
