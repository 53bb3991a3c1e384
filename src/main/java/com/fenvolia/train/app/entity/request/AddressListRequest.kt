package com.fenvolia.train.app.entity.request

//地址管理
/**地址列表**/
data class AddressListRequest(var memberId: Long)
