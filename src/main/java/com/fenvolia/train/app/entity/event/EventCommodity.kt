/*
 * Event payload carrying a single mutable integer type, which defaults to zero.
 */
package com.fenvolia.train.app.entity.event

data class EventCommodity(var type:Int = 0)
