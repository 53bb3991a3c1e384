/*
 * One option row: display text, optional detail text and a nullable checked state.
 */
package com.fenvolia.train.commonres.bean.card

data class BleItem4TypeBean(
    var str: String? = null,
    var info: String? = null,
    var isChecked: Boolean? = null
)
