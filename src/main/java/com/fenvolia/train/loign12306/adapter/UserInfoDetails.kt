/*
 * Describes one row to the selection library: its adapter position, and the passenger itself as
 * the selection key, so selection follows passenger equality.
 */
package com.fenvolia.train.loign12306.adapter

import androidx.recyclerview.selection.ItemDetailsLookup
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse

class UserInfoDetails(private val position: Int, private val item: TrainPassengerResponse) : ItemDetailsLookup.ItemDetails<TrainPassengerResponse>() {

    override fun getSelectionKey(): TrainPassengerResponse {
        return item
    }

    override fun getPosition(): Int {
        return position
    }
}
