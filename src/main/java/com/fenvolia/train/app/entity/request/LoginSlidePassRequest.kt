/*
 * Holds an rid and a device id, both nullable, reassignable and null by default.
 */
package com.fenvolia.train.app.entity.request

data class LoginSlidePassRequest(
    var rid: String? = null,
    var deviceId: String? = null
)
