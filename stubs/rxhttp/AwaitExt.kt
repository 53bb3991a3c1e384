// Stand-in for the RxHttp library's (liujingxing) coroutine extensions and for the toResponse
// extension its compiler generates from the app's @Parser(name = "Response") ResponseParser.
// toAwait/toParser bind a parser to a request; nothing is sent until
// await() runs. The steps on an Await (retry, awaitResult, tryAwait, async)
// wrap that await.
package rxhttp

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.ApiResponse
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.await
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser

fun <T> RxHttp.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = newCall().await(parser)
}

fun <T> RxHttp.toParser(parser: Parser<T>): Await<T> = toAwait(parser)

/** The body read as ApiResponse<T>; a failed business code throws (see ResponseParser). */
inline fun <reified T> RxHttp.toResponse(): Await<ApiResponse<T>> = toAwait(object : ResponseParser<T>() {})

/**
 * Sends again, after period ms, when an attempt fails and test (if given) accepts the error, at most
 * times more attempts.
 */
fun <T> Await<T>.retry(
    times: Long = Long.MAX_VALUE,
    period: Long = 0,
    test: ((Throwable) -> Boolean)? = null,
): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        var left = times
        while (true) {
            try {
                return this@retry.await()
            } catch (e: Throwable) {
                if (e is kotlinx.coroutines.CancellationException || left <= 0 || test?.invoke(e) == false) throw e
                left--
                if (period > 0) delay(period)
            }
        }
    }
}

/** Awaits; the value goes to onSuccess, and the outcome comes back as a Result. */
suspend fun <T> Await<T>.awaitResult(onSuccess: (T) -> Unit = {}): Result<T> =
    try {
        Result.success(await()).onSuccess(onSuccess)
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

/** Awaits; on an error onCatch gets it and null comes back. */
suspend fun <T> Await<T>.tryAwait(onCatch: ((Throwable) -> Unit)? = null): T? =
    try {
        await()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        onCatch?.invoke(e)
        null
    }

/**
 * Starts the request now in scope; awaiting the result waits for it. A failure is kept for the one
 * who awaits and does not cancel the scope.
 */
fun <T> Await<T>.async(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
): Await<T> {
    val request = this
    val deferred = scope.async(context, start) { runCatching { request.await() } }
    return object : Await<T> {
        override suspend fun await(): T = deferred.await().getOrThrow()
    }
}
