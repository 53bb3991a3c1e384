package com.fenvolia.train.time.adapter

/**
 * Whether the station list draws the lines leading between the picked stops in the highlight
 * colour: the view model sets the mode as the user picks (off while only one stop is picked),
 * the adapter asks it per row.
 */
object StationColorPolicy {
    private var defaultColorMode = true

    fun setDefaultColorMode(defaultMode: Boolean) {
        defaultColorMode = defaultMode
    }

    fun shouldHighlightLine(): Boolean = defaultColorMode
}
