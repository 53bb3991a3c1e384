/*
 * Response wrapper whose single untyped payload, obj, defaults to null.
 */
package com.fenvolia.train.app.entity.ticket

data class CheckResponse (
        val  obj: Any? = null
)
