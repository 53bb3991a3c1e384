/*
 * Gives the selection library the position and SeatBean key of one row; RobSeatSelectAdapter's
 * holders build it for SeatLookup.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes.feat

import androidx.recyclerview.selection.ItemDetailsLookup

import com.fenvolia.train.app.entity.grabvotes.SeatBean

class SeatDetails(private val position: Int, private val item:SeatBean):
    ItemDetailsLookup.ItemDetails<SeatBean>() {
        override fun getPosition(): Int {
            return position
        }

        override fun getSelectionKey(): SeatBean {
            return item
        }
}
