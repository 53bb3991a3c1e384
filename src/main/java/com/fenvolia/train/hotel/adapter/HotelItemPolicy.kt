/*
 * Shows policy sections, each with a title and a nested list of policy lines drawn by
 * HotelItemPolicyInfo.
 */
package com.fenvolia.train.hotel.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.hotel.response.PolicyList
import com.fenvolia.train.hotel.R

class HotelItemPolicy(list: ArrayList<PolicyList>) :
    BaseQuickAdapter<PolicyList, BaseViewHolder>(R.layout.hotel_information_info_list, list) {
    override fun convert(holder: BaseViewHolder, item: PolicyList) {
        holder.setText(R.id.title1, item.title)
        val policyList = holder.getView<RecyclerView>(R.id.policyList)
        // Each bind attaches a new inner adapter over this item's policyInfo lines.
        policyList.adapter = HotelItemPolicyInfo(item.policyInfo as ArrayList<String>)
    }

}
