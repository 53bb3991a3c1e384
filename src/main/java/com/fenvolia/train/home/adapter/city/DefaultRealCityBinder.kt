/*
 * Renders one RealCityEntity as a plain row in the shared default row layout, writing its
 * regionName into the row; it keeps no state and handles no clicks.
 */
package com.fenvolia.train.home.adapter.city

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.home.R

/**
 * 默认省 适配器
 */
class DefaultRealCityBinder : QuickItemBinder<RealCityEntity>() {
    override fun getLayoutId(): Int = R.layout.cp_list_item_default_layout


    override fun convert(holder: BaseViewHolder, data: RealCityEntity) {
        holder.setText(R.id.cp_list_item_name, data.regionName)
    }
}
