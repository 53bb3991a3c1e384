package com.fenvolia.train.mvp.ui.adapter.grabvotes.feat

import androidx.recyclerview.selection.ItemKeyProvider
import com.fenvolia.train.app.entity.grabvotes.SeatBean

/**
 * Beans are their own selection keys, so selection identity follows SeatBean equality.
 * SCOPE_CACHED needs keys only for recently bound rows.
 */
class CommendSeatKeyProvider(private val adapter: RobCommendSeatSelectAdapter) :
    ItemKeyProvider<SeatBean>(SCOPE_CACHED) {
    /**
     * Returns the [SeatBean] at [position] as the selection key.
     */
    override fun getKey(position: Int): SeatBean? {
        return adapter.getSeatBean(position)
    }

    /**
     * @return position of [key], or -1 if not found
     */
    override fun getPosition(key: SeatBean): Int {
        return adapter.indexOfSeatBean(key)
    }

}
