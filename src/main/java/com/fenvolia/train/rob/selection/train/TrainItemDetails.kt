/*
 * Holds a row position and its TrainItem, fixed when the object is built, and reports them to the
 * selection library as that row's position and key.
 */
package com.fenvolia.train.rob.selection.train

import androidx.recyclerview.selection.ItemDetailsLookup
import com.fenvolia.train.commonservice.ticket.bean.TrainItem

/**
 * 自定义ItemDetails
 * @property position Int
 * @property item TrainItem
 */
class TrainItemDetails(private val position: Int, private val item: TrainItem) :
    ItemDetailsLookup.ItemDetails<TrainItem>() {
    /**
     * The TrainItem itself is the key, so equality of selected keys follows TrainItem's equals.
     */
    override fun getSelectionKey(): TrainItem = item

    override fun getPosition(): Int = position
}
