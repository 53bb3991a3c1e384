/*
 * Holds a reassignable AdResponse that may be null and starts as null.
 */
package com.fenvolia.train.home.app.bean

import com.fenvolia.train.commonres.bean.advert.AdResponse

data class ItemImageBean(var adResponse: AdResponse? = null)
