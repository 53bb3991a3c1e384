/*
 * Holds one property with its list of possible values; selectValue and defaultValue both start
 * empty.
 */
package com.fenvolia.train.app.entity.response

data class PropListResponse(
    var propId: String = "",
    var propType: String = "",
    var propName: String = "",
    var propValue: ArrayList<String> = arrayListOf(),
    var selectValue:String="",
    var defaultValue:String=""
)
