/*
 * Parcelable holder for one optional picture data string, defaulting to null.
 */
package com.fenvolia.train.commonres.bean.web

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WebSavePicture(val pictureData: String? = null) : Parcelable
