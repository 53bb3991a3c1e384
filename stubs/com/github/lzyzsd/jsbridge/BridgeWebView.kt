// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge): a WebView whose page and app
// call each other's handlers by name. The page calls the app through the "AppBridge" JavaScript
// interface (send(handlerName, data, callbackId)); the answer goes back to the page's
// window.WebViewJavascriptBridge._handleMessageFromNative, as do the app's own calls (callHandler).
package com.github.lzyzsd.jsbridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

open class BridgeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    private val handlers = HashMap<String, BridgeHandler>()
    private val responses = HashMap<String, CallBackFunction>()
    private var nextId = 0
    private val main = Handler(Looper.getMainLooper())

    init {
        @Suppress("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        addJavascriptInterface(object {
            @JavascriptInterface
            fun send(handlerName: String?, data: String?, callbackId: String?) {
                main.post { dispatch(handlerName ?: "", data, callbackId) }
            }

            @JavascriptInterface
            fun response(responseId: String?, data: String?) {
                main.post { responses.remove(responseId)?.onCallBack(data) }
            }
        }, "AppBridge")
    }

    fun registerHandler(handlerName: String, handler: BridgeHandler) {
        handlers[handlerName] = handler
    }

    fun unregisterHandler(handlerName: String) {
        handlers.remove(handlerName)
    }

    /** Runs the app's handler [handlerName] as the page would; the answer goes to [callbackId]. */
    fun dispatch(handlerName: String, data: String?, callbackId: String? = null, answer: CallBackFunction? = null): Boolean {
        val handler = handlers[handlerName] ?: return false
        handler.handler(data, CallBackFunction { result ->
            answer?.onCallBack(result)
            if (callbackId != null) toPage(JSONObject().put("responseId", callbackId).put("responseData", result ?: JSONObject.NULL))
        })
        return true
    }

    /** Calls the page's handler [handlerName] with [data]; its answer comes to [callBack]. */
    fun callHandler(handlerName: String, data: String?, callBack: CallBackFunction?) {
        val message = JSONObject().put("handlerName", handlerName).put("data", data ?: JSONObject.NULL)
        if (callBack != null) {
            val id = "app_cb_${++nextId}"
            responses[id] = callBack
            message.put("callbackId", id)
        }
        toPage(message)
    }

    private fun toPage(message: JSONObject) {
        val js = "window.WebViewJavascriptBridge && window.WebViewJavascriptBridge._handleMessageFromNative(" +
            JSONObject.quote(message.toString()) + ");"
        evaluateJavascript(js, null)
    }
}
