/*
 * Event payload holding a mutable integer message code, which is zero by default.
 */
package com.fenvolia.train.app.entity.event

data class EventStation(var messageCode:Int = 0)
