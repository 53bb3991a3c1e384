/*
 * Result of the binding query; imgPath and username are nullable.
 */
package com.fenvolia.train.commonservice.login12306.bean

data class Account12306Response(val imgPath: String?, val info: String = "", val loginType: Boolean = false, val username: String?)
