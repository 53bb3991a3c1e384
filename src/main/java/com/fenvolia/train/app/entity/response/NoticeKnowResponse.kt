/*
 * Wraps a single mutable string, data, which defaults to empty when none is given.
 */
package com.fenvolia.train.app.entity.response

data class NoticeKnowResponse(var data: String = "")
