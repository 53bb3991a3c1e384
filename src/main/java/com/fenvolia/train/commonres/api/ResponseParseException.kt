/*
 * Carries a failed API response's code, message, JSON-serialized data and raw OkHttp response as
 * plain properties on top of ParseException.
 */
package com.fenvolia.train.commonres.api

import okhttp3.Response
import rxhttp.wrapper.exception.ParseException

class ResponseParseException constructor(code: String?, msg: String?, data: String? = null,
                                         response: Response? = null
) : ParseException(code, msg, response) {
    val code: String? = code

    val msg: String? = msg

    val data: String? = data

    val response: Response? = response

}
