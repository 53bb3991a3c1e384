/*
 * Binds one train per row of the remaining-ticket list: times, trimmed station names, train
 * number, price and a status area. The status area is either a nested four-column grid of seat
 * types, filled by SeatTypeAdapter, or a single colored message. The train's ticket state chooses
 * between them, and every bind sets the visibility of both views.
 */
package com.fenvolia.train.mvp.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.utils.showPrice
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils

/**
 * @description 余票列表
 **/
class TicketListAdapter(list: ArrayList<TrainItem>) :
	BaseQuickAdapter<TrainItem, BaseViewHolder>(R.layout.item_item_train_list, list) {
	override fun convert(holder: BaseViewHolder, item: TrainItem) {
		holder.setText(R.id.tv_form_time, item.fromTime)
		holder.setText(R.id.tv_used_time, item.usedMinutesInfo.orEmpty())
		holder.setText(R.id.tv_to_time, item.toTime)
		holder.setText(R.id.tv_formStation, item.fromStation.lastIndexContains())
		holder.setText(R.id.tv_toStation, item.toStation.lastIndexContains())
		holder.setText(R.id.tv_train_num, item.trainNo)
		showPrice(item.studentLowPrice,item.lowPrice, holder.getView(R.id.tv_price))
		// A positive arriveDay means arrival falls on a later day, e.g. 1 shows "+1". Otherwise
		// the text is cleared so a recycled row does not keep the previous train's value.
		if (item.arriveDay > 0) {
			holder.setText(R.id.tv_arriveDay, "+${item.arriveDay}")
		} else {
			holder.setText(R.id.tv_arriveDay, "")
		}
		// State 1 shows the seat grid or a no-ticket hint, while 2 and 3 show only a message. Any
		// other value sets nothing, so the row keeps whatever views and text it had from an
		// earlier bind.
		when (item.ticketState) {
			1 -> {
				// Only the first four seat types are checked. With counts 0,0,0,0,8 the first four
				// are all empty, so the message is shown even though the fifth type has seats.
				val arrayListOf = item.seatDetails.take(4).filter { it.seatCnt > 0 }
				if (arrayListOf.size == 0) {
					holder.setText(R.id.tv_type, "当前车次暂无余票，建议您使用极速抢票")
					holder.getView<TextView>(R.id.tv_type)
						.setTextColor(ColorUtils.getColor(R.color.C49BB7B))
					holder.getView<TextView>(R.id.tv_type).visibility = View.VISIBLE
					holder.getView<RecyclerView>(R.id.seatRecycleView).visibility = View.GONE
				} else {
					val recycleView = holder.getView<RecyclerView>(R.id.seatRecycleView)
					// A new four-column layout manager and a new adapter are created on every
					// bind, one column for each of the at most four seat types passed in.
					val layoutManager = GridLayoutManager(context, 4)
					ArmsUtils.configRecyclerView(recycleView, layoutManager)
					// The seat list shows the first four seat types, sold out ones included
					recycleView.adapter = SeatTypeAdapter(item.seatDetails.take(4).toMutableList())
					holder.getView<TextView>(R.id.tv_type).visibility = View.GONE
					holder.getView<RecyclerView>(R.id.seatRecycleView).visibility = View.VISIBLE
				}
			}
			2 -> {
				holder.setText(R.id.tv_type, "当前车次已停售")
				holder.getView<TextView>(R.id.tv_type).visibility = View.VISIBLE
				holder.getView<RecyclerView>(R.id.seatRecycleView).visibility = View.GONE
				holder.getView<TextView>(R.id.tv_type).setTextColor(ColorUtils.getColor(R.color.EF3434))
			}
			3 -> {
				holder.setText(R.id.tv_type, "当前车次尚未开售，可预约抢票，开售立即抢")
				holder.getView<TextView>(R.id.tv_type)
					.setTextColor(ColorUtils.getColor(R.color.C49BB7B))
				holder.getView<TextView>(R.id.tv_type).visibility = View.VISIBLE
				holder.getView<RecyclerView>(R.id.seatRecycleView).visibility = View.GONE
			}
		}
	}
}
