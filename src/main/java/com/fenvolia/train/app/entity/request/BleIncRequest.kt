/*
 * Carries optional device, location, coordinate, time, nickname and MAC strings, each defaulting
 * to null.
 */
package com.fenvolia.train.app.entity.request

data class BleIncRequest(
    var deviceName: String? = null,
    var latitude: String? = null,
    var location: String? = null,
    var longitude: String? = null,
    var time: String? = null,
    var nickName: String? = null,
    var mac: String? = null
)
