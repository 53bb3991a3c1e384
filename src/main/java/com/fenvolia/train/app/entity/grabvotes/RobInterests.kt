/*
 * A show flag and two counts, each nullable and defaulting to null.
 */
package com.fenvolia.train.app.entity.grabvotes

data class RobInterests(
    var isShow:Boolean? = null,
    var userSize:Int? = null,
    var robCardSize:Int? = null
)
