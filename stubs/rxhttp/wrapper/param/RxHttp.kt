// Stand-in for the class `RxHttp` that the RxHttp library's (liujingxing) compiler generates for the
// app: a request builder on OkHttp. The verbs take a path (or full URL) with String.format arguments;
// a path not starting with "http" is put after NetUrl.BASE_URL (the app's @DefaultDomain), read when
// the request is sent. Bodies: get sends none (add goes to the query), *Body sends setBody's object as
// JSON, *Json sends the added keys as one JSON object, postForm sends a form (multipart with files).
package rxhttp.wrapper.param

import com.fenvolia.train.commonres.api.NetUrl
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URLConnection
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.utils.gson

class RxHttp private constructor(
    private val method: String,
    private val kind: Kind,
    private val url: String,
) {
    internal enum class Kind { NO_BODY, BODY, JSON, FORM }

    private class Field(val key: String, val value: Any?, val encoded: Boolean)

    private val queries = ArrayList<Field>()
    private val fields = ArrayList<Field>()
    private val json = JsonObject()
    private val files = ArrayList<Pair<String, File>>()
    private val headers = Headers.Builder()
    private var body: Any? = null
    private var connectTimeoutMillis = 0L
    private var cacheMode = CacheMode.ONLY_NETWORK

    companion object {
        @JvmStatic
        fun get(url: String, vararg formatArgs: Any?) = RxHttp("GET", Kind.NO_BODY, format(url, formatArgs))

        @JvmStatic
        fun postBody(url: String, vararg formatArgs: Any?) = RxHttp("POST", Kind.BODY, format(url, formatArgs))

        @JvmStatic
        fun putBody(url: String, vararg formatArgs: Any?) = RxHttp("PUT", Kind.BODY, format(url, formatArgs))

        @JvmStatic
        fun deleteBody(url: String, vararg formatArgs: Any?) = RxHttp("DELETE", Kind.BODY, format(url, formatArgs))

        @JvmStatic
        fun postJson(url: String, vararg formatArgs: Any?) = RxHttp("POST", Kind.JSON, format(url, formatArgs))

        @JvmStatic
        fun putJson(url: String, vararg formatArgs: Any?) = RxHttp("PUT", Kind.JSON, format(url, formatArgs))

        @JvmStatic
        fun deleteJson(url: String, vararg formatArgs: Any?) = RxHttp("DELETE", Kind.JSON, format(url, formatArgs))

        @JvmStatic
        fun postForm(url: String, vararg formatArgs: Any?) = RxHttp("POST", Kind.FORM, format(url, formatArgs))

        // Without arguments the path is kept as written, "%s" included.
        private fun format(url: String, args: Array<out Any?>) =
            if (args.isEmpty()) url else String.format(url, *args)

        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()
    }

    /** The object sent as the JSON body of a *Body request. */
    fun setBody(value: Any?) = apply { body = value }

    /** A parameter: a query parameter of a get, a JSON key of a *Json request, a field of a form. */
    fun add(key: String, value: Any?) = apply {
        when (kind) {
            Kind.JSON -> json.add(key, gson.toJsonTree(value))
            Kind.FORM -> fields.add(Field(key, value, false))
            else -> queries.add(Field(key, value, false))
        }
    }

    /** Adds every key of a JSON object text, as add would. */
    fun addAll(jsonObject: String) = apply {
        JsonParser.parseString(jsonObject).asJsonObject.entrySet().forEach { (k, v) ->
            if (kind == Kind.JSON) json.add(k, v) else add(k, if (v.isJsonPrimitive) v.asString else v.toString())
        }
    }

    fun addQuery(key: String, value: Any?) = apply { queries.add(Field(key, value, false)) }

    /** Like add, with a value that is already URL-encoded. */
    fun addEncoded(key: String, value: Any?) = apply {
        if (kind == Kind.FORM) fields.add(Field(key, value, true)) else queries.add(Field(key, value, true))
    }

    fun addHeader(key: String, value: String) = apply { headers.add(key, value) }

    /** Files sent under one form key (the request becomes multipart). */
    fun addFiles(key: String, paths: List<String>) = apply { paths.forEach { files.add(key to File(it)) } }

    fun connectTimeout(millis: Long) = apply { connectTimeoutMillis = millis }

    /** Kept for the callers; the stand-in has no cache, so every request goes to the network. */
    fun setCacheMode(mode: CacheMode) = apply { cacheMode = mode }

    /** The request as it is sent now, with NetUrl.BASE_URL read at this moment. */
    fun buildRequest(): Request {
        val full = if (url.startsWith("http")) url
        else NetUrl.BASE_URL.trimEnd('/') + "/" + url.trimStart('/')
        val httpUrl = full.toHttpUrl().newBuilder().apply {
            queries.forEach {
                if (it.encoded) addEncodedQueryParameter(it.key, it.value?.toString())
                else addQueryParameter(it.key, it.value?.toString())
            }
        }.build()
        return Request.Builder().url(httpUrl).headers(headers.build()).method(method, requestBody()).build()
    }

    private fun requestBody(): RequestBody? = when (kind) {
        Kind.NO_BODY -> null
        Kind.BODY -> body?.let { gson.toJson(it).toRequestBody(JSON_TYPE) }
            ?: if (method == "DELETE") null else ByteArray(0).toRequestBody(null)
        Kind.JSON -> json.toString().toRequestBody(JSON_TYPE)
        Kind.FORM -> if (files.isEmpty()) {
            FormBody.Builder().apply {
                fields.forEach {
                    val v = it.value?.toString() ?: ""
                    if (it.encoded) addEncoded(it.key, v) else add(it.key, v)
                }
            }.build()
        } else {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                fields.forEach { addFormDataPart(it.key, it.value?.toString() ?: "") }
                files.forEach { (key, file) ->
                    val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
                    addFormDataPart(key, file.name, file.asRequestBody(type.toMediaTypeOrNull()))
                }
            }.build()
        }
    }

    /** A new OkHttp call for this request on the client from RxHttpPlugins. */
    fun newCall(): Call {
        var client = RxHttpPlugins.getOkHttpClient()
        if (connectTimeoutMillis > 0) {
            client = client.newBuilder().connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS).build()
        }
        return client.newCall(buildRequest())
    }
}
