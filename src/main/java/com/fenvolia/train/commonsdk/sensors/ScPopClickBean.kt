package com.fenvolia.train.commonsdk.sensors

/**
 * Properties of a click on a pop-up ad.
 */
class ScPopClickBean {
    var page_type: String? = null
    var banner_name: String? = null
    var banner_id: Long? = null
    var city_id: Long? = null
    var city_name: String? = null
    var activity_name: String? = null
    var activity_id: Long? = null
    var url: String? = null
}
