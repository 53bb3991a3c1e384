/*
 * Event payload wrapping one required mutable string code, with no default value.
 */
package com.fenvolia.train.app.entity.event

data class EventLogMessage(var code:String)
