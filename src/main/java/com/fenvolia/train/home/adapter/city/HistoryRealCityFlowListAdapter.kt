/*
 * Shows history cities as text chips. Only the chip at layout position 0 gets a 12dp leading icon
 * with 4dp padding, and that icon is chosen from the entity's regionCode.
 */
package com.fenvolia.train.home.adapter.city

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.home.R

/**
 * 历史记录
 */
class HistoryRealCityFlowListAdapter(val list: ArrayList<RealCityEntity>):
    BaseQuickAdapter<RealCityEntity, BaseViewHolder>(R.layout.item_flow_history_layout, list) {
    override fun convert(holder: BaseViewHolder, item: RealCityEntity) {
        val textView = holder.getView<TextView>(R.id.cp_gird_item_name)
        // Holders are recycled, so the else branch must clear the icon, or a view that was once at
        // position 0 would keep it.
        if (holder.layoutPosition == 0) {
            // A regionCode of exactly "-100" picks location_refresh; any other value picks
            // location_open.
            val drawable: Drawable = if ("-100" == item.regionCode) {
                ResourceUtils.getDrawable(R.drawable.location_refresh)
            }else {
                ResourceUtils.getDrawable(R.drawable.location_open)
            }
            // setCompoundDrawables draws with the bounds as given, so they are set first, 12dp
            // square in pixels.
            drawable.setBounds(0, 0, SizeUtils.dp2px(12f), SizeUtils.dp2px(12f))
            textView.setCompoundDrawables(drawable, null, null, null)
            textView.compoundDrawablePadding = SizeUtils.dp2px(4f)
        }else {
            textView.setCompoundDrawables(null, null, null, null)
        }
        textView.text = item.regionName
    }
}
