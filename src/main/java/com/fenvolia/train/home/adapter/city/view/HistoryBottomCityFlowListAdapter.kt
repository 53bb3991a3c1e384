/*
 * Shows NewCity history chips. The first chip carries a 12dp icon with 4dp padding, and both its
 * label and its icon depend on showName; every later chip shows showName with no icon.
 */
package com.fenvolia.train.home.adapter.city.view

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.home.R

/**
 * 历史记录
 */
class HistoryBottomCityFlowListAdapter(val list: ArrayList<NewCity>): BaseQuickAdapter<NewCity, BaseViewHolder>(R.layout.item_flow_history_layout, list) {
    override fun convert(holder: BaseViewHolder, item: NewCity) {
        val textView = holder.getView<TextView>(R.id.cp_gird_item_name)
        if (holder.layoutPosition == 0) {
            // When showName is exactly "-100", the chip shows name with location_refresh;
            // otherwise it shows showName with location_open. The text is set inside each branch
            // because the two cases use different fields.
            val drawable: Drawable = if ("-100" == item.showName) {
                textView.text = item.name
                ResourceUtils.getDrawable(R.drawable.location_refresh)
            }else {
                textView.text = item.showName
                ResourceUtils.getDrawable(R.drawable.location_open)
            }
            drawable.setBounds(0, 0, SizeUtils.dp2px(12f), SizeUtils.dp2px(12f))
            textView.setCompoundDrawables(drawable, null, null, null)
            textView.compoundDrawablePadding = SizeUtils.dp2px(4f)
        }else {
            // The icon is cleared here because a recycled holder that was once at position 0 would
            // otherwise keep it.
            textView.setCompoundDrawables(null, null, null, null)
            textView.text = item.showName
        }
    }
}
