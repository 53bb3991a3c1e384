/*
 * Maps between positions and TrainItem keys for the train list. It asks RobTrainListAdapter
 * through getItem and findPosition, and SCOPE_CACHED limits lookups to bound or recently bound
 * rows.
 */
package com.fenvolia.train.rob.selection.train

import androidx.recyclerview.selection.ItemKeyProvider
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.rob.adapter.RobTrainListAdapter

/**
 * 通过 ItemKeyProvider 保存和检索选定的乘车项目
 * @property adapter RobTrainListAdapter
 */
class TrainItemKeyProvider(private val adapter: RobTrainListAdapter) :
    ItemKeyProvider<TrainItem>(SCOPE_CACHED) {

    override fun getKey(position: Int): TrainItem = adapter.getItem(position)

    /**
     * The result is only valid while the adapter still contains the key's item.
     */
    override fun getPosition(key: TrainItem): Int = adapter.findPosition(key)
}
