/*
 * Banner record whose fields are all nullable and default to null, so it can be built with no
 * arguments.
 */
package com.fenvolia.train.app.entity

data class BannerBean(
    var pageType: String? = null,
    var bannerBelongArea: String? = null,
    var bannerName: String? = null,
    var bannerRank: Int? = null,
    var bannerId: Long? = null,
    var activityName: String? = null,
    var activityId: Long? = null,
    var url: String? = null
)
