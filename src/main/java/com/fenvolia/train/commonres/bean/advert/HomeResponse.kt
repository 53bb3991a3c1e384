/*
 * Immutable, non-parcelable holder of AppLayoutModule entries and an optional layout template id.
 */
package com.fenvolia.train.commonres.bean.advert

data class HomeResponse(
    val appLayoutModuleList: List<AppLayoutModule>? = null,
    val layoutTemplateId: Int? = null
)
