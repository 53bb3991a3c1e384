/*
 * Holds one pay option's name and type, plus a selection flag that starts false.
 */
package com.fenvolia.train.app.entity.response

data class PayTypeResponse(
    var payName: String = "",
    var payType: String = "",
    var isSelect: Boolean = false
)
