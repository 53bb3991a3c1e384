/*
 * Event payload pairing a required string code with optional content of any type.
 */
package com.fenvolia.train.app.entity.event

data class EventMessage(var code:String,var content: Any? = null)
