/*
 * Holds a card's id, name and flag, which default to 0, a fixed label and false.
 */
package com.fenvolia.train.home.app.bean

data class ItemCardBean(
    val id: Int = 0,
    var name: String = "激活行李卡",
    var isBleActivityOnline: Boolean = false
)
