/*
 * Base entry whose only added member is a callback taking an Int.
 */
package com.fenvolia.train.commonres.bean

open class DoneInvokeInt(
  val doneClickListener: (Int) -> Unit
) : BasePopViewEntry()
