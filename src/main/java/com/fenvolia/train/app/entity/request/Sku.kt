package com.fenvolia.train.app.entity.request

/** One goods item of a mall order request: the program's Sku. */
typealias Sku = com.fenvolia.train.commonres.bean.good.Sku
