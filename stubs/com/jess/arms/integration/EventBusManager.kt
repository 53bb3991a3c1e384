// Stand-in for MVPArms' EventBusManager (me.jessyan:arms): hands on to greenrobot's EventBus, and
// registers only subscribers that have a @Subscribe method (EventBus refuses the others).
package com.jess.arms.integration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EventBusManager private constructor() {

    fun register(subscriber: Any) {
        if (hasSubscribeMethod(subscriber) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }

    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    fun postSticky(event: Any) {
        EventBus.getDefault().postSticky(event)
    }

    fun <T> removeStickyEvent(eventType: Class<T>): T? = EventBus.getDefault().removeStickyEvent(eventType)

    fun clear() {
        EventBus.clearCaches()
    }

    private fun hasSubscribeMethod(subscriber: Any): Boolean {
        var type: Class<*>? = subscriber.javaClass
        while (type != null && !type.name.startsWith("java.") && !type.name.startsWith("android.")
            && !type.name.startsWith("androidx.")) {
            if (type.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) }) return true
            type = type.superclass
        }
        return false
    }

    companion object {
        private val instance = EventBusManager()

        @JvmStatic
        fun getInstance(): EventBusManager = instance
    }
}
