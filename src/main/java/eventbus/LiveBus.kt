package eventbus

/**
 * The app's message bus under another name: the same channels as eventbus.EventBus (LiveEventBus).
 */
object LiveBus {

    @JvmName("getAny")
    fun get(key: String): AnyBusChannel = EventBus.get(key)

    fun <T> get(key: String): BusChannel<T> = EventBus.get<T>(key)
}
