// Stand-in for the RxHttp library's (liujingxing) RxHttpPlugins: holds the OkHttp client that every
// RxHttp request goes through. Until init is called a plain OkHttpClient is used.
package rxhttp

import okhttp3.OkHttpClient

object RxHttpPlugins {

    @Volatile
    private var client: OkHttpClient? = null

    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins {
        client = okHttpClient
        return this
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient =
        client ?: synchronized(this) { client ?: OkHttpClient().also { client = it } }
}
