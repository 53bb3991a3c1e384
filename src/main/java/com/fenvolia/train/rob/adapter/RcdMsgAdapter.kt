/*
 * Binds each RobChargeDetailMsgBean to a message row that shows the message text, with the dot
 * view visible only when isShowDot is true.
 */
package com.fenvolia.train.rob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonservice.rob.bean.RobChargeDetailMsgBean
import com.fenvolia.train.rob.R

class RcdMsgAdapter(msgList: ArrayList<RobChargeDetailMsgBean>):BaseQuickAdapter<RobChargeDetailMsgBean,BaseViewHolder>(R.layout.rob_item_rcd_msg,msgList) {
    override fun convert(holder: BaseViewHolder, item: RobChargeDetailMsgBean) {
        // Both branches are needed because recycled rows keep the previous item's dot visibility.
        if (item.isShowDot){
            holder.setGone(R.id.view_rcd_msg_circle,false)
        }else{
            holder.setGone(R.id.view_rcd_msg_circle,true)
        }
        holder.setText(R.id.tv_rcd_msg_content,toStrings(item.msg))
    }

}
