package com.fenvolia.train.commonsdk.sensors

/**
 * Properties of a click on the splash-screen ad.
 */
data class ScOpenScreamClickBean(
    val banner_name: String? = null,
    val banner_id: Long? = null,
    val city_id: Long? = null,
    val city_name: String? = null,
    val activity_name: String? = null,
    val activity_id: Long? = null,
    val url: String? = null
)
