/*
 * Fills one item_change_ticket_detail_dialog row for each PassengerPrice, showing its title and
 * price, and a ticket count only when there is more than one ticket.
 */
package com.fenvolia.train.app.widget

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.PassengerPrice
import com.fenvolia.traintravel.R

class TrainChangeOrderPriceAdapter(passengerPrice: ArrayList<PassengerPrice>) : BaseQuickAdapter<PassengerPrice, BaseViewHolder>(R.layout.item_change_ticket_detail_dialog, passengerPrice) {


    override fun convert(holder: BaseViewHolder, item: PassengerPrice) {
        holder.setText(R.id.tv_train_ticket,item.title)
        val tvTicketNum = holder.getView<TextView>(R.id.tv_ticket_num)

        // Both branches set visibility because rows are reused. A num of 0 or 1 hides the count
        // label, while a num of 3 shows it as x3.
        if (item.num <= 1) {
            tvTicketNum.visibility = View.GONE
        } else {
            tvTicketNum.visibility = View.VISIBLE
            holder.setText(R.id.tv_ticket_num, "x${item.num}")
        }
        holder.setText(R.id.tv_ticket_price,"${item.price}")

    }
}
