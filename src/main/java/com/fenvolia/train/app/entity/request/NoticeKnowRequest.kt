/*
 * Mutable member id, id and foundType, each null until set.
 */
package com.fenvolia.train.app.entity.request

data class NoticeKnowRequest (
    //用户id
    var memberId:Long? = null,
    var id: Long? = null,
    var foundType:Int? = null
)
