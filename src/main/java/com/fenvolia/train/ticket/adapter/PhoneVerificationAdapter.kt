/*
 * Binds each CheckPhoneResponse to a phone verification row. Taps on the row are passed on as
 * values posted to the shared TicketPhoneCheckViewModel rather than handled here. The status label
 * is coloured and labelled from mobileCheckState, the check code can be copied, and the
 * instruction line embeds the mobile number. The share button first requires isWxInstall on the
 * given id to pass, then publishes the item to checkPhoneResult for an observer to act on.
 */
package com.fenvolia.train.ticket.adapter

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.isWxInstall
import com.fenvolia.train.commonres.ext.setEndDrawableImageAndText
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.login12306.bean.CheckPhoneEnum
import com.fenvolia.train.commonservice.ticket.bean.response.CheckPhoneResponse
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.viewmodel.TicketPhoneCheckViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import java.util.ArrayList

class PhoneVerificationAdapter(it: ArrayList<CheckPhoneResponse>, private val id: String,private val ticketPhoneCheckViewModel : TicketPhoneCheckViewModel) : BaseQuickAdapter<CheckPhoneResponse, BaseViewHolder>(R.layout.item_verifiy_phone,it) {

    override fun convert(holder: BaseViewHolder, item: CheckPhoneResponse) {
        holder.getView<TextView>(R.id.tv_status).let {
            // CHECK_Y hides the group view and shows plain status text. CHECK_N shows the group
            // and adds the public_show_pop end drawable to the status label.
            if(item.mobileCheckState == CheckPhoneEnum.CHECK_Y.value){
                holder.getView<TextView>(R.id.tv_status).setTextColor(getColor(R.color.verify_y))
                holder.getView<View>(R.id.group).gone()
                it.text = CheckPhoneEnum.CHECK_Y.key
            }else if(item.mobileCheckState == CheckPhoneEnum.CHECK_N.value){
                holder.getView<TextView>(R.id.tv_status).setTextColor(getColor(R.color.verify_n))
                holder.getView<View>(R.id.group).visible()
                it.setEndDrawableImageAndText(R.drawable.public_show_pop,CheckPhoneEnum.CHECK_N.key)
            }
            it.onClick {
                // Every row posts an equal BasePopViewEntry(1). Whatever observes popViewEntry
                // decides what popup this opens.
                ticketPhoneCheckViewModel.popViewEntry.value = BasePopViewEntry(1)
            }
        }
        holder.setText(R.id.tv_name,item.passengerName.toStrings())
        holder.setText(R.id.tv_code,item.checkCode)
        holder.getView<View>(R.id.tv_open_sms).onClick {
            // Copies checkCode to the clipboard, with the t_train string as the clip label.
            ClipboardUtils.copyText(StringUtils.getString(R.string.t_train),item.checkCode)
        }
        // SpanUtils applies a style to the piece appended just before it, so only the mobile
        // number gets the foreground colour. A null mobile adds an empty piece.
        SpanUtils.with(holder.getView<TextView>(R.id.tv_content))
            .append(StringUtils.getString(R.string.t_use_phone)).append(item.mobile ?: "")
            .setForegroundColor(getColor(R.color.ticket_558ECC)).append(StringUtils.getString(R.string.t_send_verification)).create()

        holder.getView<View>(R.id.tv_open_share).onClick {
            // When the check fails, a message is shown and checkPhoneResult is left untouched.
            if(!id.isWxInstall()){
                StringUtils.getString(R.string.no_wx).showMessage()
                return@onClick
            }
            ticketPhoneCheckViewModel.checkPhoneResult.value = item
        }
    }
}
