package com.fenvolia.train.app.entity.request

/**
 * @property propName String
 * @property propType String
 * @property propValue String
 */
data class Prop(
    var propName: String = "",
    var propType: String = "",
    var propValue: String = ""
)
