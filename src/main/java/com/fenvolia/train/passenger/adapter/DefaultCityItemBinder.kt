/*
 * Binds one RealCityEntity row in a multi-type list by inflating the default city item layout and
 * showing the entity's regionName in its name text view.
 */
package com.fenvolia.train.passenger.adapter

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.passenger.R

internal class DefaultCityItemBinder : QuickItemBinder<RealCityEntity>() {

    override fun getLayoutId(): Int = R.layout.cp_list_item_default_layout

    override fun convert(
        holder: BaseViewHolder,
        data: RealCityEntity
    ) {
        holder.setText(R.id.cp_list_item_name, data.regionName)
    }
}
