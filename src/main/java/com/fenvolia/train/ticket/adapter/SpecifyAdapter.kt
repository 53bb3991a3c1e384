/*
 * Lists Res options, each with a quantity stepper capped by passengerCount, and allows at most one
 * option to be selected through row taps. A row tap goes through selectExclusive, optionally after
 * a reminder dialog posted to the view model's popViewEntry; the dialog buttons also write 0 or 1
 * to seatIndex. Every selection or quantity change mutates the Res objects in resList directly,
 * redraws the whole list and then calls changeListener. The isAdd and isMinus flags are recomputed
 * from num on every bind.
 */
package com.fenvolia.train.ticket.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.getString
import com.fenvolia.train.commonres.ext.isEmptyText
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.ticket.bean.response.Res
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.viewmodel.TicketInformationViewModel
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.toast
import me.hgj.jetpackmvvm.ext.view.visible

class SpecifyAdapter(val resList: ArrayList<Res>,val viewModel: TicketInformationViewModel) :
    BaseQuickAdapter<Res, BaseViewHolder>(R.layout.ticket_item_bunk_recycleview, resList) {

    //乘客人数，为可选数量的上限
    var passengerCount: Int = 0

    /**
     * Invoked after each selection or quantity change, once the list refresh has been requested.
     */
    var changeListener: (() -> Unit)? = null

    /**
     * When true, a row tap first shows the reminder dialog; when false, the tap toggles the
     * selection immediately.
     */
    var bunkReminderEnabled = true

    override fun convert(holder: BaseViewHolder, item: Res) {

        val ivSelect = holder.itemView.findViewById<ImageView>(R.id.ivSelected)
        val tvName = holder.itemView.findViewById<TextView>(R.id.tvName)
        val tvPrice = holder.itemView.findViewById<TextView>(R.id.tvPrice)
        val ivMinus = holder.itemView.findViewById<ImageView>(R.id.ivMinus)
        val ivAdd = holder.itemView.findViewById<ImageView>(R.id.ivAdd)
        val tvNum = holder.itemView.findViewById<TextView>(R.id.tvNum)

        tvName.isEmptyText(item.title)
        tvPrice.isEmptyText(getString(R.string.rmb) + " " + item.servicePrice?.showNoZeroString() + "/人")
        tvNum.text = item.num.toString()

        // Unselected rows use invisible rather than gone, so the stepper keeps its space in the
        // layout.
        if (item.isSelected) {
            ivSelect.setImageResource(R.drawable.btn_cycle_true)
            ivMinus.visible()
            ivAdd.visible()
            tvNum.visible()
        } else {
            ivSelect.setImageResource(R.drawable.btn_cycle_false)
            ivMinus.invisible()
            ivAdd.invisible()
            tvNum.invisible()
        }

        // Minus is enabled exactly when num is not zero.
        item.isMinus = when (item.num) {
            0 -> false
            else -> true
        }

        // Add stays enabled unless num has reached passengerCount. The one exception is num 0 with
        // passengerCount 0, which keeps add enabled so the tap reaches the no-passenger toast. For
        // example, with passengerCount 2, num 0 and num 1 enable add and num 2 disables it.
        item.isAdd = when (passengerCount == item.num) {
            false -> true
            else -> when {
                item.num <= 0 -> true
                else -> false
            }
        }

        if (item.isAdd) {
            ivAdd.setImageResource(R.drawable.ic_add_true)
        } else {
            ivAdd.setImageResource(R.drawable.ic_add_false)
        }

        if (item.isMinus) {
            ivMinus.setImageResource(R.drawable.ic_minus_true)
        } else {
            ivMinus.setImageResource(R.drawable.ic_minus_false)
        }

        // The dialog's two buttons differ only in the seatIndex they write, 0 for the left and 1
        // for the right, before applying the same toggle.
        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_content).onClick {
            if (bunkReminderEnabled) {
                viewModel.popViewEntry.value = BasePopViewEntry(
                    21,
                    "指定铺位提醒",
                    null,
                    item.seatDesc + "无票时，是否接受其他铺位（将退还选铺费用）？若不接受，所选铺位无票时将自动为您取消订单。",
                    leftText = "不接受",
                    rightText = "接受",
                    leftClickListener = {
                        viewModel.seatIndex.value=0
                        selectExclusive(item)
                    },
                    rightClickListener = {
                        viewModel.seatIndex.value=1
                        selectExclusive(item)
                    })
            } else selectExclusive(item)
        }
        ivMinus.setOnClickListener {
            // Ignores taps while minus is disabled, which the binding above sets exactly when num
            // is 0.
            if (!item.isMinus)return@setOnClickListener
            if (item.num == 0) {
                item.isMinus = false
                item.isAdd = true
            }else{
                // Decrements the count and disables minus when it reaches zero. For example, num 1
                // becomes 0 and add is re-enabled.
                item.num = item.num - 1
                if (item.num == 0){
                    item.isMinus = false
                    item.isAdd = true
                }else{
                    item.isMinus = true
                }
            }
            // The full refresh rebinds every row, so isAdd and isMinus are recomputed from num
            // regardless of the flags set in this handler.
            this@SpecifyAdapter.notifyDataSetChanged()
            this@SpecifyAdapter.changeListener?.invoke()
        }

        ivAdd.setOnClickListener {
            when{
                !item.isAdd -> return@setOnClickListener
                // With no passengers the tap only shows a toast and leaves num unchanged, although
                // the list still refreshes and the listener still fires.
                passengerCount == 0 -> {
                    toast("请先添加乘客~")
                }
                // Increments while below the cap. For example, with passengerCount 2, num 1
                // becomes 2 and add is disabled.
                item.num < passengerCount -> {
                    item.isAdd = true
                    item.num = item.num + 1
                    if (item.num == passengerCount ){
                        item.isAdd = false
                    }
                }
                item.num > 0 && item.num == passengerCount -> {
                    item.isAdd = false
                }
            }
            this@SpecifyAdapter.notifyDataSetChanged()
            this@SpecifyAdapter.changeListener?.invoke()
        }
    }

    /**
     * Toggles the tapped option and clears every other one, so tapping the already selected row
     * leaves none selected. The match uses ==, that is, Res.equals.
     */
    private fun selectExclusive(res: Res) {
        resList.forEach {
            if (it == res) {
                res.isSelected = !res.isSelected
            }else{
               it.isSelected = false
            }
        }
        this.notifyDataSetChanged()
        this.changeListener?.invoke()
    }
}
