/*
 * Holds the grab-ticket task list state. loadTrainList fetches a page into ticketResult, and
 * groupByDate turns a response list into date-titled nodes posted to dateNodes. Tasks are sorted
 * by scrambleCreateDate, newest first, then bucketed by that date, and each bucket becomes a
 * RobTicketListDateNode of child nodes.
 */
package com.fenvolia.train.rob.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.rob.bean.RobTicketListChildNode
import com.fenvolia.train.commonservice.rob.bean.RobTicketListDateNode
import com.fenvolia.train.commonservice.rob.bean.RobTicketListResponse
import com.fenvolia.train.rob.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.Date

/**
 * 抢票列表
 * @property ticketResult MutableLiveData<ApiResponse<ArrayList<RobTicketListResponse>>>
 */
class RobTicketViewModel: BaseViewModel() {

    /**
     * 抢票列表
     */
    val ticketResult: MutableLiveData<ApiResponse<ArrayList<RobTicketListResponse>>> = MutableLiveData()

    /**
     * 按日期分组
     */
    val dateNodes: MutableLiveData<List<RobTicketListDateNode>> = MutableLiveData()

    val countdown: MutableLiveData<Long> = MutableLiveData()

    class ScrambleDateComparator : Comparator<RobTicketListResponse> {

        // Swapping a and b makes the order descending; compareValues ranks null lowest, so tasks
        // without a date end up last.
        override fun compare(a: RobTicketListResponse, b: RobTicketListResponse): Int =
            compareValues(b.scrambleCreateDate, a.scrambleCreateDate)
    }

    fun groupByDate(resultData: ArrayList<RobTicketListResponse>) {
        // A list of zero or one item is already ordered.
        if (resultData.size > 1) {
            resultData.sortWith(ScrambleDateComparator())
        }
        // mutableMapOf keeps insertion order, so groups come out newest first after the sort. Keys
        // are whole Date values, so 10:00 and 15:00 on the same day form two groups.
        val maps = mutableMapOf<Date?, ArrayList<RobTicketListResponse>>()
        resultData.forEach {
            // A bucket is made only on a key's first sighting, since every bucket gets an item
            // right after it is created.
            if (maps[it.scrambleCreateDate].isNullOrEmpty()) {
                maps[it.scrambleCreateDate] = arrayListOf()
            }
            maps[it.scrambleCreateDate]?.add(it)
        }
        val nodes = arrayListOf<RobTicketListDateNode>()
        maps.forEach {
            val subNodes = arrayListOf<RobTicketListChildNode>()
            it.value.forEach { ticket ->
                subNodes.add(RobTicketListChildNode(ticket))
            }
            // The title is the bucket's date formatted with the rob_yyyymmdd string resource as
            // its pattern.
            nodes.add(RobTicketListDateNode(
                TimeUtils.date2String(it.key, StringUtils.getString(R.string.rob_yyyymmdd)),
                subNodes
            ))
        }
        // Setting value directly means groupByDate must run on the main thread.
        dateNodes.value = nodes
    }

    /**
     * 请求抢票列表
     * @param pageNum Int
     */
    fun loadTrainList(pageNum: Int, refresh: Boolean = false) {
        // The awaited repository result goes straight into ticketResult; requestCode holds the
        // endpoint template with its two %s slots.
        rxHttpRequestNew {
            onRequest = {
                ticketResult.value = TicketRepository.onRobTaskList(pageNum).await()
            }
            requestCode = "/v1/train/app/scramble/task/list/%s/%s"
        }
    }
}
