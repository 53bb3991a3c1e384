/*
 * Binds password-free payment rows, each with an icon, a name and a status label. The label's text
 * and color show whether the item is opened.
 */
package com.fenvolia.train.mvp.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.PasswordFreePaymentBean
import com.fenvolia.traintravel.R
import java.util.ArrayList

/**
 *  @des 免密支付---适配器
 */
class PasswordFreePaymentAdapter (list:ArrayList<PasswordFreePaymentBean>):BaseQuickAdapter<PasswordFreePaymentBean,BaseViewHolder>(R.layout.item_password_free_payment,list){
    override fun convert(holder: BaseViewHolder, item: PasswordFreePaymentBean) {
        // Null fields fall back to 0 for the icon and empty text for the name instead of failing.
        holder.setImageResource(R.id.iv_password_free_payment_icon,item.icon ?: 0)
        holder.setText(R.id.tv_password_free_payment_content,item.name ?: "")
        // isOpen == true treats null as not opened. Opened rows show green "已开通" (opened); all
        // others show grey "去开通" (go open).
        if(item.isOpen == true){
            holder.setTextColor(R.id.tv_password_free_payment_open,Color.parseColor("#49BB7B"))
            holder.setText(R.id.tv_password_free_payment_open,"已开通")
        }else{
            holder.setTextColor(R.id.tv_password_free_payment_open,Color.parseColor("#868F95"))
            holder.setText(R.id.tv_password_free_payment_open,"去开通")
        }
    }
}
