/*
 * Loads a text asset, given by its path, into an observable string for data binding, reading the
 * file off the main thread.
 */
package com.fenvolia.train.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

class ProtocolViewModel : BaseViewModel() {

    val protocolText = StringObservableField()

    fun loadProtocol(string: String) {
        viewModelScope.launch {
            // The read runs on the IO dispatcher, and the result is set back on viewModelScope's
            // main dispatcher. Each finished call overwrites protocolText.
            val str = withContext(Dispatchers.IO) {
                ResourceUtils.readAssets2String(string)
            }
            protocolText.set(str)
        }
    }

}
