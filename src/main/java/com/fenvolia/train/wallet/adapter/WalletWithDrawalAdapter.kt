/*
 * Binds each withdrawal wallet flow to one list row. The row shows the destination account after a
 * fixed prefix, the amount, the creation time, a colored status label picked from the status code,
 * and a reason line that is shown only when a reason is present.
 */
package com.fenvolia.train.wallet.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.WalletFlow
import com.fenvolia.train.wallet.R
import java.math.BigDecimal
import java.math.RoundingMode

class WalletWithDrawalAdapter(list: ArrayList<WalletFlow>) : BaseQuickAdapter<WalletFlow, BaseViewHolder>
(R.layout.wallet_item_with_out, list) {
    override fun convert(holder: BaseViewHolder, item: WalletFlow) {
        holder.setText(R.id.tv_item_wp_str, "提现至${item.account ?: ""}")
        // A null amount shows as "0.00", and HALF_UP rounds 12.345 to "12.35".
        holder.setText(R.id.tv_item_wp_price, (item.amount ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toString())
        holder.setText(R.id.tv_item_wp_date, item.createTime ?: "")
        // Statuses are compared as strings, so "03" or " 3" reach the else branch.
        when(item.status) {
            "3","4" -> {
                holder.setTextColor(R.id.tv_item_wp_info, Color.parseColor("#909399"))
                holder.setText(R.id.tv_item_wp_info, context.getString(R.string.wallet_tssb))
            }
            "0","1" -> {
                holder.setTextColor(R.id.tv_item_wp_info, Color.parseColor("#49BB7B"))
                holder.setText(R.id.tv_item_wp_info, context.getString(R.string.wallet_txz))
            }
            "13" -> {
                holder.setTextColor(R.id.tv_item_wp_info, Color.parseColor("#FFF9713A"))
                holder.setText(R.id.tv_item_wp_info, context.getString(R.string.wallet_jegq))
            }
            // no status: clear the text and leave the color unchanged
            null -> holder.setText(R.id.tv_item_wp_info, "")
            else -> {
                holder.setTextColor(R.id.tv_item_wp_info, Color.parseColor("#909399"))
                holder.setText(R.id.tv_item_wp_info, context.getString(R.string.wallet_txcg))
            }
        }
        val reason: String? = item.reason
        // A null, empty or whitespace-only reason hides the view, but its text is still set so a
        // recycled row never keeps an old reason.
        holder.setGone(R.id.tv_item_wp_reason, reason.isNullOrBlank())
        holder.setText(R.id.tv_item_wp_reason, reason ?: "")
    }
}
