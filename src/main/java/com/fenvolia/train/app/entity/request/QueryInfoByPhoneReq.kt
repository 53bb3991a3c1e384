/*
 * Wraps one required, non-null telephone string, as a plain class without data-class equals or
 * copy.
 */
package com.fenvolia.train.app.entity.request

class QueryInfoByPhoneReq(val telephone: String)
