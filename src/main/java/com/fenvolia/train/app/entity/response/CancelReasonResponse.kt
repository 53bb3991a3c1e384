/*
 * Non-parcelable reason title with a mutable selection flag that starts false.
 */
package com.fenvolia.train.app.entity.response

data class CancelReasonResponse(
    var title: String = "",
    var isSelect:Boolean = false
)
