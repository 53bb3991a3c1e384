/*
 * A single display line plus a flag, false by default, for showing dots.
 */
package com.fenvolia.train.app.entity

data class InfoItem(
    var info: String? = null,
    var isShowDots: Boolean = false
)
