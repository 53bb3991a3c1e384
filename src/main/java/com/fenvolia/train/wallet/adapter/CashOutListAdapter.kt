/*
 * Binds wallet flow records into a list with two row layouts. Type 1 rows use an empty-state
 * layout and get no data. Type 2 rows show the amount, the time and a status label whose text and
 * color depend on the status code.
 */
package com.fenvolia.train.wallet.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.WalletFlow
import com.fenvolia.train.wallet.R
import java.math.BigDecimal

class CashOutListAdapter(list: ArrayList<WalletFlow>) : BaseMultiItemQuickAdapter<WalletFlow, BaseViewHolder>(list) {

  init {
    addItemType(1, R.layout.wallet_item_cash_out_null)
    addItemType(2, R.layout.wallet_item_cash_out)
  }

  override fun convert(holder: BaseViewHolder, item: WalletFlow) {
    // Rows are recycled, so every data row sets the status text, including the cleared case, so
    // that no row keeps a previous row's label.
    if (holder.itemViewType != 1) {
      // A null amount shows as 0元.
      holder.setText(R.id.tv_money, (item.amount?:BigDecimal.ZERO).toString() + "元")
      holder.setText(R.id.tv_date, item.createTime?:"")
      // no status: state text is cleared
      item.status?.run {
        when (item.status) {
          "0", "1" -> {
            holder.setTextColor(R.id.tv_money_state, Color.parseColor("#FF49BB7B"))
            holder.setText(R.id.tv_money_state, context.getString(R.string.wallet_txz))
          }
          "3", "4" -> {
            holder.setTextColor(R.id.tv_money_state, Color.parseColor("#FFF9713A"))
            holder.setText(R.id.tv_money_state, context.getString(R.string.wallet_tssb))
          }
          "13" -> {
            holder.setTextColor(R.id.tv_money_state, Color.parseColor("#FFF9713A"))
            holder.setText(R.id.tv_money_state, context.getString(R.string.wallet_jegq))
          }
          else -> {
            holder.setTextColor(R.id.tv_money_state, Color.parseColor("#FF868F95"))
            holder.setText(R.id.tv_money_state, context.getString(R.string.wallet_txcg))
          }
        }
      } ?: holder.setText(R.id.tv_money_state, "")
    }
  }

}
