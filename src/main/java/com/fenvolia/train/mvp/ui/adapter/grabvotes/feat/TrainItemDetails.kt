/*
 * Holds the fixed position and TrainItem key of one row, as built by RobTrainSelectAdapter's
 * holder for TrainItemLookup.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes.feat

import androidx.recyclerview.selection.ItemDetailsLookup

import com.fenvolia.train.app.entity.response.TrainItem

class TrainItemDetails(private val position: Int, private val item:TrainItem): ItemDetailsLookup.ItemDetails<TrainItem>() {
    override fun getSelectionKey(): TrainItem {
        return item
    }

    override fun getPosition(): Int {
        return position
    }
}
