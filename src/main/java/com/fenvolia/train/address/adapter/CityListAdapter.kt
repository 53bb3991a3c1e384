/*
 * Renders each region option in the picker as one row showing its city text; the dialog reads the
 * adapter's data by tapped position to find the chosen entry.
 */
package com.fenvolia.train.address.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.address.R
import com.fenvolia.train.commonservice.user.CityListRes

class CityListAdapter(list: ArrayList<CityListRes>) :
    BaseQuickAdapter<CityListRes, BaseViewHolder>(R.layout.address_item_city_select, list) {
    override fun convert(holder: BaseViewHolder, item: CityListRes) {
        holder.setText(R.id.tv_city_name, item.city)
    }
}
