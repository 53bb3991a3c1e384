/*
 * Binds one train per row of a station big-screen list, using the shared station row layout. Row
 * backgrounds alternate by adapter position. The time, check-in and station columns depend on
 * whether the train's type matches the departure code or the arrival code. The text and color of
 * the state column come from the status number.
 */
package com.fenvolia.train.screen.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.utils.StringUtil
import com.fenvolia.train.commonservice.screen.TrainBigScInfo
import com.fenvolia.train.screen.R
import com.fenvolia.train.screen.activity.TrainTypeCodes

class BigScreenTrainListAdapter(data: ArrayList<TrainBigScInfo>) :
    BaseQuickAdapter<TrainBigScInfo, BaseViewHolder>(R.layout.screen_include_station, data) {

    override fun convert(holder: BaseViewHolder, item: TrainBigScInfo) {
        // Positions 0, 2, 4 and so on get one background; odd positions get the other.
        if (holder.adapterPosition % 2 == 0) {
            holder.setBackgroundColor(R.id.train_layout, Color.parseColor("#FFF3F9FF"))
        } else {
            holder.setBackgroundColor(R.id.train_layout, Color.parseColor("#00ff0000"))
        }

        // A combined code such as "G1/G2" is shown on two lines.
        holder.setText(R.id.tv_inc_train_num, item.trainCode?.replace("/", "\n"))
        if (item.type == TrainTypeCodes.departCode) {
            holder.setText(R.id.tv_inc_start_time, item.departTime)
            val checkDesc =
                if (item.waitingRoom?.contains("result") == true) "-" else item.waitingRoom
            holder.setText(
                R.id.tv_inc_ticket_check,
                StringUtil.adjustString(checkDesc + "/" + item.wicket)
            )
            holder.setText(R.id.tv_inc_end_station, item.endStationName)
        } else if (item.type == TrainTypeCodes.arriveCode) {
            holder.setText(R.id.tv_inc_start_time, item.arriveTime)
            holder.setText(R.id.tv_inc_ticket_check, item.exit)
            holder.setText(R.id.tv_inc_end_station, item.startStationName)
        } else {
            holder.setText(R.id.tv_inc_start_time, "-")
            holder.setText(R.id.tv_inc_ticket_check, "-")
            holder.setText(R.id.tv_inc_end_station, "-")
        }

        // Each branch sets both the color and the text, so a recycled holder never keeps the
        // previous row's state. For example, status 3 with minute 12 shows "晚点12分".
        when (item.status) {
            //0.检票 1.停止检票 2.候车 3.晚点(xx分钟) 4.早点(xx分钟) 其他.正点
            0 -> {
                holder.setTextColor(R.id.tv_inc_train_state, Color.parseColor("#ff49bb7b"))
                holder.setText(R.id.tv_inc_train_state, "正在检票")
            }

            1 -> {
                holder.setTextColor(R.id.tv_inc_train_state, Color.parseColor("#fff9713a"))
                holder.setText(R.id.tv_inc_train_state, "停止检票")
            }

            2 -> {
                holder.setTextColor(R.id.tv_inc_train_state, Color.parseColor("#ff778599"))
                holder.setText(R.id.tv_inc_train_state, "正在候车")
            }

            3 -> {
                holder.setTextColor(R.id.tv_inc_train_state, Color.parseColor("#fff9713a"))
                holder.setText(R.id.tv_inc_train_state, "晚点" + item.minute + "分")
            }

            4 -> {
                holder.setTextColor(R.id.tv_inc_train_state, Color.parseColor("#fff9713a"))
                holder.setText(R.id.tv_inc_train_state, "早点" + item.minute + "分")
            }

            else -> {
                holder.setTextColor(R.id.tv_inc_train_state, Color.parseColor("#ff49bb7b"))
                holder.setText(R.id.tv_inc_train_state, "正点")
            }
        }
    }
}
