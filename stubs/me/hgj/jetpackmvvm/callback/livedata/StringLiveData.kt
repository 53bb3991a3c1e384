// Stand-in for JetpackMvvm's StringLiveData (the library is not served): MutableLiveData<String> that
// reads "" while unset.
package me.hgj.jetpackmvvm.callback.livedata

import androidx.lifecycle.MutableLiveData

class StringLiveData : MutableLiveData<String>() {
    override fun getValue(): String = super.getValue() ?: ""
}
