/*
 * Converts between adapter positions and TrainPassengerResponse keys through UserAdapter. The
 * passenger objects are the selection keys, so key matching follows their equality, and
 * SCOPE_CACHED restricts lookups to recently bound rows.
 */
package com.fenvolia.train.mvp.ui.adapter.selection

import androidx.recyclerview.selection.ItemKeyProvider
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.mvp.ui.adapter.about12306.UserAdapter

class UserInfoKeyProvider(private val adapter: UserAdapter) :
    ItemKeyProvider<TrainPassengerResponse>(SCOPE_CACHED) {
    override fun getKey(position: Int): TrainPassengerResponse {
        return adapter.getPassengerAt(position)
    }

    override fun getPosition(key: TrainPassengerResponse): Int {
        return adapter.indexOfPassenger(key)
    }
}
