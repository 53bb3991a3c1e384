// Stand-in for the RxHttp library's (liujingxing) cache modes (the package name is spelled as the
// library spells it). The stand-in keeps no cache: every mode sends the request to the network.
package rxhttp.wrapper.cahce

enum class CacheMode {
    ONLY_NETWORK,
    READ_CACHE_FAILED_REQUEST_NETWORK,
}
