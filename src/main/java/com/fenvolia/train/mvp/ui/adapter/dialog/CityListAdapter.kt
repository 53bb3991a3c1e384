/*
 * Shows a plain list of city names, one row for each CityListRes.
 */
package com.fenvolia.train.mvp.ui.adapter.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.address.CityListRes
import com.fenvolia.traintravel.R
import java.util.ArrayList

class CityListAdapter(list: ArrayList<CityListRes>) : BaseQuickAdapter<CityListRes, BaseViewHolder>(R.layout.item_city_select, list) {

    override fun convert(holder: BaseViewHolder, item: CityListRes) {
        // Only the city field is bound, and no click handling is set here.
        holder.setText(R.id.tv_city_name, item.city)
    }
}
