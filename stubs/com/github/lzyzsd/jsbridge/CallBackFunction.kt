// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): the answer path of one bridge call.
package com.github.lzyzsd.jsbridge

fun interface CallBackFunction {
    fun onCallBack(data: String?)
}
