/*
 * Generic wrapper around a payload with two status fields.
 */
package com.fenvolia.train.app.entity

data class Base12306Response<T>(
    var data: T? = null,
    var httpstatus: Int? = null,
    var status: Boolean? = null
) {
    /**
     * True only when httpstatus is 200, so null fails and status is ignored.
     */
    val isSuccess: Boolean
        get() = httpstatus == 200
}
