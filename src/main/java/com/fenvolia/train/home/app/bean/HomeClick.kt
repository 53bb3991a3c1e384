/*
 * Pairs the id of a clicked view with a position index.
 */
package com.fenvolia.train.home.app.bean

data class HomeClick(
    val viewId: Int,
    val index: Int
)
