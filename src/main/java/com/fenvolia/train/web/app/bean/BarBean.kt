/*
 * Mutable holder for the status and navigation bar heights and the navigation bar's visibility.
 */
package com.fenvolia.train.web.app.bean

data class BarBean(
    var statusBarHeight: Int = 0,
    var getNavBarHeight: Int = 0,
    var isNavBarVisible: Boolean = false
)
