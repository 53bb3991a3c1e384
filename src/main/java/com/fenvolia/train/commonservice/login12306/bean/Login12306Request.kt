/*
 * Mutable 12306 login payload whose three fields all default to null.
 */
package com.fenvolia.train.commonservice.login12306.bean

class Login12306Request(var username: String? = null, var password: String? = null, var checkCode: String? = null)
