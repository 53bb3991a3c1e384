/*
 * Holds BLE device name, MAC, nickname, time and location fields, each a nullable string.
 */
package com.fenvolia.train.commonservice.card

data class BleIncRequest(
    var deviceName: String? = null,
    var latitude: String? = null,
    var location: String? = null,
    var longitude: String? = null,
    var time: String? = null,
    var nickName: String? = null,
    var mac: String? = null
)
