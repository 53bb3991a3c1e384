/*
 * Holds one process-wide boolean flag, false until setEnabled changes it.
 */
package com.fenvolia.train.card.activity

object FlagHolder {
    private var enabled = false

    fun isEnabled(): Boolean = enabled
    fun setEnabled(value: Boolean) { enabled = value }
}
