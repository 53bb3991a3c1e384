/*
 * Binds one seat type per grid cell: the seat name, plus a count label whose text and colors are
 * chosen from how many seats are left.
 */
package com.fenvolia.train.mvp.ui.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.SeatDetail
import com.fenvolia.traintravel.R

class SeatTypeAdapter(list: MutableList<SeatDetail>) : BaseQuickAdapter<SeatDetail, BaseViewHolder>(
	R.layout.item_seat_details, list
) {
	override fun convert(holder: BaseViewHolder, item: SeatDetail) {
		holder.setText(R.id.tv_seat_type, item.seatName.toString())
		// Three bands: more than 20 shows a fixed text, exactly 0 greys the name and highlights
		// the label, and 1 to 20 shows the count with a unit, e.g. 7 becomes "7张".
		if (item.seatCnt > 20) {
			holder.setText(R.id.tv_seat_num, "有")
		} else if (item.seatCnt == 0) {
			holder.setText(R.id.tv_seat_num, "无")
			holder.setTextColor(R.id.tv_seat_type, ColorUtils.getColor(R.color.ffc5c5c5))
			holder.setTextColor(R.id.tv_seat_num, ColorUtils.getColor(R.color.F9713A))
			holder.setText(R.id.tv_seat_num, "(抢票)")
		} else {
			holder.setText(R.id.tv_seat_num, "${item.seatCnt}张")
			holder.setTextColor(R.id.tv_seat_num, ColorUtils.getColor(R.color.F9713A))
		}

	}
}
