/*
 * Runs a request described by HttpRequestDsl inside the view model's coroutine scope. It reports
 * progress through the view model's loadingChange LiveData fields: a loading dialog, then a
 * success, empty or error state. The DSL block is applied once, before launch, so every setting is
 * fixed before the request body runs. loadingType decides whether a dialog appears. requestCode,
 * isRefreshRequest and intentData are passed through to observers so they can tell requests apart.
 */
package com.fenvolia.train.commonres.ext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.loge
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import me.hgj.jetpackmvvm.network.LoadingDialogEntity

/**
 * The same request, for callers that pass the view model as the first argument.
 */
@JvmName("rxHttpRequestNewFor")
fun rxHttpRequestNew(viewModel: BaseViewModel, requestDslClass: HttpRequestDsl.() -> Unit) =
    viewModel.rxHttpRequestNew(requestDslClass)

/**
 * 挂起协程请求
 */
fun BaseViewModel.rxHttpRequestNew(requestDslClass: HttpRequestDsl.() -> Unit) {
    // The DSL block runs synchronously here; only onRequest runs later, inside the coroutine.
    val request = HttpRequestDsl().apply(requestDslClass)
    viewModelScope.launch {
        // loadingType 0 means no dialog. Any other value opens one and closes it again on success
        // or on the default failure paths.
        if (request.loadingType != 0) {
            loadingChange.loading.value = LoadingDialogEntity(
                request.loadingType,
                request.loadingMessage,
                true,
                request.requestCode
            )
        }
        // Any throwable from the request body ends up in onFailure, so a failed request does not
        // crash the scope.
        runCatching {
            //请求体
            request.onRequest(this)
        }.onSuccess {
            // Only type 2 also flags success. For example, type 1 opens and closes the dialog with
            // no success event, while type 2 does both and sets showSuccess.
            if (request.loadingType == 2) {
                loadingChange.showSuccess.value = true
            }
            if (request.loadingType != 0) {
                loadingChange.loading.value = LoadingDialogEntity(
                    request.loadingType,
                    request.loadingMessage, false, request.requestCode
                )
            }
        }.onFailure {
            //错误回调
            val onErrorNew = request.onErrorNew
            // Without a custom handler the failure is sorted into the empty or error state. With
            // one, the throwable goes only to that handler, and none of the loadingChange events
            // in this branch are posted.
            if(onErrorNew == null){
                // Code 99999 is reported as an empty state rather than an error. This path also
                // closes the loading dialog.
                if ("${it.code}" == "99999") {
                    loadingChange.showEmpty.value = LoadStatusEntity(
                        request.requestCode,
                        it,
                        it.code,
                        it.errorMessage,
                        isRefresh = request.isRefreshRequest,
                        type = request.loadingType,
                        intentData = request.intentData
                    )
                    if (request.loadingType != 0) {
                        loadingChange.loading.value = LoadingDialogEntity(
                            request.loadingType, request.loadingMessage, false, request.requestCode
                        )
                    }
                } else {
                    it.printStackTrace()
                    it.printStackTrace()
                    "操！请求出错了----> ${it.message}".loge()
                    loadingChange.showError.value = LoadStatusEntity(
                        request.requestCode,
                        it,
                        it.code,
                        it.errorMessage,
                        isRefresh = request.isRefreshRequest,
                        type = request.loadingType,
                        intentData = request.intentData
                    )

                    if (request.loadingType != 0) {
                        loadingChange.loading.value = LoadingDialogEntity(
                            request.loadingType, request.loadingMessage, false, request.requestCode
                        )
                    }
                }
            }else{
                it.printStackTrace()
                "操！请求出错了----> ${it.message}".loge()
                onErrorNew.invoke(it)
            }
        }
    }
}
