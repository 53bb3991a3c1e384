/*
 * Both drop every "-" by splitting and rejoining, so "12-34" becomes "1234"; otherwise they return
 * an empty string.
 */
package app.text

import com.fenvolia.train.commonres.ext.isNotEmpty

fun String?.removeDashes(): String {
  return if (isNotEmpty()) {
    this!!.split("-").joinToString("") { it }
  } else ""
}


fun String?.stripDashes(): String {
  return if (isNotEmpty()) {
    this!!.split("-").joinToString("") { it }
  } else ""
}
