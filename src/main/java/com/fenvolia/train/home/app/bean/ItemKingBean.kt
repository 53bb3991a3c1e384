/*
 * Holds a reassignable AppLayoutModule that may be null and defaults to null.
 */
package com.fenvolia.train.home.app.bean

import com.fenvolia.train.commonres.bean.advert.AppLayoutModule

data class ItemKingBean(var appLayoutModule: AppLayoutModule? = null)
