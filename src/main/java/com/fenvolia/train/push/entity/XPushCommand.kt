package com.fenvolia.train.push.entity

/**
 * The result of a push command (register, bind alias, add tags ...): resultCode 0 is success.
 */
data class XPushCommand(
    var type: Int = 0,
    var resultCode: Int = 0,
    var content: String? = null,
    var extraMsg: String? = null,
    var error: String? = null
)
