/*
 * Binds the day heading row by writing the node's date string into its single text view.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.grabvotes.GrabVotesListDateNode
import com.fenvolia.traintravel.R

/** The day heading of the list of grabbing tasks (item type 0 of GrabVotesListAdapter). */
class GrabVotesDateNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_grab_votes_date

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws ClassCastException if a node of any other class is given type 0.
        helper.setText(R.id.tv_grab_votes_date, (item as GrabVotesListDateNode).date)
    }
}
