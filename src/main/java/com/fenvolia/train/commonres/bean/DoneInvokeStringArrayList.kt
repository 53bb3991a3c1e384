/*
 * Base entry whose only added member is a callback taking a list of strings.
 */
package com.fenvolia.train.commonres.bean

open class DoneInvokeStringArrayList(
  val doneClickListener: (ArrayList<String>) -> Unit
) : BasePopViewEntry()
