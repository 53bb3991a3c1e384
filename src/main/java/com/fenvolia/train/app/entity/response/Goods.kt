package com.fenvolia.train.app.entity.response

/** One item of a mall order, with its after-sale and evaluation state: the program's Goods. */
typealias Goods = com.fenvolia.train.commonservice.good.bean.Goods
