// Stand-in for the toResponse extension that the RxHttp library's (liujingxing) compiler generates in
// this package from the app's @Parser(name = "Response") ResponseParser: the body is read as
// ApiResponse<T> (a failed business code throws, see ResponseParser) and its data comes back.
package rxhttp.wrapper.param

import com.fenvolia.train.commonres.api.ResponseParser
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await

inline fun <reified T> RxHttp.toResponse(): Await<T> {
    val response = toAwait(object : ResponseParser<T>() {})
    return object : Await<T> {
        override suspend fun await(): T = response.await().data
    }
}
