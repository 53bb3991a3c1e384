/*
 * Shows a list of text lines, each with a dot view that the item's flag shows or hides.
 */
package com.fenvolia.train.mvp.ui.adapter.about12306

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.InfoItem
import com.fenvolia.traintravel.R

class InfoAdapter(list: ArrayList<InfoItem>) :
	BaseQuickAdapter<InfoItem, BaseViewHolder>(R.layout.item_info, list) {
	override fun convert(holder: BaseViewHolder, item: InfoItem) {
		// Both branches set visibility explicitly, so a recycled row never keeps the previous
		// item's dot state.
		if (item.isShowDots) {
			holder.setGone(R.id.view_info_item_dots, false)
		} else {
			holder.setGone(R.id.view_info_item_dots, true)
		}
		holder.setText(R.id.tv_info_item_text, item.info.orEmpty())
	}
}
