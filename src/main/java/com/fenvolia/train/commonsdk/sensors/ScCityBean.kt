package com.fenvolia.train.commonsdk.sensors

/**
 * Properties of a city choice: how it was chosen (located or picked by hand), its code and name.
 */
data class ScCityBean(
    val select_type: String? = null,
    val city_id: Int? = null,
    val city_name: String? = null
)
