/*
 * Maps between adapter positions and passenger keys for the selection library, passing both
 * directions to PassengerSelAdapter. SCOPE_CACHED limits mapping to items that are bound or
 * recently bound.
 */
package com.fenvolia.train.mvp.ui.adapter.about12306

import androidx.recyclerview.selection.ItemKeyProvider
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse

class PassengerItemKeyProvider(private val adapter: PassengerSelAdapter) :
	ItemKeyProvider<TrainPassengerResponse>(SCOPE_CACHED) {

	override fun getKey(position: Int): TrainPassengerResponse {
		return adapter.getPassengerItem(position)
	}

	override fun getPosition(key: TrainPassengerResponse): Int = adapter.indexOfPassenger(key)

}
