// Stand-in for the RxHttp library's (liujingxing) coroutine side: an Await is a request (or a step
// built on one) that runs when await() is called, each call sending it afresh.
// Call.await runs one OkHttp call without blocking.
package rxhttp.wrapper.coroutines

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.parse.Parser

interface Await<T> {
    suspend fun await(): T
}

/** Enqueues the call and resumes with what the parser makes of the response (or its error). */
suspend fun <T> Call.await(parser: Parser<T>): T = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val result = runCatching { response.use { parser.onParse(it) } }
            result.onSuccess { cont.resume(it) }.onFailure { cont.resumeWithException(it) }
        }
    })
}
