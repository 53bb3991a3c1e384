// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a handler the page calls by name with a JSON
// string; it answers through the callback.
package com.github.lzyzsd.jsbridge

fun interface BridgeHandler {
    fun handler(data: String?, function: CallBackFunction)
}
