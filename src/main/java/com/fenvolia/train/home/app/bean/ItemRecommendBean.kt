/*
 * Wraps a required, reassignable AppLayoutModule, and equality compares only that module.
 */
package com.fenvolia.train.home.app.bean

import com.fenvolia.train.commonres.bean.advert.AppLayoutModule

data class ItemRecommendBean(var appLayoutModule: AppLayoutModule)
