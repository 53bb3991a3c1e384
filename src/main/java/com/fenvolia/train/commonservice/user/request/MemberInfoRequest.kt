/*
 * Holds a member's profile fields as strings. Each defaults to empty, so any field can be left out
 * when constructing it.
 */
package com.fenvolia.train.commonservice.user.request

data class MemberInfoRequest(
    val avatar: String = "",
    val memberId: String = "",
    val memberName: String = "",
    val realName: String = "",
    val sex: String = "",
    val status: String = "",
    val telephone: String = "",
    val vipLevel: String = ""
)
