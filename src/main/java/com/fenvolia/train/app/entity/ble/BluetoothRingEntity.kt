/*
 * Holds a selectable ring option with an optional id, a name and a selection flag.
 */
package com.fenvolia.train.app.entity.ble

data class BluetoothRingEntity(
    var id:Int? = null,
    var name: String? = null,
    var isSelect: Boolean = false
)
