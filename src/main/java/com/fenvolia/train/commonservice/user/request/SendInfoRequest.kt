/*
 * Bundles a required message with platform, phone model and version, which default to empty.
 */
package com.fenvolia.train.commonservice.user.request

data class SendInfoRequest(
    var msg: String,
    var appPlatform: String = "",
    var phoneModel: String = "",
    var appVersion: String = ""
)
