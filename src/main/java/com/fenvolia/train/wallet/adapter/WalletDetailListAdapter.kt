/*
 * Binds each wallet flow record to a row showing its source, signed amount, time and the balance
 * after the flow, with a question icon shown only for statuses "3" and "4".
 */
package com.fenvolia.train.wallet.adapter

import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.WalletFlow
import com.fenvolia.train.wallet.R
import java.math.BigDecimal
import java.math.RoundingMode
import util.flowTypePrefix

class WalletDetailListAdapter(list: ArrayList<WalletFlow>): BaseQuickAdapter<WalletFlow, BaseViewHolder>(R.layout.wallet_item_money_bag, list) {

  override fun convert(holder: BaseViewHolder, item: WalletFlow) {
    ClickUtils.expandClickArea(holder.getView<View>(R.id.iv_wallet_question_icon), 20)
    holder.setText(R.id.tv_name, item.source?:"")
    // The prefix comes from flowTypePrefix, with a missing flow type passed as 0, and the amount
    // is rounded half up to two places, so 12.345 shows as 12.35.
    holder.setText(R.id.tv_money_num, flowTypePrefix(item.flowType?:0)+(item.amount?.setScale(2, RoundingMode.HALF_UP)))
    holder.setText(R.id.tv_info, item.createTime?:"")
    holder.setGone(R.id.tv_date, item.currentMemberBalance == null)
    holder.setText(R.id.tv_date, "余额 "+(item.currentMemberBalance?:BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP))
    when(item.status) {
      "3", "4" -> {
        holder.setGone(R.id.iv_wallet_question_icon, false)
      }
      else -> {
        holder.setGone(R.id.iv_wallet_question_icon, true)
      }
    }
  }

}
