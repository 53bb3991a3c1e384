/*
 * Holds one reassignable, non-null AppLayoutModule that must be supplied when the object is
 * constructed.
 */
package com.fenvolia.train.home.app.bean

import com.fenvolia.train.commonres.bean.advert.AppLayoutModule

data class ItemOperateBean(
    var appLayoutModule: AppLayoutModule
)
