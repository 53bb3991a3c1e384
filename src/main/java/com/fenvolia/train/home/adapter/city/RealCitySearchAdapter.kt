/*
 * Shows city search results as plain rows of regionName in item_real_city_search; the caller
 * passes in the list, and no click handling is added here.
 */
package com.fenvolia.train.home.adapter.city

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.home.R

/**
 * 城市搜索列表
 */
class RealCitySearchAdapter(list: ArrayList<RealCityEntity>) : BaseQuickAdapter<RealCityEntity, BaseViewHolder>(R.layout.item_real_city_search, list) {

    override fun convert(holder: BaseViewHolder, item: RealCityEntity) {
        holder.setText(R.id.tvRealCityName, item.regionName)
    }
}
