/*
 * Optional place and region filters for an ad fetch, all null by default.
 */
package com.fenvolia.train.commonservice.advert.bean

data class AdRequest(
    val place: String? = null,
    val regionName: String? = null,
    val regionCode: String? = null
)
