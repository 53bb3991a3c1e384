// Stand-in for JetpackMvvm's BooleanLiveData (the library is not served): MutableLiveData<Boolean>
// that reads false while unset.
package me.hgj.jetpackmvvm.callback.livedata

import androidx.lifecycle.MutableLiveData

class BooleanLiveData : MutableLiveData<Boolean>() {
    override fun getValue(): Boolean = super.getValue() ?: false
}
