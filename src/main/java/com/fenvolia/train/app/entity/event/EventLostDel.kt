/*
 * Event payload holding one mutable integer message code, which is zero by default.
 */
package com.fenvolia.train.app.entity.event

data class EventLostDel(var messageCode:Int = 0)
