/*
 * Event payload with one mutable string code, which defaults to an empty string.
 */
package com.fenvolia.train.app.entity.event

data class EventRobTobePayMessage(var code:String = "")
