/*
 * Binds Res service options into a list of selectable rows. Each row has a checkbox-style price
 * label, a title that forwards the item to clickListener, and optional subtitle and description
 * text. The selection lives in each item's defaultSelect field. A row tap rewrites that field
 * across the whole data list and then redraws every row so each checkbox drawable matches its
 * field.
 */
package com.fenvolia.train.ticket.adapter

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.isLogin12306
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.setEndDrawableImageAndText
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.ticket.bean.response.Res
import com.fenvolia.train.ticket.R
import java.math.BigDecimal
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class TicketServiceAdapter(arrayList: MutableList<Res>) :
    BaseQuickAdapter<Res, BaseViewHolder>(R.layout.item_ticket_service, arrayList) {

    /**
     * Set by the owner. While it is null, title taps on items with a serviceId do nothing.
     */
    var clickListener: ((Res) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Res) {
        holder.itemView.findViewById<TextView>(R.id.tv_subTitle).run {
            // The subtitle and the divider line below are shown or hidden together, based on the
            // same emptiness check.
            visibleOrGone(item.subTitle.isNotEmpty())
            text(item.subTitle?.trim())
        }
        holder.itemView.findViewById<View>(R.id.v_line)
            .visibleOrGone(item.subTitle.isNotEmpty())
        holder.setText(R.id.tv_title, item.title?.trim())
        // A null servicePrice is formatted as zero. The end drawable reflects defaultSelect on
        // each bind.
        holder.getView<TextView>(R.id.tv_price)
            .setEndDrawableImageAndText(
                if (item.defaultSelect) R.drawable.home_cb_checked
                else R.drawable.home_cb_un_checked,
                String.format(
                    StringUtils.getString(R.string.ticket_service_price),
                    (item.servicePrice ?: BigDecimal.ZERO).showNoZeroString()
                )
            )
        // Title taps only forward the item and never change the selection. An item without a
        // serviceId gets a toast message instead.
        holder.getView<TextView>(R.id.tv_title).onClick {
            if (item.serviceId.isNotEmpty()) {
                clickListener?.invoke(item)
            } else {
                showMessage("当前优享服务不可用")
            }
        }
        holder.itemView.onClick {
            data.forEach {
                if (it == item) {
                    // When logged in, tapping the selected row deselects it. When not logged in,
                    // the tap always leaves the tapped row selected. Either way, every other row
                    // is cleared.
                    if (isLogin12306()) item.defaultSelect = !item.defaultSelect
                    else item.defaultSelect = true
                } else {
                    it.defaultSelect = false
                }
            }
            // The whole list is refreshed because the tap can change other rows' checkboxes too.
            notifyDataSetChanged()
        }
        // An empty description is set to "" so a recycled row does not keep the previous text.
        if (item.serviceDescribe.isNotEmpty()) {
            holder.setText(R.id.tv_content, item.serviceDescribe?.trim())
        } else {
            holder.setText(R.id.tv_content, "")
        }
    }
}
