// Stand-in for the RxHttp library's (liujingxing) body conversion helpers: the response body is
// read as JSON with Gson into the type asked for. A status outside 200..299 throws
// HttpStatusCodeException instead.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

internal val gson: Gson = Gson()

/** Reads the body as rawType<types...>, e.g. convertTo(ApiResponse::class, Foo::class.java). */
fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R =
    convertTo(if (types.isEmpty()) rawType.java else TypeToken.getParameterized(rawType.java, *types).type)

fun <R> Response.convertTo(type: Type): R {
    val text = body?.string() ?: ""
    if (!isSuccessful) throw HttpStatusCodeException(this, text)
    @Suppress("UNCHECKED_CAST")
    return if (type == String::class.java) text as R
    else gson.fromJson<R>(text, type) ?: throw ParseException("-1", "empty response body", this)
}
