// Stand-in for JetpackMvvm's IntLiveData (the library is not served): MutableLiveData<Int> that reads 0
// while unset.
package me.hgj.jetpackmvvm.callback.livedata

import androidx.lifecycle.MutableLiveData

class IntLiveData : MutableLiveData<Int>() {
    override fun getValue(): Int = super.getValue() ?: 0
}
