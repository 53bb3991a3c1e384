/*
 * Backs the ticket order screens by fetching scramble task state, paged order lists and refund
 * lists through TicketRepository and publishing each result to a LiveData. Each fetch runs inside
 * rxHttpRequestNew with an onRequest block and a requestCode path. The grouping helpers take a raw
 * list, sort it in place with a descending time comparator, and turn it into day headers holding
 * child nodes. navigateToOrderDetail opens the detail route with a SeatResponse built from the
 * chosen order's id.
 */
package com.fenvolia.train.ticket_order.viewmodel

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.response.RobStatusResponse
import com.fenvolia.train.commonservice.ticket.bean.response.TicketOrderListResponse
import com.fenvolia.train.commonservice.ticket.bean.response.TicketRefundListResponse
import com.fenvolia.train.ticket_order.app.bean.RefundTicketOrderChildNode
import com.fenvolia.train.ticket_order.app.bean.RefundTicketOrderDateNode
import com.fenvolia.train.ticket_order.app.bean.TicketOrderChildNode
import com.fenvolia.train.ticket_order.app.bean.TicketOrderDateNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TicketOrderViewModel: BaseViewModel() {

    /**
     * Holds only the data part of the scramble state response, so the response envelope is not
     * kept.
     */
    val robStatusLiveData = MutableLiveData<RobStatusResponse>()

    fun getRobStatus() {
        rxHttpRequestNew {
            onRequest = {
                robStatusLiveData.value = TicketRepository.getRobStatus().await().data
            }
            requestCode = "/v1/train/app/scramble/task/state"
        }
    }

    /**
     * These four keep the whole ApiResponse, envelope included, so observers can read its fields
     * alongside the list.
     */
    val allOrdersLiveData = MutableLiveData<ApiResponse<ArrayList<TicketOrderListResponse>>>()
    val unpaidOrdersLiveData = MutableLiveData<ApiResponse<ArrayList<TicketOrderListResponse>>>()
    val pendingOrdersLiveData = MutableLiveData<ApiResponse<ArrayList<TicketOrderListResponse>>>()
    val refundListLiveData = MutableLiveData<ApiResponse<ArrayList<TicketRefundListResponse>>>()

    /**
     * Page size is fixed at 15; appOrderListType is passed to the repository and also picks the
     * target LiveData, so 1 goes to unpaid, 2 to pending, and 0 or 7 to all orders.
     */
    fun getTicketOrderList(orderType: Int, appOrderListType: Int, pageNum: Int) {
        rxHttpRequestNew {
            onRequest = {
                // Each list type publishes to its own LiveData; unknown types fall back to the full list
                val liveData = when(appOrderListType) {
                    1 -> unpaidOrdersLiveData
                    2 -> pendingOrdersLiveData
                    else -> allOrdersLiveData
                }
                liveData.value = TicketRepository.getTicketOrderList(orderType, pageNum, 15, appOrderListType).await()
            }
            requestCode = "/v1/order/app/order/list/%s/%s/%s"
        }
    }



    /**
     * Uses the same fixed page size of 15; each page replaces the LiveData value, so earlier pages
     * are not kept here.
     */
    fun getRefundTicketOrderList(pageNum: Int) {
        rxHttpRequestNew {
            onRequest = {
                refundListLiveData.value = TicketRepository.getTicketOrderRefundList(pageNum, 15).await()
            }
            requestCode = "/v1/train/app/train_order/refund/list/%s/%s"
        }

    }


    /**
     * Only the order id reaches the detail screen, wrapped in a SeatResponse under
     * ticket_key_seat_response.
     */
    fun navigateToOrderDetail(context: Context, item: TicketOrderChildNode) {
        "/ticket/TicketOrderDetailActivity".navigation(context, bundleOf(
            "ticket_key_seat_response" to SeatResponse(item.ticketOrderList.orderId)
        ))
    }

    /**
     * Runs on Dispatchers.Default and sorts the passed list in place, so the caller's list is
     * reordered too. For example, three orders where two share a day and one is on an earlier day
     * give two date nodes, the first holding two children.
     */
    suspend fun analyzeListDate2Map(resultData: ArrayList<TicketOrderListResponse>): List<TicketOrderDateNode> {
        return withContext(Dispatchers.Default) {
            // Lists of zero or one item skip the sort; an empty list yields an empty result.
            if (resultData.size > 1) {
                resultData.sortWith(CreateTimeComparator())
            }
            // groupBy returns a LinkedHashMap in first-seen order, so groups keep the newest-first
            // sort. The key is the day part of the parsed createTime.
            val dateMap = resultData.groupBy { TimeUtils.date2String(TimeUtils.string2Date(it.createTime), "yyyy-MM-dd") } as LinkedHashMap
            val list = ArrayList<TicketOrderDateNode>()
            dateMap.entries.forEach { entry ->
                val itemList = ArrayList<TicketOrderChildNode>()
                entry.value.forEach {
                    val node = TicketOrderChildNode(
                        ticketOrderList = it
                    )
                    itemList.add(node)
                }
                // The label is the group's day key.
                val parentNode = TicketOrderDateNode(entry.key, itemList)
                list.add(parentNode)
            }
            return@withContext list
        }
    }

    /**
     * Mirrors analyzeListDate2Map but groups on submitTime with the YYYY_MM_DD pattern and runs on
     * the caller's thread, again sorting the caller's list in place.
     */
    fun groupRefundsByDate(resultData: ArrayList<TicketRefundListResponse>): List<RefundTicketOrderDateNode> {
        if (resultData.size > 1) {
            resultData.sortWith(RefundSubmitTimeComparator())
        }
        val dateMap = resultData.groupBy { TimeUtils.date2String(TimeUtils.string2Date(it.submitTime), YYYY_MM_DD) } as LinkedHashMap
        val list = ArrayList<RefundTicketOrderDateNode>()
        dateMap.entries.forEach { entry ->
            val itemList = ArrayList<RefundTicketOrderChildNode>()
            entry.value.forEach {
                val node = RefundTicketOrderChildNode(it)
                itemList.add(node)
            }
            val parentNode = RefundTicketOrderDateNode(entry.key, itemList)
            list.add(parentNode)
        }
        return list
    }


    /**
     * Swapping the arguments gives descending order of the createTime strings; since compareValues
     * treats null as smallest, an order with a null createTime sorts after all the others.
     */
    private class CreateTimeComparator: Comparator<TicketOrderListResponse> {
        override fun compare(o1: TicketOrderListResponse?, o2: TicketOrderListResponse?): Int {
            return compareValues(o2?.createTime, o1?.createTime)
        }

    }

    /**
     * Gives the same descending order on submitTime, with null submitTime values placed last.
     */
    private class RefundSubmitTimeComparator: Comparator<TicketRefundListResponse> {
        override fun compare(o1: TicketRefundListResponse?, o2: TicketRefundListResponse?): Int {
            return compareValues(o2?.submitTime, o1?.submitTime)
        }

    }
}
