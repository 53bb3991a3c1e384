// Stand-in for JetpackMvvm's BaseViewModel (the library is not served): a ViewModel whose
// loadingChange tells the screen (BaseVmActivity/BaseVmFragment) to show or hide loading, empty,
// error and success states.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import me.hgj.jetpackmvvm.network.LoadingDialogEntity

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        /** show or hide a loading state */
        val loading = UnPeekLiveData<LoadingDialogEntity>()

        /** a request answered with nothing to show */
        val showEmpty = UnPeekLiveData<LoadStatusEntity>()

        /** a request failed */
        val showError = UnPeekLiveData<LoadStatusEntity>()

        /** a loading-page request succeeded */
        val showSuccess = UnPeekLiveData<Boolean>()
    }
}
