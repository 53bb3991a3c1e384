/*
 * Converts between list positions and SeatBean keys by asking RobSeatSelectAdapter in both
 * directions; SCOPE_CACHED needs keys only for cached rows.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes.feat

import androidx.recyclerview.selection.ItemKeyProvider

import com.fenvolia.train.app.entity.grabvotes.SeatBean

class SeatKeyProvider(private val adapter:RobSeatSelectAdapter) :
    ItemKeyProvider<SeatBean>(SCOPE_CACHED) {
    override fun getKey(position: Int): SeatBean? {
        return adapter.getSeatBean(position)
    }

    override fun getPosition(key: SeatBean): Int {
        return adapter.indexOfSeatBean(key)
    }

}
