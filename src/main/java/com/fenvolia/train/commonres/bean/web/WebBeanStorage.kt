/*
 * Parcelable carrying one nullable flag, isDelete, which defaults to true.
 */
package com.fenvolia.train.commonres.bean.web

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WebBeanStorage(val isDelete: Boolean? = true) : Parcelable
