// Stand-in for the RxHttp library's (liujingxing) ParseException: a response arrived but its
// content was refused by the parser. errorCode is the business code, message the server's text.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

open class ParseException(code: String?, message: String?, response: Response?) : IOException(message) {

    val errorCode: String = code ?: ""

    val requestUrl: String? = response?.request?.url?.toString()
}
