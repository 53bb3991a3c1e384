/*
 * Holds an optional type string for a restart event.
 */
package com.fenvolia.train.app.entity.ble

data class BleReStart(var type: String? = null)
