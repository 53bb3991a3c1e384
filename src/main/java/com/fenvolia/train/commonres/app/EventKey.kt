package com.fenvolia.train.commonres.app

/**
 * Keys of the app's message bus (eventbus.EventBus) shared by several screens.
 */
object EventKey {
    /** the hotel price filter was cleared */
    const val EVENT_CLEAR_PRICE = "event_clear_price"
}
