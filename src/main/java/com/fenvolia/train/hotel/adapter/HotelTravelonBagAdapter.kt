/*
 * Fills each GiftProducts row with an icon chosen by pkgType, then title, usage, reception time
 * and policy lines. Each text line is hidden when its source field is null or empty, since
 * TextUtils.isEmpty treats both alike. A sparse package therefore collapses to the lines it
 * actually has.
 */
package com.fenvolia.train.hotel.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.widget.view.expandable.ExpandableTextView
import com.fenvolia.train.commonservice.hotel.response.GiftProducts
import com.fenvolia.train.hotel.R
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class HotelTravelonBagAdapter(list: ArrayList<GiftProducts>) : BaseQuickAdapter<GiftProducts, BaseViewHolder>(R.layout.item_hotel_travelon, list) {

    override fun convert(holder: BaseViewHolder, item: GiftProducts) {
        // pkgType 0 maps to hotel_bag_two, while 1 and every other value fall back to
        // hotel_bag_one.
        holder.setImageResource(
            R.id.iv_hotel_bag_icon, when (item.pkgType) {
                0 -> {
                    R.drawable.hotel_bag_two
                }
                1 -> {
                    R.drawable.hotel_bag_one
                }
                else -> {
                    R.drawable.hotel_bag_one
                }
            }
        )

        holder.setText(R.id.tv_hotel_bag_title, item.productName)
            .setGone(R.id.tv_hotel_bag_title, TextUtils.isEmpty(item.productName))

        // 复用的条目可能之前被隐藏，先恢复显示
        holder.setGone(R.id.tv_hotel_bag_user, false)
        // There are four cases. If both fields are present, they are joined with four tabs, so
        // capacity 2 plus a phone gives one line with both labels. If only one is present, it
        // shows with its own label. If neither is present, the view is hidden.
        if (!TextUtils.isEmpty(item.capacity) && !TextUtils.isEmpty(item.bookingPhone)) {
            holder.setText(R.id.tv_hotel_bag_user, "适用人数：${item.capacity}\t\t\t\t预订电话：${item.bookingPhone}")
        } else if (!TextUtils.isEmpty(item.capacity) && TextUtils.isEmpty(item.bookingPhone)) {
            holder.setText(R.id.tv_hotel_bag_user, "适用人数：${item.capacity}")
        } else if (TextUtils.isEmpty(item.capacity) && !TextUtils.isEmpty(item.bookingPhone)) {
            holder.setText(R.id.tv_hotel_bag_user, "预订电话：${item.bookingPhone}")
        } else {
            holder.setGone(R.id.tv_hotel_bag_user, true)
        }

        // The label is prefixed before the empty check, so a null value would read as null, but
        // the row is hidden in that case anyway.
        holder.setText(R.id.tv_hotel_bag_time, "预约时间：${item.receptionTimes}")
            .setGone(R.id.tv_hotel_bag_time, TextUtils.isEmpty(item.receptionTimes))

        holder.setText(R.id.tv_hotel_bag_rule, "预约规则：${item.appointPolicy}")
            .setGone(R.id.tv_hotel_bag_rule, TextUtils.isEmpty(item.appointPolicy))

        val view = holder.getView<ExpandableTextView>(R.id.tv_hotel_bag_special)
        view.visibleOrGone(!TextUtils.isEmpty(""))
        view.setText("")
    }

}
