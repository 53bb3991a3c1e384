/*
 * Holds the message list as LiveData and sends the list and batch-read requests through
 * rxHttpRequestNew, tagging each with its endpoint path as requestCode. handleMessageClick turns a
 * message's skipUrl into a route: homeUrlClick yields a keyValue map, its IOS_routerUrl entry
 * selects one of five MessageCodeEnum cases, and an id from the same map goes into the target
 * screen's bundle.
 */
package com.fenvolia.train.message.viewmodel

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.ext.homeUrlClick
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.message.bean.MessageNoticeResponse
import com.fenvolia.train.commonservice.repository.HomeRepository
import com.fenvolia.train.message.app.bean.MessageCodeEnum
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MessagePageViewModel : BaseViewModel() {
    private val messageList = MutableLiveData<ArrayList<MessageNoticeResponse>>()

    /**
     * 消息点击
     */
    fun handleMessageClick(context: Context, msgData: MessageNoticeResponse) {
        // A message without a skipUrl does nothing on click, and a route value outside the five
        // cases also falls through with no navigation.
        if (msgData.skipUrl.isNotEmpty()) {
            val msg = homeUrlClick(msgData.skipUrl ?: "")
            when (msg.keyValue?.get("IOS_routerUrl")) {
                MessageCodeEnum.MSG_2_TICKET_ORDER.value -> {
                    // A missing orderId becomes "0", and the ticket screen receives it wrapped in
                    // a SeatResponse.
                    val token = msg.keyValue?.get("orderId") ?: "0"
                    "/ticket/TicketOrderDetailActivity".navigation(
                        context,
                        bundleOf("ticket_key_seat_response" to SeatResponse(token))
                    )
                }

                MessageCodeEnum.MSG_2_ROB_DETAIL.value -> {
                    val token = msg.keyValue?.get("scrambleId") ?: "0"
                    "/rob/RobInformationActivity".navigation(
                        context,
                        bundleOf("rob_information_detail_bundle" to token)
                    )
                }

                MessageCodeEnum.MSG_2_ECOMMERCE_ORDER.value -> {
                    // The goods screens take a Long, so the id string is parsed with toLong here,
                    // while the ticket and rob screens get it as a string.
                    val token = msg.keyValue?.get("orderId") ?: "0"
                    "/good/GoodOrderDetailsActivity".navigation(
                        context,
                        bundleOf("order_Id" to token.toLong())
                    )
                }

                MessageCodeEnum.MSG_2_ECOMMERCE_AFTER_SALE.value -> {
                    val token = msg.keyValue?.get("returnCode") ?: "0"
                    "/good/GoodRefundDetailsActivity".navigation(
                        context,
                        bundleOf("return_code" to token.toLong())
                    )
                }

                // This route carries no id, so no bundle is passed.
                MessageCodeEnum.MSG_2_JOURNEY_HOME.value -> {
                    "/travel/TravelActivity".navigation(context)
                }
            }
        }
    }

    /**
     * Returns the MutableLiveData itself, which the fragment observes.
     */
    fun getMessageList(): MutableLiveData<ArrayList<MessageNoticeResponse>> {
        return messageList
    }

    fun loadMessageList() {
        rxHttpRequestNew {
            // The response data is assigned straight to the LiveData, which triggers the
            // fragment's observer.
            onRequest = {
                getMessageList().value = HomeRepository.onMessageList().await().data
            }
            requestCode = "/v1/message/app/station_letter/list"
        }
    }

    fun markMessagesRead() {
        rxHttpRequestNew {
            // The returned data is discarded, and nothing in this class changes after the call.
            onRequest = {
                HomeRepository.onMessageRead().await().data
            }
            requestCode = "/v1/message/app/station_letter/batch_read"
        }
    }
}
