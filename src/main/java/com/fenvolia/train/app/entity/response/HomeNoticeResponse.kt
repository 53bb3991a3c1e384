/*
 * Holds one home notice entry; every field is nullable and defaults to null.
 */
package com.fenvolia.train.app.entity.response

data class HomeNoticeResponse(
    val foundName: String? = null,
    val foundType: Int? = null,
    val id: Long? = null,
    val showType: Int? = null,
)
