// Stand-in for JetpackMvvm's BaseResponse (the library is not served): the envelope that
// BaseViewModel.request unwraps. A server's response class extends it and says what success is.
package me.hgj.jetpackmvvm.network

abstract class BaseResponse<T> {

    abstract fun isSucces(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String
}
