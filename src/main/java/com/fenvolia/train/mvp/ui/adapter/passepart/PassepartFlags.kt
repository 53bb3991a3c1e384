package com.fenvolia.train.mvp.ui.adapter.passepart

/**
 * Whether the stop selection of a train shows the run between the chosen stops: the selection screen
 * turns it off while only one stop is chosen and on again with none or both, and the stop list draws
 * the lines from the departure and to the arrival stop in blue only while it is on.
 */
object PassepartFlags {
    private var enabled = true

    fun setFlag(flag: Boolean) {
        enabled = flag
    }

    fun isEnabled(): Boolean = enabled
}
