/*
 * Holds one integer count, unreadNum, as a data class value.
 */
package com.fenvolia.train.app.entity.response

data class MessageUnreadRespone(val unreadNum: Int)
