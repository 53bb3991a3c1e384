/*
 * Parcelable summary of an ordered item with its SKU fields, paid amount and return code.
 */
package com.fenvolia.train.good.app.bean

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoodsOderInfo(
  val skuId: Long? = null,
  val skuImageUrl: String? = null,
  val skuAttr: String? = null,
  val spuName: String? = null,
  val payAmount: BigDecimal? = BigDecimal.ZERO,
  val returnCode: String? = null
):Parcelable
