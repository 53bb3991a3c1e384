/*
 * Event payload holding one required mutable integer message code, with no default.
 */
package com.fenvolia.train.app.entity.event

data class EventFindToList(var messageCode:Int)
