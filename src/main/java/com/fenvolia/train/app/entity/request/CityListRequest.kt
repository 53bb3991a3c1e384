/*
 * Request data holding one required code string, with no default value.
 */
package com.fenvolia.train.app.entity.request

data class CityListRequest (
        var code: String
        )
