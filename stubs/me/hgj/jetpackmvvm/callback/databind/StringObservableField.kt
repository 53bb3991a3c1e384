// Stand-in for JetpackMvvm's StringObservableField (the library is not served): an ObservableField
// for data binding that reads "" while unset.
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get() ?: ""
}
