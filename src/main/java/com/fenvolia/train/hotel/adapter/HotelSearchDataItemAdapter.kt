/*
 * Renders one hotel in the hotel search results list, filling a row layout from a
 * HotelSearchListResponse. convert sets text, image and price spans first, then applies sold-out
 * styling last. sellFlag == 1 marks a sold-out hotel: it shows the sold-out overlay, switches the
 * score background and text colours to greys, and hides both price views. Every view is set on
 * each bind, because rows are recycled and would otherwise keep a previous hotel's state.
 */
package com.fenvolia.train.hotel.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.checkWidthAndShow
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.showNoZeroString4Null
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonservice.hotel.response.HotelSearchListResponse
import com.fenvolia.train.hotel.R
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import java.math.BigDecimal

class HotelSearchDataItemAdapter(dataList: ArrayList<HotelSearchListResponse>) :
    BaseQuickAdapter<HotelSearchListResponse, BaseViewHolder>(R.layout.hotel_search_list_item, dataList) {
    override fun convert(holder: BaseViewHolder, item: HotelSearchListResponse) {
        // 酒店名
        val tvName: TextView = holder.getView(R.id.tv_hsli_name)
        tvName.text(item.hotelName)
        // The category text and sell flag are passed on with null defaulting to "" and 0.
        tvName.checkWidthAndShow(item.category?:"", item.sellFlag?:0)
        // 酒店价格
        SpanUtils.with(holder.getView(R.id.tv_hsli_current_price))
            .append("¥ ")
            .setFontSize(14, true)
            .append(item.lowRate.showNoZeroString4Null())
            .setBold()
            .setFontSize(22, true)
            .append("起")
            .setFontSize(12, true)
            .create()
        // 原价
        if ((item.basis?:BigDecimal.ZERO)>BigDecimal.ZERO) {
            // Only the "¥" plus amount span gets the strikethrough, for example a basis of 399
            // shows a struck "¥399" followed by an unstruck space.
            SpanUtils.with(holder.getView(R.id.tv_hsli_old_price))
                .append("¥${item.basis.showNoZeroString4Null()}")
                .setStrikethrough()
                .append(" ")
                .create()
        } else {
            // Clearing the text keeps a recycled row from showing an earlier hotel's struck-out
            // original price when this one has no positive basis.
            holder.setText(R.id.tv_hsli_old_price, "")
        }
        // 酒店主图
        holder.getView<ImageView>(R.id.iv_hsli_img).loadImage(item.thumbNailUrl, 8)
        // 评分
        holder.setText(R.id.tv_hsli_score, item.praiseScore)
        // The score, its label and the "stayed" count share one rule: hidden when praiseScore is
        // null or parses to 0 or less. For example "0" hides all three, while "4.6" shows them.
        holder.setGone(
            R.id.tv_hsli_score,
            item.praiseScore == null || (item.praiseScore?.toFloat() ?: 0.0f) <= 0.0f
        )
        holder.setGone(
            R.id.tv_hsli_score_text,
            item.praiseScore == null || (item.praiseScore?.toFloat() ?: 0.0f) <= 0.0f
        )
        holder.setGone(
            R.id.tv_hsli_live_number,
            item.praiseScore == null || (item.praiseScore?.toFloat() ?: 0.0f) <= 0.0f
        )
        // 分数
        holder.setText(R.id.tv_hsli_score_text, item.labelScore)
        // 评论
        holder.setGone(R.id.tv_hsli_live_info_msg, TextUtils.isEmpty(item.features))
        // The quoted text is written even when features is empty, but in that case the view was
        // just made gone.
        holder.setText(R.id.tv_hsli_live_info_msg, "“${item.features}”")
        // This view is shown or hidden by the score rule above, not by count.
        holder.setText(R.id.tv_hsli_live_number, "${item.count}人住过")
        // 商圈
        holder.setText(R.id.tv_hsli_business_district, item.businessZoneName)
        // 交通
        holder.setText(R.id.tv_hsli_traffic, item.traffic)
        // The divider and the traffic text hide together, so no divider remains when there is no
        // traffic info.
        holder.setGone(R.id.view_hsli_line, TextUtils.isEmpty(item.traffic))
        holder.setGone(R.id.tv_hsli_traffic, TextUtils.isEmpty(item.traffic))

        // svip
        holder.getView<View>(R.id.tv_svip).visibleOrGone(!TextUtils.isEmpty(item.marketingLabel?.memberDiscountLabel))
        // Text is written even when the label is empty; the visibility line above has already
        // hidden the view then.
        holder.itemView.findViewById<TextView>(R.id.tv_svip)
            .text(item.marketingLabel?.memberDiscountLabel)
        // 售罄
        holder.setGone(R.id.iv_hsli_img_sold_out, item.sellFlag != 1)
        // Sold-out (sellFlag == 1) gets the sold-out score background; any other value, including
        // null, gets the normal one.
        holder.setBackgroundResource(
            R.id.tv_hsli_score,
            if (item.sellFlag != 1) R.drawable.hotel_shape_value else R.drawable.hotel_shape_value_sold_out
        )
        holder.itemView.findViewById<TextView>(R.id.tv_hsli_score_text)
            .setTextColor(if (item.sellFlag != 1) getColor(R.color._007AFF) else getColor(R.color._8A8A8A))
        holder.itemView.findViewById<TextView>(R.id.tv_hsli_live_number)
            .setTextColor(if (item.sellFlag != 1) getColor(R.color.text_86) else getColor(R.color._B6BCBF))
        holder.itemView.findViewById<TextView>(R.id.tv_hsli_live_info_msg)
            .setTextColor(if (item.sellFlag != 1) getColor(R.color._A66D4F) else getColor(R.color._B6BCBF))
        holder.itemView.findViewById<TextView>(R.id.tv_hsli_business_district)
            .setTextColor(if (item.sellFlag != 1) getColor(R.color.text_86) else getColor(R.color._B6BCBF))
        holder.itemView.findViewById<TextView>(R.id.tv_hsli_traffic)
            .setTextColor(if (item.sellFlag != 1) getColor(R.color.text_86) else getColor(R.color._B6BCBF))
        // Prices are hidden only for sold-out hotels; every other sellFlag value shows them.
        holder.setGone(R.id.tv_hsli_current_price, item.sellFlag == 1)
        holder.setGone(R.id.tv_hsli_old_price, item.sellFlag == 1)

    }

}
