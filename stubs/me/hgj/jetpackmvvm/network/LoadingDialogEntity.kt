// Stand-in for JetpackMvvm's LoadingDialogEntity (the library is not served): what BaseViewModel's
// loadingChange.loading carries to the screen.
package me.hgj.jetpackmvvm.network

/**
 * @param loadingType 0 none, 1 loading dialog, 2 loading page (LoadSir), 3 custom loading
 * @param isShow true to show, false to hide
 */
data class LoadingDialogEntity(
    var loadingType: Int = 0,
    var loadingMessage: String = "",
    var isShow: Boolean = false,
    var requestCode: String = ""
)
