/*
 * Converts between list positions and TrainItem keys through RobTrainSelectAdapter; SCOPE_CACHED
 * needs keys only for cached rows.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes.feat

import androidx.recyclerview.selection.ItemKeyProvider

import com.fenvolia.train.app.entity.response.TrainItem

class TrainItemKeyProvider(private val adapter:RobTrainSelectAdapter): ItemKeyProvider<TrainItem>(SCOPE_CACHED) {
    override fun getKey(position: Int): TrainItem {
        return adapter.getItem(position)
    }

    override fun getPosition(key: TrainItem): Int {
        // Gives -1 for a key that is no longer in the list.
        return adapter.indexOfItem(key)
    }
}
