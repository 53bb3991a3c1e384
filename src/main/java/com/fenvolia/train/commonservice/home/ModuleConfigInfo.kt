/*
 * Parcelable record of six optional text and index fields; each defaults to null, so partial data
 * still constructs.
 */
package com.fenvolia.train.commonservice.home

import android.os.Parcelable

@kotlinx.android.parcel.Parcelize
data class ModuleConfigInfo constructor(
    val desc: String? = null,
    val icon: String? = null,
    val locIndex: Int? = null,
    val subIcon: String? = null,
    val subTitle: String? = null,
    val title: String? = null,
) : Parcelable
