/*
 * Holds an account's image path, info and username, all nullable; loginType defaults to false.
 */
package com.fenvolia.train.app.entity.about12306

data class Account12306Response(
    val imgPath: String?,
    val info: String?,
    val loginType: Boolean = false,
    val username: String?,
)
