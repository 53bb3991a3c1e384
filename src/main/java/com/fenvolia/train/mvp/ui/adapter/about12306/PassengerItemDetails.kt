/*
 * Describes one passenger row to the RecyclerView selection library: its adapter position, and the
 * passenger object itself as the selection key.
 */
package com.fenvolia.train.mvp.ui.adapter.about12306

import androidx.recyclerview.selection.ItemDetailsLookup
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse

class PassengerItemDetails(
	private val position: Int,
	private val item: TrainPassengerResponse
) :
	ItemDetailsLookup.ItemDetails<TrainPassengerResponse>() {

	override fun getPosition(): Int {
		return position
	}

	override fun getSelectionKey(): TrainPassengerResponse {
		return item
	}

}
