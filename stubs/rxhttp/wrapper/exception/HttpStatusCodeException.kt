// Stand-in for the RxHttp library's (liujingxing) HttpStatusCodeException: the server answered with
// a status outside 200..299. The message is the response body, or the status line when it is empty.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class HttpStatusCodeException(response: Response, val result: String? = null) :
    IOException(if (result.isNullOrEmpty()) "${response.code} ${response.message}" else result) {

    val statusCode: Int = response.code

    val requestUrl: String = response.request.url.toString()
}
