/*
 * Binds one child row of the ticket-grab tree. It casts the node to RobTicketListChildNode and
 * fills the station, state, date, train number and description text from its response, then
 * colours the row by scrambleState. When scrambleState is 4, every text view gets #C5C5C5 and the
 * point uses the white end image; every other state gets darker text and the gray image. The
 * provider uses layout rob_ticket_list_child and view type 1, which sets it apart from the date
 * header provider's type 0.
 */
package com.fenvolia.train.rob.adapter

import android.graphics.Color
import app.tree.TreeNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.rob.bean.RobTicketListChildNode
import com.fenvolia.train.rob.R

class RobTicketListChildProvider : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: TreeNode) {
        val robTicketListChildNode: RobTicketListChildNode = item as RobTicketListChildNode
        val robTicketListResponse = robTicketListChildNode.robTicketListResponse
        // Rows without a scrambleId return here, before any view is set.
        if (robTicketListResponse.scrambleId.isNullOrEmpty()) return
        helper.setText(R.id.rob_tv_child_gl_start_station, robTicketListResponse.departureStation)
        helper.setText(R.id.rob_tv_child_gl_end_station, robTicketListResponse.arrivalStation)
        helper.setText(R.id.rob_tv_child_gl_state, robTicketListResponse.scrambleStateStr)
        // A null date leaves the date view as it was. A comma-separated value shows only its first
        // entry plus 等, so "a,b,c" becomes "a 等".
        robTicketListResponse.scrambleDate?.let {

            when(true) {
                it.contains(",")-> {
                    val substring = it.substring(0, it.indexOf(","))
                    helper.setText(R.id.rob_tv_child_gl_date, "${substring} 等")
                }
                else -> helper.setText(R.id.rob_tv_child_gl_date, it)
            }
        }
        // Train numbers follow the same rule as the date: "G1,G2" is shown as "G1 等", and a single
        // value is shown unchanged.
        robTicketListResponse.scrambleTrainNo?.let {
            when(true) {
                it.contains(",")-> {
                    val substring = it.substring(0, it.indexOf(","))
                    helper.setText(R.id.rob_tv_child_gl_train_number, "${substring} 等")
                }
                else -> helper.setText(R.id.rob_tv_child_gl_train_number, it)
            }
        }
        helper.setText(R.id.rob_tv_child_gl_description, robTicketListResponse.scrambleStateDesc)
        // State 4 and any unlisted state share one colour; only states 1, 2 and 3 get their own.
        when (robTicketListResponse.scrambleState) {
            1 -> helper.setTextColor(R.id.rob_tv_child_gl_state, Color.parseColor("#007AFF"))
            2 -> helper.setTextColor(R.id.rob_tv_child_gl_state, Color.parseColor("#F9713A"))
            3 -> helper.setTextColor(R.id.rob_tv_child_gl_state, Color.parseColor("#49BB7B"))
            4 -> helper.setTextColor(R.id.rob_tv_child_gl_state, Color.parseColor("#C5C5C5"))
            else -> helper.setTextColor(R.id.rob_tv_child_gl_state, Color.parseColor("#C5C5C5"))
        }
        // This second check is separate from the state colour above and sets the other five text
        // colours and the point image. Each branch must set all of them so that a recycled row
        // drops the colours of its previous item.
        if (robTicketListResponse.scrambleState == 4) {
            helper.setTextColor(R.id.rob_tv_child_gl_start_station, Color.parseColor("#C5C5C5"))
            helper.setTextColor(R.id.rob_tv_child_gl_end_station, Color.parseColor("#C5C5C5"))
            helper.setTextColor(R.id.rob_tv_child_gl_date, Color.parseColor("#C5C5C5"))
            helper.setTextColor(R.id.rob_tv_child_gl_train_number, Color.parseColor("#C5C5C5"))
            helper.setTextColor(R.id.rob_tv_child_gl_description, Color.parseColor("#C5C5C5"))
            helper.setImageResource(R.id.rob_iv_child_gl_point, R.drawable.rob_point_end_white)
        } else {
            helper.setTextColor(R.id.rob_tv_child_gl_start_station, Color.parseColor("#303133"))
            helper.setTextColor(R.id.rob_tv_child_gl_end_station, Color.parseColor("#303133"))
            helper.setTextColor(R.id.rob_tv_child_gl_date, Color.parseColor("#868F95"))
            helper.setTextColor(R.id.rob_tv_child_gl_train_number, Color.parseColor("#868F95"))
            helper.setTextColor(R.id.rob_tv_child_gl_description, Color.parseColor("#868F95"))
            helper.setImageResource(R.id.rob_iv_child_gl_point, R.drawable.rob_point_end_gray)
        }
    }

    /**
     * 设置布局id
     */
    override val layoutId: Int get() {
        return R.layout.rob_ticket_list_child
    }

    override val itemViewType: Int get() {
        return 1
    }

}
