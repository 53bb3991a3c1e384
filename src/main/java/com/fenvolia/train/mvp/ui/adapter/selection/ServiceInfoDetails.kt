/*
 * Wraps a row position and its ServiceRes so the selection library can map a touched row to its
 * selection key and position.
 */
package com.fenvolia.train.mvp.ui.adapter.selection

import androidx.recyclerview.selection.ItemDetailsLookup
import com.fenvolia.train.app.entity.response.ServiceRes

class ServiceInfoDetails(
    private val position: Int,
    private val item: ServiceRes
) : ItemDetailsLookup.ItemDetails<ServiceRes>() {
    override fun getPosition(): Int {
        return position
    }

    override fun getSelectionKey(): ServiceRes {
        return item
    }
}
