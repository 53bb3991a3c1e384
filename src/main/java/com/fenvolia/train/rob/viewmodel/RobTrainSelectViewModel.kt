/*
 * Supports the train selection screen. ticketResult carries a ticket list response, showRouteTitle
 * writes the route title into a TextView, and intersectItems keeps the newly loaded trains whose
 * id matches an earlier one.
 */
package com.fenvolia.train.rob.viewmodel

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SpanUtils
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.rob.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class RobTrainSelectViewModel: BaseViewModel() {

    /**
     * [bset] true 返回 0；false 返回 1
     */
    fun boolToInt(bset: Boolean) = if (bset) 0 else 1

    val ticketResult: MutableLiveData<ApiResponse<TicketListResponse>> = MutableLiveData()

    /**
     * 判断出发站和到站的标题
     * @param item TicketListRequest
     * @param titleTv TextView
     */
    fun showRouteTitle(item: TicketListRequest?, titleTv: TextView) {
        // Each setBold applies to the text appended just before it, so both station names are
        // bold, with the arrow image centred between them.
        SpanUtils.with(titleTv)
            .append(item?.fromStation.toStrings())
            .setBold()
            .appendImage(R.drawable.rob_title_right_arrow_white,SpanUtils.ALIGN_CENTER)
            .append(item?.toStation.toStrings())
            .setBold()
            .create()
    }

    /**
     * 返回两个集合相同的元素
     */
    fun intersectItems(old: ArrayList<TrainItem>, new: ArrayList<TrainItem>): ArrayList<TrainItem> {
        // Uses nested loops with old.size × new.size id comparisons. Results come from new, in
        // old's order, and an item is added once per match, so two old entries with id 5 add new's
        // id-5 item twice.
        val trainItem = arrayListOf<TrainItem>()
        old.forEach {
            val trainNumber = it.id
            new.forEach { tmp ->
                if(trainNumber == tmp.id){
                    trainItem.add(tmp)
                }
            }
        }
        return trainItem
    }

}
