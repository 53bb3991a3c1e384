package com.fenvolia.train.app.entity.response

/** A coupon the order can use: the program's CanUse. */
typealias CanUse = com.fenvolia.train.commonservice.coupon.bean.CanUse
