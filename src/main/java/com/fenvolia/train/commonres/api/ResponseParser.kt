/*
 * Parses an HTTP response body into ApiResponse<T> and turns unsuccessful results into exceptions,
 * so a returned value is always a successful response.
 */
package com.fenvolia.train.commonres.api

import android.util.Log
import com.fenvolia.train.commonres.bean.ApiResponse
import java.io.IOException
import java.lang.reflect.Type
import me.hgj.jetpackmvvm.ext.util.toJson
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

/**
 * 统一数据解析器
 */
@Parser(name = "Response")
open class ResponseParser<T> : TypeParser<ApiResponse<T>> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): ApiResponse<T> {
        Log.d("TAG", "onParse: ")
        // types[0] is the inner T, so the body is read as ApiResponse of that type.
        val o: ApiResponse<T> = response.convertTo(ApiResponse::class, types[0]);

        // For String or Any, a missing data is replaced with an empty string through an unchecked
        // cast, so success callers get non-null data; other types keep null.
        if (o.data == null && types[0] == String::class.java || o.data == null && types[0] == Any::class.java) {
            @Suppress("UNCHECKED_CAST")
            val t = "" as T
            o.data = t
        }
        if (o.isSuccess()) return o;
        else if (o.data != null) {
            throw ResponseParseException(o.code.toString(), o.msg, o.data.toJson(), response);
        }
        throw ParseException(o.code.toString(), o.msg, response);
    }
}
