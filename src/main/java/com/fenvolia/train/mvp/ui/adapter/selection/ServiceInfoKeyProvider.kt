/*
 * Maps adapter positions to ServiceRes keys and back for the selection library by asking
 * TicketServiceSelectionAdapter. The items themselves are the keys, and SCOPE_CACHED limits
 * lookups to recently bound rows.
 */
package com.fenvolia.train.mvp.ui.adapter.selection

import androidx.recyclerview.selection.ItemKeyProvider
import com.fenvolia.train.app.entity.response.ServiceRes
import com.fenvolia.train.mvp.ui.adapter.ticket.TicketServiceSelectionAdapter

class ServiceInfoKeyProvider(private val adapter: TicketServiceSelectionAdapter) :
    ItemKeyProvider<ServiceRes>(SCOPE_CACHED) {
    override fun getKey(position: Int): ServiceRes {
        return adapter.getServiceAt(position)
    }

    override fun getPosition(key: ServiceRes): Int {
        return adapter.indexOfService(key)
    }
}
