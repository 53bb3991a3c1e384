/*
 * Holds a start label and an end label, each with its colour string.
 */
package com.fenvolia.train.commonservice.screen

data class TitleBean(
    val startName: String? = null,
    val startColor: String? = null,
    val endName: String? = null,
    val endColor: String? = null,
)
