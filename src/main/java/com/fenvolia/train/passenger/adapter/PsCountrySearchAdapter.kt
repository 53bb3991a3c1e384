/*
 * Binds each city entity in the country search results by putting its regionName into the row's
 * name text view; no other field of the entity is shown.
 */
package com.fenvolia.train.passenger.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.passenger.R
import java.util.ArrayList

/**
 * @Description:  国家选择搜索adapter
 */
class PsCountrySearchAdapter(data: ArrayList<RealCityEntity>) :
    BaseQuickAdapter<RealCityEntity, BaseViewHolder>(R.layout.passenger_cp_item_city_search, data) {

    override fun convert(holder: BaseViewHolder, item: RealCityEntity) {
        holder.setText(R.id.tv_item_city_name, item.regionName)

    }
}
