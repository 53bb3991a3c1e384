package bus

import eventbus.AnyBusChannel
import eventbus.BusChannel

/**
 * The app's message bus under another name: the same channels as eventbus.EventBus (LiveEventBus).
 */
object LiveBus {

    @JvmName("getAny")
    fun get(key: String): AnyBusChannel = eventbus.EventBus.get(key)

    fun <T> get(key: String): BusChannel<T> = eventbus.EventBus.get<T>(key)
}
