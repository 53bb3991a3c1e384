/*
 * Shows a list of seat groups. Each group row holds its own nested RecyclerView of seats laid out
 * in a single flexbox line. A click on a nested seat is not handled here. It is passed up through
 * listener together with the seat list, the nested adapter and the group's position, so the owner
 * can change the selection and refresh that nested adapter.
 */
package com.fenvolia.train.ticket.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.ticket.bean.TrainChooseSeatItem
import com.fenvolia.train.commonservice.ticket.bean.TrainChooseSeatItemParent
import com.fenvolia.train.ticket.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class SeatInfoAdapter(data:ArrayList<TrainChooseSeatItemParent>)
    :BaseQuickAdapter<TrainChooseSeatItemParent, BaseViewHolder>(R.layout.item_seat_choose_list_parent,data) {
    /**
     * Set by the owner. alPosition is the group row's adapter position plus one. While listener is
     * null, clicks on seats do nothing.
     */
    var listener: ((subTrainChooseSeatItemList: ArrayList<TrainChooseSeatItem>, position:Int,
                     SeatInfoParentAdapter: SeatInfoParentAdapter, alPosition:Int)->Unit)? = null
    override fun convert(holder: BaseViewHolder, item: TrainChooseSeatItemParent) {
        val data = item.subList
        //设置数据
        val rvChooseSeat = holder.getView<RecyclerView>(R.id.rv_choose_seat_parent)
        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // never keeps the previous group's seats.
        val parentAdapter = FlexboxLayoutManager(context)
        parentAdapter.flexDirection  = FlexDirection.ROW
        // NOWRAP keeps every seat of a group on one line, and SPACE_BETWEEN spreads the seats
        // across its width.
        parentAdapter.flexWrap  = FlexWrap.NOWRAP
        parentAdapter.justifyContent  = JustifyContent.SPACE_BETWEEN
        rvChooseSeat.layoutManager = parentAdapter

        // Nested scrolling is turned off so the inner list does not take scroll gestures from the
        // outer list.
        rvChooseSeat.isNestedScrollingEnabled = false
        val seatInfoParentAdapter = SeatInfoParentAdapter(data)
        rvChooseSeat.adapter =seatInfoParentAdapter
        seatInfoParentAdapter.setOnItemClickListener { _, _, position ->
            onParentItemClick(data,seatInfoParentAdapter, holder, position)
        }
    }

    private fun onParentItemClick(
        /** 点击父级item的子级实体数据列表  */
        subTrainChooseSeatItemList: ArrayList<TrainChooseSeatItem>,
        /** 点击父级item的子级Adapter  */
        seatInfoParentAdapter: SeatInfoParentAdapter,
        /** 点击父级item的父级ViewHolder  */
        holder: BaseViewHolder,
        /** 点击子级item在子级列表里的position  */
        position: Int
    ){
        // holder.adapterPosition is read at click time, so the group at position 0 reports 1. A
        // holder that is no longer bound reports NO_POSITION (-1), which becomes 0.
        listener?.invoke(subTrainChooseSeatItemList,position,seatInfoParentAdapter,(holder.adapterPosition + 1))
    }
}
