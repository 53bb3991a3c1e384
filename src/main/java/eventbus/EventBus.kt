package eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * The app's message bus: one channel per key, handed on to LiveEventBus, so every name of the bus
 * (bus.EventBus, bus.MessageBus, bus.LiveBus, event.EventBus, eventbus.LiveBus, eventbus.EventLiveData)
 * reaches the same channel for the same key.
 *
 * get<T>(key) is the typed channel; get(key) without a type argument posts any value and takes
 * observers of any type.
 */
object EventBus {

    @JvmName("getAny")
    fun get(key: String): AnyBusChannel = AnyBusChannel(key)

    fun <T> get(key: String): BusChannel<T> = BusChannel(key)

    /** the typed channel of key (same as get) */
    fun <T> event(key: String): BusChannel<T> = get<T>(key)

    /** the typed channel of key (same as get) */
    fun <T> with(key: String): BusChannel<T> = get<T>(key)
}

/**
 * One key of the bus. observe(owner, ...) follows the owner's lifecycle; observe(observer) and
 * observeForever stay until removeObserver. Observers hear only what is posted after they subscribe,
 * except observeStickyForever, which also gets the last value posted.
 */
open class BusChannel<T>(private val key: String) {

    private val observable: Observable<T>
        get() = LiveEventBus.get(key)

    fun post(value: T?) = observable.post(value)

    fun observe(owner: LifecycleOwner, observer: Observer<T>) = observable.observe(owner, observer)

    /** without an owner: observeForever */
    fun observe(observer: Observer<T>) = observeForever(observer)

    fun observeForever(observer: Observer<T>) = observable.observeForever(observer)

    fun observeStickyForever(observer: Observer<T>) = observable.observeStickyForever(observer)

    fun removeObserver(observer: Observer<T>) = observable.removeObserver(observer)
}

/** A channel used without a type argument: any value may be posted, observers of any type listen. */
class AnyBusChannel(key: String) : BusChannel<Any?>(key) {

    @Suppress("UNCHECKED_CAST")
    private fun <V> any(observer: Observer<V>): Observer<Any?> = observer as Observer<Any?>

    @JvmName("observeAs")
    fun <V> observe(owner: LifecycleOwner, observer: Observer<V>) = observe(owner, any(observer))

    @JvmName("observeForeverAs")
    fun <V> observeForever(observer: Observer<V>) = observeForever(any(observer))

    @JvmName("removeObserverAs")
    fun <V> removeObserver(observer: Observer<V>) = removeObserver(any(observer))
}
