/*
 * Plain, non-parcelable user data class; every field is nullable and defaults to null.
 */
package com.fenvolia.train.commonres.bean.web

data class WebUser(
        val token:String? = null,
        val memberId:String? = null,
        val olderFlag: Int? = null//新老用户标识
)
