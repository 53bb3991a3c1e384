/*
 * Binds each saved address to one list row: contact, phone, a default badge, and one address line
 * built from area and detail text.
 */
package com.fenvolia.train.address.adapter

import app.text.removeDashes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.address.R
import com.fenvolia.train.commonres.bean.address.AddressListResponse

class AddressManageListAdapter(list: ArrayList<AddressListResponse>) :
    BaseQuickAdapter<AddressListResponse, BaseViewHolder>(R.layout.address_item_list, list) {
    override fun convert(holder: BaseViewHolder, item: AddressListResponse) {
        holder.setText(R.id.tv_name, item.contact)
        holder.setText(R.id.tv_phone, item.telephone)
        // The badge is hidden whenever defaultFlag is false, so only the default address shows it.
        holder.setGone(R.id.tv_default, !item.defaultFlag)
        // The area goes through removeDashes, and the detail address is appended directly with no
        // separator.
        holder.setText(R.id.tv_address, "${item.area.removeDashes()}${item.address}")
    }
}
