/*
 * Holds one shared integer constant, DEFAULT_FLAG, equal to 1.
 */
package com.fenvolia.train.card.app.util

object CardConstants {
    const val DEFAULT_FLAG = 1
}
