package com.fenvolia.train.common

/** The signed-in member the older generation's screens navigate for (set at the start when signed in). */
object AppNavigationListener {
    @JvmStatic
    var memberId: String? = null
}
