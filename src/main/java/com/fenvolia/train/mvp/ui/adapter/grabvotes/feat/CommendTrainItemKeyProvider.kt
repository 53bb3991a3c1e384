package com.fenvolia.train.mvp.ui.adapter.grabvotes.feat

import androidx.recyclerview.selection.ItemKeyProvider
import com.fenvolia.train.app.entity.response.TrainItem

/**
 * Items are their own selection keys, so selection identity follows TrainItem equality.
 * SCOPE_CACHED needs keys only for recently bound rows.
 */
class CommendTrainItemKeyProvider(private val adapter: RobCommendTrainAdapter) :
    ItemKeyProvider<TrainItem>(SCOPE_CACHED) {
    /**
     * Returns the [TrainItem] at [position] as the selection key.
     */
    override fun getKey(position: Int): TrainItem? {
        return adapter.getTrainItem(position)
    }

    /**
     * @return position of [key], or -1 if not found
     */
    override fun getPosition(key: TrainItem): Int {
        return adapter.indexOfTrainItem(key)
    }

}
