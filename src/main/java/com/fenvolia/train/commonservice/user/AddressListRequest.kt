/*
 * Request holding one optional member id, which defaults to null.
 */
package com.fenvolia.train.commonservice.user

data class AddressListRequest(
    var memberId:String? =null,
)
