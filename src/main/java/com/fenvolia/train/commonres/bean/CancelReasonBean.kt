/*
 * Carries the title, left and right texts required by the base entry, plus a list of cancel
 * reasons, a message flag and a callback taking a String.
 */
package com.fenvolia.train.commonres.bean

import com.fenvolia.train.commonres.bean.good.CancelReasonResponse

open class CancelReasonBean(
  override var titleText: String? = null,
  override var leftText: String? = null,
  override var rightText: String? = null,
  val listData: ArrayList<CancelReasonResponse> = ArrayList(),
  var isShowMessage: Boolean,
  val doneClickListener: (String) -> Unit
) : BasePopViewEntry()
