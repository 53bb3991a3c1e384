/*
 * Mutable login form of username, password and check code, each null until assigned.
 */
package com.fenvolia.train.app.entity.about12306

class Login12306Bean (
    var username: String? = null,
    var password: String? = null,
    var checkCode: String? = null
)
