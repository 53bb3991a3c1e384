/*
 * Parcelable pair of an optional train number and start date for passing in Bundles.
 */
package com.fenvolia.train.commonres.bean

import android.os.Parcelable

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
class CarNumInfoActionBean(
  val trainNum: String? = null,
  val startTrainDate: Date? = null
) : Parcelable
