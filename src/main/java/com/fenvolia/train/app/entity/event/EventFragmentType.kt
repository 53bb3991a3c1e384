/*
 * Event payload with a mutable integer type, which is zero when not given.
 */
package com.fenvolia.train.app.entity.event

data class EventFragmentType(var type:Int = 0)
