/*
 * Holds one layout module's texts, icons and optional nested AdResponse; every field defaults to
 * null, titleVisibleFlag to false.
 */
package com.fenvolia.train.commonres.bean.advert

data class AppLayoutModule(
    val adAppListRes: AdResponse? = null,
    val description: String? = null,
    val icon: String? = null,
    val locIndex: String? = null,
    val moduleType: Int? = null,
    val subIcon: String? = null,
    val subTitle: String? = null,
    val title: String? = null,
    val titleVisibleFlag: Boolean = false,
)
