/*
 * Immutable event payload whose integer state defaults to minus one when not given.
 */
package com.fenvolia.train.app.entity.event

data class EventLoginState(val state: Int = -1)
