/*
 * Renders a NewCity as one plain row of the shared default row layout, showing showName, where
 * DefaultRealCityBinder shows regionName.
 */
package com.fenvolia.train.home.adapter.city.view

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.home.R

/**
 * 默认底部 适配器
 */
class DefaultBottomCityBinder : QuickItemBinder<NewCity>() {
    override fun getLayoutId(): Int = R.layout.cp_list_item_default_layout
    override fun convert(holder: BaseViewHolder, data: NewCity) {
        holder.setText(R.id.cp_list_item_name, data.showName)
    }
}
