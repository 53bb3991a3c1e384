// Stand-in for JetpackMvvm's LoadStatusEntity (the library is not served): a failed or empty request
// as BaseViewModel's loadingChange.showError/showEmpty hand it to the screen's onRequestError.
package me.hgj.jetpackmvvm.network

data class LoadStatusEntity(
    var requestCode: String,
    var throwable: Throwable,
    var errorCode: Int,
    var errorMessage: String,
    var isRefresh: Boolean = false,
    var type: Int = 0,
    var intentData: Any? = null
)
