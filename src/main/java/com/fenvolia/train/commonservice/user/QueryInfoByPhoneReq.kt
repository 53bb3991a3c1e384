/*
 * Holds one telephone string; as a plain class, equality is by identity.
 */
package com.fenvolia.train.commonservice.user

class QueryInfoByPhoneReq(
    val telephone :String
)
