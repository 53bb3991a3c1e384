package com.fenvolia.train.data.local

/**
 * Process-wide state of the older generation: whether its own host (MainActivity) has started.
 */
object AppState {
    @JvmStatic
    var isApp: Boolean = false
}
