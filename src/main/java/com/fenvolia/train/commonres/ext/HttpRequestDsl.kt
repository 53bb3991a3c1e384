package com.fenvolia.train.commonres.ext

import kotlinx.coroutines.CoroutineScope

/**
 * The settings of one rxHttpRequestNew call: the request itself, its own error handler (which takes
 * over from the default error and empty states), how loading is shown (0 none, 1 dialog, 2 dialog
 * and a success signal), the loading text, and the requestCode, refresh flag and intentData that
 * are handed back with the loading, error and empty states.
 */
class HttpRequestDsl {

    var onRequest: suspend CoroutineScope.() -> Unit = {}

    var onErrorNew: ((Throwable) -> Unit)? = null

    var loadingType: Int = 0

    var loadingMessage: String = "请求网络中..."

    var requestCode: String = ""

    var isRefreshRequest: Boolean = false

    var intentData: Any? = null

    // Some callers set the fields through setter calls.
    @JvmName("onRequest")
    fun setOnRequest(block: suspend CoroutineScope.() -> Unit) {
        onRequest = block
    }

    @JvmName("onErrorNew")
    fun setOnErrorNew(block: ((Throwable) -> Unit)?) {
        onErrorNew = block
    }

    @JvmName("loadingType")
    fun setLoadingType(type: Int) {
        loadingType = type
    }

    @JvmName("requestCode")
    fun setRequestCode(code: String) {
        requestCode = code
    }
}
