package com.fenvolia.train.commonsdk.sensors

/**
 * Properties of a click on the floating ad of a home tab.
 */
data class ScFloatClickBean(
    val tab_name: String? = null,
    val banner_name: String? = null,
    val banner_id: Long? = null,
    val city_id: Long? = null,
    val city_name: String? = null,
    val activity_name: String? = null,
    val activity_id: Long? = null,
    val url: String? = null
)
