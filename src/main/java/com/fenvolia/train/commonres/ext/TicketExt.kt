package com.fenvolia.train.commonres.ext

/** True when the list holds at least one element (null and empty are both "empty"). */
fun isNotEmptyList(list: Collection<*>?): Boolean = !list.isNullOrEmpty()
