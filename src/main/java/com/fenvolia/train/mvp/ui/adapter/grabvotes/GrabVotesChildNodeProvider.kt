/*
 * Binds one grabbing-task row: the node is cast to GrabVotesListChildNode and six fields of its
 * response are copied as text into the row's views.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.grabvotes.GrabVotesListChildNode
import com.fenvolia.traintravel.R

/** One grabbing task of the list (item type 1 of GrabVotesListAdapter): its trip, dates, trains and state. */
class GrabVotesChildNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_grab_votes_child

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast assumes only child nodes are routed to type 1; any other node here throws
        // ClassCastException.
        val task = (item as GrabVotesListChildNode).grabVotesListResponse
        helper.setText(R.id.tv_grab_votes_start_station, task.departureStation)
        helper.setText(R.id.tv_grab_votes_end_station, task.arrivalStation)
        // State, date range and train number are shown as the server formatted them; nothing is
        // parsed or reformatted here.
        helper.setText(R.id.tv_grab_votes_state, task.scrambleStateStr)
        helper.setText(R.id.tv_grab_votes_date_range, task.scrambleDate)
        helper.setText(R.id.tv_grab_votes_train_number, task.scrambleTrainNo)
        helper.setText(R.id.tv_grab_votes_description, task.scrambleStateDesc)
    }
}
