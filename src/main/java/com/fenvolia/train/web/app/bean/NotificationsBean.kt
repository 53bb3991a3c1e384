/*
 * Pairs an integer type with a mutable enabled flag that defaults to false.
 */
package com.fenvolia.train.web.app.bean

data class NotificationsBean(val type: Int = 0, var enable: Boolean = false)
