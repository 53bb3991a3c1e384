/*
 * Event payload carrying one required mutable integer code, with no default value.
 */
package com.fenvolia.train.app.entity.event

data class EventWxPayCode(var code: Int)
