/*
 * Parcelable holder for a package's current and original amounts, text fields and two lists of ad
 * content, with every property mutable, nullable and null by default.
 */
package com.fenvolia.train.commonservice.rob.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

@Parcelize
data class RobAccelerationPackageResponse(
  var currentAmount: BigDecimal?= null,
  var description: String ?=null  ,
  var originalAmount: BigDecimal ?=null,
  var packageId: String ?=null,
  var packageName: String ?=null,
  var required: String ?=null,
  var title: String ?= null,
  var unitDesc: String ?= null,
  var popUpAdsContentArr: ArrayList<String> ?= null,
  var orderPageAdsContentArr: ArrayList<String> ?= null,
  var adsTitle: String ?= null
) : Parcelable
