/*
 * Binds rows of a station big-screen train board from TrainBigScInfo items. Each row gets a
 * striped background by position, the train code split onto lines, and three columns filled
 * according to the row's type. A coloured state label is chosen from status. Only the stripe
 * depends on adapterPosition; everything else comes from the item alone, so rows can be rebound in
 * any order.
 */
package com.fenvolia.train.mvp.ui.adapter.bigscreen

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.bigscreen.TrainBigScInfo
import com.fenvolia.train.app.utils.PhoneFormatUtils
import com.fenvolia.traintravel.R

class BigScreenTrainListAdapter(data: java.util.ArrayList<TrainBigScInfo>) : BaseQuickAdapter<TrainBigScInfo, BaseViewHolder>(R.layout.include_station, data) {
    override fun convert(helper: BaseViewHolder, item: TrainBigScInfo) {
        // Even positions (0, 2, 4…) get the tinted colour and odd ones an explicit colour. A
        // recycled row therefore never keeps its old stripe.
        if (helper.adapterPosition % 2 == 0) {
            helper.setBackgroundColor(R.id.train_layout, Color.parseColor("#FFF3F9FF"))
        } else {
            helper.setBackgroundColor(R.id.train_layout, Color.parseColor("#00ff0000"))
        }
        // Each "/" becomes a line break, so a code like "G1/G2" shows as two lines.
        helper.setText(R.id.tv_inc_train_num, item.trainCode.replace("/","\n"))
        // "A" shows arrival time, exit and origin station; "D" shows departure time, waiting room
        // and wicket, and destination; any other type shows "-" in those three columns.
        when(item.type){
            "A" -> {
                helper.setText(R.id.tv_inc_start_time, item.arriveTime)
                helper.setText(R.id.tv_inc_ticket_check, item.exit)
                helper.setText(R.id.tv_inc_end_station, item.startStationName)
            }
            "D" -> {
                helper.setText(R.id.tv_inc_start_time, item.departTime)
                // waitingRoom is kept as is when it is empty or lacks "result", and otherwise
                // becomes "-". It is then joined to wicket with "/", for example "A3" and "5" give
                // "A3/5", before formatText.
                helper.setText(R.id.tv_inc_ticket_check, PhoneFormatUtils.Instance.formatText((if (TextUtils.isEmpty(item.waitingRoom) || !item.waitingRoom.contains("result")) item.waitingRoom else "-") + "/" + item.wicket))
                helper.setText(R.id.tv_inc_end_station, item.endStationName)
            }
            else -> {
                helper.setText(R.id.tv_inc_start_time, "-")
                helper.setText(R.id.tv_inc_ticket_check, "-")
                helper.setText(R.id.tv_inc_end_station, "-")
            }
        }

        // Statuses 0 to 4 each set their own label and colour. Statuses 3 and 4 append
        // item.minute, so status 3 with minute 12 shows "晚点12分". Any other value falls back to the
        // on-time label.
        when(item.status){
            0 -> {
                helper.setTextColor(R.id.tv_inc_train_state, Color.parseColor("#ff49bb7b"))
                helper.setText(R.id.tv_inc_train_state, "正在检票")
            }
            1 -> {
                helper.setTextColor(R.id.tv_inc_train_state, Color.parseColor("#fff9713a"))
                helper.setText(R.id.tv_inc_train_state, "停止检票")
            }
            2 -> {
                helper.setTextColor(R.id.tv_inc_train_state, Color.parseColor("#ff778599"))
                helper.setText(R.id.tv_inc_train_state, "正在候车")
            }
            3 -> {
                helper.setTextColor(R.id.tv_inc_train_state, Color.parseColor("#fff9713a"))
                helper.setText(R.id.tv_inc_train_state, "晚点"+item.minute+"分")
            }
            4 -> {
                helper.setTextColor(R.id.tv_inc_train_state, Color.parseColor("#fff9713a"))
                helper.setText(R.id.tv_inc_train_state, "早点"+item.minute+"分")
            }
            else -> {
                helper.setTextColor(R.id.tv_inc_train_state, Color.parseColor("#ff49bb7b"))
                helper.setText(R.id.tv_inc_train_state, "正点")
            }
        }
    }

}
