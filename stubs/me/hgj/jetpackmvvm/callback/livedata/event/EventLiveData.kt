// Stand-in for JetpackMvvm's EventLiveData (the library is not served): a LiveData for one-off
// events; an observer hears only the events sent after it subscribed.
package me.hgj.jetpackmvvm.callback.livedata.event

import me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData

open class EventLiveData<T> : UnPeekLiveData<T>()
