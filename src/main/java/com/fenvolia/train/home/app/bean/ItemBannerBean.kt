/*
 * Wraps a required, reassignable AppLayoutModule, and two instances are equal when their modules
 * are equal.
 */
package com.fenvolia.train.home.app.bean

import com.fenvolia.train.commonres.bean.advert.AppLayoutModule

data class ItemBannerBean(var appLayoutModule: AppLayoutModule)
