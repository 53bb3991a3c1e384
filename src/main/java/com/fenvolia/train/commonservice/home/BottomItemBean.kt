/*
 * Only title, showPoint and num can change after construction; drawables and imageJson stay fixed.
 */
package com.fenvolia.train.commonservice.home

data class BottomItemBean(
    var title: String,
    val drawableFalse: Int? = null,
    val drawableTrue: Int? = null,
    val imageJson: String? = null,
    var showPoint: Boolean = false,
    var num: Int = 0,
)
