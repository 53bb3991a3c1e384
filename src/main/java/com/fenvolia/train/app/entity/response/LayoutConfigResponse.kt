/*
 * Holds an optional list of module configs and module type; parcelable so it can travel between
 * Android components.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcel read and write code is generated from the two constructor properties.
 */
@Parcelize
data class LayoutConfigResponse(
    val moduleConfigList: MutableList<ModuleConfigInfo>? = null,
    val moduleType: Int? = null //模块类型

) : Parcelable
