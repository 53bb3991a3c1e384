/*
 * Maps between adapter positions and TrainItem selection keys for the RecyclerView selection
 * library by asking RobCommendTrainAdapter in both directions, with SCOPE_CACHED limiting lookups
 * to bound or recently bound rows.
 */
package com.fenvolia.train.rob.selection.train

import androidx.recyclerview.selection.ItemKeyProvider
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.rob.adapter.RobCommendTrainAdapter

class CommendTrainItemKeyProvider(private val adapter: RobCommendTrainAdapter) :
    ItemKeyProvider<TrainItem>(SCOPE_CACHED) {

    override fun getKey(position: Int): TrainItem {
        return adapter.getTrainItemAt(position)
    }

    /**
     * The index comes straight from the adapter's own search, so it is only correct while the
     * adapter holds the same items as the selection.
     */
    override fun getPosition(key: TrainItem): Int {
        return adapter.indexOfTrainItem(key)
    }
}
