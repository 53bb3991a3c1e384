package com.fenvolia.train.app.entity.response

/** One advertisement of an ad place: the program's Ad. */
typealias Ad = com.fenvolia.train.commonres.bean.advert.Ad
