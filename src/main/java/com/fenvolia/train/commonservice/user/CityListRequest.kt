/*
 * Request carrying a single required, mutable code string with no default.
 */
package com.fenvolia.train.commonservice.user

data class CityListRequest (
    var code:String
)
