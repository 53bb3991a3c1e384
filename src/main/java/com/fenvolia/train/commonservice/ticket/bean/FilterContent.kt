/*
 * One filter option with its text, position, and mutable type and selection flag.
 */
package com.fenvolia.train.commonservice.ticket.bean

data class FilterContent(val content: String, val pos: Int, var type: Int = 0, var selected: Boolean = false)
