package com.fenvolia.train.commonres.ext

/**
 * The argument forms of the null/empty checks in StringExt.kt, for callers that pass the value
 * instead of calling on it (home, order and other screens): a list counts when it holds at least
 * one item, an object when it is not null.
 */
fun isNotEmptyList(list: Collection<*>?): Boolean = list != null && list.isNotEmpty()

fun isNotEmptyObj(obj: Any?): Boolean = obj != null

/** The argument form of String?.lastIndexContains(): the station name ending in 站. */
fun lastIndexContains(station: String?): String = station.lastIndexContains()
