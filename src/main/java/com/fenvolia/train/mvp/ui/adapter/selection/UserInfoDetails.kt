/*
 * Pairs a row position with its TrainPassengerResponse so the selection library can resolve a
 * touched passenger row. Both values are fixed at construction and returned unchanged.
 */
package com.fenvolia.train.mvp.ui.adapter.selection

import androidx.recyclerview.selection.ItemDetailsLookup
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse

class UserInfoDetails(
    private val position: Int,
    private val item: TrainPassengerResponse
) : ItemDetailsLookup.ItemDetails<TrainPassengerResponse>() {

    override fun getPosition(): Int {
        return position
    }

    override fun getSelectionKey(): TrainPassengerResponse {
        return item
    }
}
