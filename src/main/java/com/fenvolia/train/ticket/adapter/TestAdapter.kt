/*
 * Draws a vertical status timeline from RefundTest entries, each row showing a date and time, an
 * icon, and an optional title and message. Which connector lines are visible depends on the row's
 * position and on refundState, and state 3 shows extra lines on the first two rows.
 */
package com.fenvolia.train.ticket.adapter

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.HH_MM
import com.fenvolia.train.commonservice.ticket.bean.RefundTest
import com.fenvolia.train.ticket.R

class TestAdapter(test: ArrayList<RefundTest>,refundState:Int?=null) :
    BaseQuickAdapter<RefundTest, BaseViewHolder>(R.layout.refund_status, test) {

    /**
     * Holds the same list passed to the base adapter and is read only to detect the last row.
     */
    private var refundList: ArrayList<RefundTest>
    private var refundState:Int?=null

    init {
        refundList = test
        this.refundState=refundState
    }

    override fun convert(holder: BaseViewHolder, item: RefundTest) {
        val tv1 = holder.getView<TextView>(R.id.tv1)
        val tv2 = holder.getView<TextView>(R.id.tv2)
        val iv = holder.getView<ImageView>(R.id.iv1)
        val msg = holder.getView<TextView>(R.id.msg)
        val title = holder.getView<TextView>(R.id.title)
        val lineUp = holder.getView<View>(R.id.line_up)
        val lineUp1 = holder.getView<View>(R.id.line_up1)
        val lineDown = holder.getView<View>(R.id.line_down)
        val lineDown1 = holder.getView<View>(R.id.line_down1)

        // Only positions 0 and 1 and the last row change line visibility; rows at any other
        // position leave the lines as they are.
        val position: Int = holder.adapterPosition
        if (position == 0) {
            // The first row always hides the upper line. refundState 3 shows line_down, while any
            // other value, including null, hides it.
            if (refundState!=3){
                lineUp.visibility = View.INVISIBLE
                lineDown.visibility = View.INVISIBLE
                lineDown1.visibility = View.VISIBLE
            }else{
                lineUp.visibility = View.INVISIBLE
                lineDown.visibility = View.VISIBLE
                lineDown1.visibility = View.VISIBLE
            }
        }else if (position == 1){
            if (refundState!=3){
                lineUp1.visibility = View.VISIBLE
                lineUp.visibility = View.INVISIBLE
                lineDown1.visibility = View.VISIBLE
            }else{
                lineUp1.visibility = View.VISIBLE
                lineUp.visibility = View.VISIBLE
                lineDown1.visibility = View.VISIBLE
            }
        } else if ((position == refundList.size - 1)) {
            lineDown.visibility = View.INVISIBLE
        }

        // A non-null sDate is split into MM_DD and HH_MM strings for the two text views. Without a
        // date both views become invisible but keep their space.
        if (item.sDate!=null){
            val str1= TimeUtils.date2String(item.sDate,MM_DD)
            val str2= TimeUtils.date2String(item.sDate,HH_MM)
            tv1.text=str1
            tv2.text=str2
        }else{
            tv1.visibility=View.INVISIBLE
            tv2.visibility=View.INVISIBLE
        }

        iv.setImageDrawable(item.sDrawable)
        // A null or empty message or title is set to GONE so the row shrinks. titleColor is
        // applied only when a title is shown.
        if (item.msg == null || item.msg?.length == 0) {
            msg.visibility = View.GONE
        }else{
            msg.text=item.msg
        }
        if (item.title == null || item.title?.length == 0) {
            title.visibility = View.GONE
        }else{
            title.text=item.title
            title.setTextColor(item.titleColor)
        }

    }
}
