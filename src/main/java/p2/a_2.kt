package p2

import eventbus.AnyBusChannel
import eventbus.BusChannel

/**
 * The app's message bus under a short name (d = get): the same channels as eventbus.EventBus
 * (LiveEventBus).
 */
object a_2 {

    @JvmName("dAny")
    fun d(key: String): AnyBusChannel = eventbus.EventBus.get(key)

    fun <T> d(key: String): BusChannel<T> = eventbus.EventBus.get<T>(key)
}
