// Stand-in for JetpackMvvm's UnPeekLiveData (the library is not served): a MutableLiveData whose
// observers see only values set after they started observing, never the one already held (no
// "sticky" replay when a screen subscribes or is recreated). value still reads the last value set.
package me.hgj.jetpackmvvm.callback.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class UnPeekLiveData<T> : MutableLiveData<T>() {

    private var setCount = 0

    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    override fun setValue(value: T?) {
        setCount++
        super.setValue(value)
    }

    private fun wrap(observer: Observer<in T>): Observer<T> {
        val seenAtStart = setCount
        val wrapper = Observer<T> { if (setCount > seenAtStart) observer.onChanged(it) }
        wrappers[observer] = wrapper
        return wrapper
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            super.removeObserver(observer)
        }
    }
}
