/*
 * Lists saved passengers as rows of name and masked document number.
 */
package com.fenvolia.train.mvp.ui.adapter.about12306

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.maskString
import com.fenvolia.traintravel.R

class AddUserAdapter(list: ArrayList<TrainPassengerResponse>) :
	BaseQuickAdapter<TrainPassengerResponse, BaseViewHolder>(
		R.layout.item_add_user_12306,
		list
	) {
	override fun convert(holder: BaseViewHolder, item: TrainPassengerResponse) {
		holder.setText(R.id.tv_name, item.passengerName)
		// A null document number reaches maskString as an empty string, so the helper always gets
		// a non-null value along with the arguments 6, 4 and '*'.
		holder.setText(
			R.id.tv_passengerPassportNum,
			maskString(item.passengerPassportNum.orEmpty(), 6, 4, '*')
		)

	}

}
