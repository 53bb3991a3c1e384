package com.fenvolia.train.app.entity.ticket

/**
 * 描述：站点信息
 */
data class Station(val name: String, val showName :String)
