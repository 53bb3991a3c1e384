/*
 * Carries a message to send, along with the app platform, phone model and app version, which
 * default to empty.
 */
package com.fenvolia.train.app.entity.customer

data class SendInfoRequest(
    var msg: String,
    var appPlatform: String = "",//App平台
    var phoneModel: String = "",//手机型号
    var appVersion: String = ""//APP版本号
)
