/*
 * Tells DiffUtil how to compare TrainItem lists. Items are matched by id and count as changed only
 * when usedMinutes differs.
 */
package com.fenvolia.train.app.utils

import androidx.recyclerview.widget.DiffUtil
import com.fenvolia.train.app.entity.response.TrainItem

class DiffTrainItemCallback : DiffUtil.ItemCallback<TrainItem>() {
    override fun areItemsTheSame(
        oldItem: TrainItem,
        newItem: TrainItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: TrainItem,
        newItem: TrainItem
    ): Boolean {
        // Changes to any field other than usedMinutes do not trigger a rebind.
        return oldItem.id == newItem.id && oldItem.usedMinutes == newItem.usedMinutes
    }

    /**
     * Returning null means a changed item is rebound in full, with no partial payload.
     */
    override fun getChangePayload(oldItem: TrainItem, newItem: TrainItem): Any? {
        // 返回 null，表示完全重新绑定
        return null
    }
}
