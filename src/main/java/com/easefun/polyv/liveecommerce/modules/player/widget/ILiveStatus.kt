/*
 * Declares one callback, liveStatus, which takes no arguments and returns nothing.
 */
package com.easefun.polyv.liveecommerce.modules.player.widget

interface ILiveStatus {
    fun liveStatus()
}
