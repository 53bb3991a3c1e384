/*
 * Region filter for onHome's home-data request; both fields default to null.
 */
package com.fenvolia.train.commonservice.home

data class HomeRequest(
    val regionName: String? = null,
    val regionCode: String? = null
)
