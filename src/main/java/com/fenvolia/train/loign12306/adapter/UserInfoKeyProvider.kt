/*
 * Maps between row positions and passenger keys through UserAdapter; SCOPE_CACHED means keys are
 * only needed for rows the RecyclerView has recently bound.
 */
package com.fenvolia.train.loign12306.adapter

import androidx.recyclerview.selection.ItemKeyProvider
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse

class UserInfoKeyProvider(private val adapter: UserAdapter) : ItemKeyProvider<TrainPassengerResponse>(SCOPE_CACHED) {
    override fun getKey(position: Int): TrainPassengerResponse {
        return adapter.getItem(position)
    }

    override fun getPosition(key: TrainPassengerResponse): Int {
        return adapter.indexOfItem(key)
    }
}
