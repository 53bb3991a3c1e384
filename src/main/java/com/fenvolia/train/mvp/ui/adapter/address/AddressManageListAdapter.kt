/*
 * Binds each address row: contact name, phone, a default badge shown only when defaultFlag is
 * true, and one address line.
 */
package com.fenvolia.train.mvp.ui.adapter.address

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.address.AddressListResponse
import app.text.removeDashes
import com.fenvolia.traintravel.R

class AddressManageListAdapter(data: java.util.ArrayList<AddressListResponse>) : BaseQuickAdapter<AddressListResponse, BaseViewHolder>(R.layout.item_address_list, data) {

    override fun convert(helper: BaseViewHolder, item: AddressListResponse) {
        helper.setText(R.id.tv_name, item.contact)
        helper.setText(R.id.tv_phone, item.telephone)
        helper.setGone(R.id.tv_default, !item.defaultFlag)
        // The area passes through removeDashes and is then joined straight onto address with no
        // separator between them.
        helper.setText(R.id.tv_address, item.area.removeDashes() + item.address)
    }
}
