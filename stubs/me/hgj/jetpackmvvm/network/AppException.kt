// Stand-in for JetpackMvvm's AppException (the library is not served): the failure ResultState.Error
// carries, with the business code and message to show.
package me.hgj.jetpackmvvm.network

class AppException(
    var errCode: Int,
    var errorMsg: String,
    var errorLog: String? = errorMsg,
    var throwable: Throwable? = null
) : Exception(errorMsg) {

    /** from any throwable: its message, code -1 */
    constructor(throwable: Throwable) : this(-1, throwable.message ?: "请求失败", throwable.toString(), throwable)
}
