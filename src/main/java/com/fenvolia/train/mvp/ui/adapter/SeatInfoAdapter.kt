/*
 * Binds rows of seat choices. Each TrainChooseSeatItemParent row holds a single-line Flexbox list
 * of its subList, drawn by SeatInfoParentAdapter. Taps on a seat go to itemClickListener with the
 * sub list, the tapped index, the child adapter and the row position.
 */
package com.fenvolia.train.mvp.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.ticket.TrainChooseSeatItem
import com.fenvolia.train.app.entity.ticket.TrainChooseSeatItemParent
import com.fenvolia.traintravel.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.util.ArrayList

/**
 *  @des 选座信息适配器
 */
class SeatInfoAdapter(data:ArrayList<TrainChooseSeatItemParent>):BaseQuickAdapter<TrainChooseSeatItemParent,BaseViewHolder>(R.layout
    .item_seat_choose_list_parent,data){
    /**
     * The host sets this to handle seat taps. parentPosition is one-based: a tap in the first row
     * passes 1.
     */
    var itemClickListener:((list:ArrayList<TrainChooseSeatItem>,subPosition:Int, adapter: SeatInfoParentAdapter, parentPosition:Int)->Unit)? = null
    override fun convert(holder: BaseViewHolder, item: TrainChooseSeatItemParent) {
        val list = item.subList
        val subRv = holder.getView<RecyclerView>(R.id.rv_choose_seat_parent)
        val parentRv = FlexboxLayoutManager(context)
        parentRv.flexDirection = FlexDirection.ROW
        // NOWRAP with SPACE_BETWEEN keeps every seat of a row on one line, spread out to both
        // edges.
        parentRv.flexWrap = FlexWrap.NOWRAP
        parentRv.justifyContent = JustifyContent.SPACE_BETWEEN
        subRv.layoutManager = parentRv
        subRv.isNestedScrollingEnabled = false
        // A row whose subList is null gets no adapter and no click wiring, so the list!! in the
        // listener only runs when list is non-null.
        val subAdapter = if(list != null) SeatInfoParentAdapter(list) else null
        subRv.adapter = subAdapter
        subAdapter?.setOnItemClickListener { adapter, view, position ->
            itemClickListener?.invoke(list!!,position,subAdapter,holder.adapterPosition + 1)
        }
    }
}
