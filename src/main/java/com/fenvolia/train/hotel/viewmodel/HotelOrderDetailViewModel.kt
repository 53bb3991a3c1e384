/*
 * Backs a hotel order detail screen: network calls load, cancel, delete, pay-prepare and promote
 * an order, while the other methods open dialogs or navigate to other routes using a Record the
 * caller passes in. Each request runs in an rxHttpRequestNew block whose onRequest awaits a
 * HotelRepository or PayRepository call, with requestCode naming the endpoint. Load, cancel,
 * delete and pay-prepare results go into LiveData fields for the screen to observe, while promote
 * and cancel-verify results go straight into dialogs. Cancelling and deleting are both two-step: a
 * confirm dialog's button calls the private request method. The countdown keeps its Job in a
 * private field so stopCountDown can cancel what startCountDown began.
 */
package com.fenvolia.train.hotel.viewmodel

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.PhoneUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.event.AppViewModel
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.countDown
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonsdk.utils.DateUtil
import com.fenvolia.train.commonservice.hotel.Record
import com.fenvolia.train.commonservice.hotel.request.HotelInfoRequest
import com.fenvolia.train.commonservice.hotel.request.Invoice
import com.fenvolia.train.commonservice.hotel.response.HotelCancelRes
import com.fenvolia.train.commonservice.hotel.response.HotelCancelVerifyRes
import com.fenvolia.train.commonservice.hotel.response.HotelOrderPromoteResponse
import com.fenvolia.train.commonservice.pay.bean.OrderPayPreRequest
import com.fenvolia.train.commonservice.repository.HotelRepository
import com.fenvolia.train.commonservice.repository.PayRepository
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.HotelBasePopViewEntry
import com.fenvolia.train.hotel.app.bean.HotelInvoiceBean
import com.fenvolia.train.hotel.app.bean.HotelMapBundleBean
import com.fenvolia.train.hotel.app.widget.HotelOrderCancelPop
import com.fenvolia.train.hotel.app.widget.HotelOrderGiftPop
import com.fenvolia.train.hotel.app.widget.HotelOrderRulePop
import java.math.BigDecimal
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HotelOrderDetailViewModel : BaseViewModel() {

    /**
     * Latest order detail written by loadOrderDetails; the record parameters of the other methods
     * come from the caller and are not read from this field.
     */
    val record = MutableLiveData<Record>()

    /**
     * Receives the values emitted by the countDown helper that startCountDown launches.
     */
    val countDown = MutableLiveData<Long>()

    /**
     * Written only by hotelOrderDelete, which runs after the user confirms in showDeleteConfirm.
     */
    val deleteResult = MutableLiveData<String>()

    /**
     * Written only by hotelOrderCancel, which is reached from the confirm buttons built in
     * verifyCancel.
     */
    val cancelResult = MutableLiveData<HotelCancelRes>()

    /**
     * Written only by startPay with the pay-prepare response data.
     */
    val payPreResult = MutableLiveData<String>()

    /**
     * Holds the Job from the most recent startCountDown call; it stays null until then, which the
     * ?. in stopCountDown allows for.
     */
    private var job: Job? = null

    /**
     * Replaces record with the awaited response data; the %s in requestCode stands for the order
     * id. verifyCancel also calls this with its own id when the verification result is neither 0
     * nor 1.
     */
    fun loadOrderDetails(orderId: String) {
        rxHttpRequestNew {
            onRequest = {
                record.value = HotelRepository.getOrderDetails(orderId).await().data
            }
            requestCode = "/hotel/v1/order/details/%s"
        }
    }

    /**
     * A null record still navigates, with every field of HotelMapBundleBean left null.
     */
    fun navigateToHotelMap(record: Record?, activity: Activity) {
        "/hotel/HotelMapActivity".navigation(
            activity,
            bundleOf(
                Pair(
                    "hotel_map_bundle",
                    HotelMapBundleBean(
                        hotelName = record?.hotelName,
                        hotelAddress = record?.hotelAddress,
                        latitude = record?.hotelLat,
                        longitude = record?.hotelLng
                    )
                )
            )
        )
    }

    /**
     * Only the right button has a listener, so the phone number reaches PhoneUtils.dial only when
     * the user taps it.
     */
    fun showContactHotelDialog(phone: String, activity: Activity) {
        val popupView = CustomerPopView(
            activity,
            BasePopViewEntry(
                messageText = "联系酒店时，请提供入住人姓名进行查询\n如有任何问题，请联系客服",
                messageTextColor = R.color.text_3c,
                leftText = "取消",
                rightText = "知道了",
                rightClickListener = { PhoneUtils.dial(phone) }
            )
        )
        popupView.showPopupView(activity).toggle()
    }

    /**
     * Each call replaces job with the new countdown's Job.
     */
    fun startCountDown(counts: Long) {
        job = countDown(counts, countDown)
    }

    fun stopCountDown() {
        job?.cancel()
    }

    /**
     * Returns without showing anything when the record or its cancellationRule is null.
     */
    fun showCancelRule(record: Record?, activity: Activity) {
        val cancellationRule = record?.cancellationRule ?: return
        val popupView = HotelOrderRulePop(
            activity,
            cancellationRule
        )
        popupView.showPopupView(activity).toggle()
    }

    /**
     * The same id is used for the verification request, the later cancel request and the reload,
     * so it must be the order id. loadingType is set to 1 here, as in the other user-triggered
     * requests.
     */
    fun verifyCancel(record: Record?, id: String, activity: Activity) {
        rxHttpRequestNew {
            onRequest = {
                val data =
                    HotelRepository.postHotelOrderCancelVerify(id).await().data as HotelCancelVerifyRes
                // 0: order cannot be cancelled, 1: order can be cancelled, otherwise reload the order
                when (data.validationResults) {
                    // A single-button notice; no cancel request follows.
                    0 -> {
                        HotelOrderCancelPop(
                            activity,
                            HotelBasePopViewEntry(
                                messageText = "亲，此订单不可取消",
                                singleText = "知道了"
                            )
                        ).showPopupView(activity).toggle()
                    }

                    1 -> {
                        // compareTo returns 1 only when the penalty is strictly above zero, and a
                        // null penalty counts as zero. For example, 50.00 shows the penalty dialog
                        // with that amount, while 0 or null shows the plain confirmation.
                        if ((data.penaltyAmount ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) == 1) {
                            HotelOrderCancelPop(
                                activity,
                                HotelBasePopViewEntry(
                                    penaltyAmount = data.penaltyAmount ?: BigDecimal.ZERO,
                                    leftText = "点错了",
                                    rightText = "确定取消",
                                    rightClickListener = { hotelOrderCancel(id) },
                                    messageDes = "· 违约金额以酒店实际收取金额为准\n· 如有问题，请联系客服",
                                )
                            ).showPopupView(activity).toggle()
                        } else {
                            // Same confirm and cancel buttons as the penalty case, but with a
                            // plain question instead of an amount.
                            HotelOrderCancelPop(
                                activity,
                                HotelBasePopViewEntry(
                                    messageText = "亲，您确定要取消吗？",
                                    leftText = "点错了",
                                    rightText = "确定取消",
                                    rightClickListener = { hotelOrderCancel(id) },
                                )
                            ).showPopupView(activity).toggle()
                        }
                    }

                    else -> loadOrderDetails(id)
                }
            }
            requestCode = "/hotel/v1/order/cancel/verify"
            loadingType = 1
        }
    }

    /**
     * The order is cancelled only here, after the user presses the confirm button in one of
     * verifyCancel's dialogs.
     */
    private fun hotelOrderCancel(id: String) {
        rxHttpRequestNew {
            onRequest = {
                cancelResult.value = HotelRepository.postHotelOrderCancel(id).await().data
            }
            requestCode = "/hotel/v1/order/cancel"
            loadingType = 1
        }
    }

    fun showCancelProcessingTip(record: Record?, activity: Activity) {
        // A payType of 1 gives the room-fee refund text. Any other value, including a null record,
        // gives the guarantee-deposit text, matching showPayTypeDialog, where 1 is online payment.
        val duplicateChekText = if (record?.payType == 1) "酒店正在处理取消订单，取消成功后，您支付的房费将原路退回" else
            "酒店正在处理取消订单，取消成功后，您支付的担保金将原路退回"
        HotelOrderCancelPop(
            activity, HotelBasePopViewEntry(
                messageText = duplicateChekText,
                singleText = "知道了",
                messageDes = "· 如有问题，请联系客服"
            )
        ).showPopupView(activity).toggle()
    }

    /**
     * Deletion waits for the right button; the left button has no listener.
     */
    fun showDeleteConfirm(orderId: String, activity: Activity) {
        val popupView = CustomerPopView(
            activity,
            BasePopViewEntry(
                titleText = "确定删除此订单吗？",
                leftText = "取消",
                rightText = "确定",
                rightClickListener = { hotelOrderDelete(orderId) }
            )
        )
        popupView.showPopupView(activity).toggle()
    }

    /**
     * The %s in requestCode stands for the order id, as in loadOrderDetails.
     */
    private fun hotelOrderDelete(orderId: String) {
        rxHttpRequestNew {
            onRequest = {
                deleteResult.value = HotelRepository.delHotelOrderDelete(orderId).await().data
            }
            requestCode = "/hotel/v1/order/delete/%s"
            loadingType = 1
        }
    }

    fun showGiftPop(record: Record?, activity: Activity) {
        // A null record or giftPackage is passed through to the pop unchanged.
        HotelOrderGiftPop(activity, record?.giftPackage).showPopupView(activity).toggle()
    }

    fun showInvoiceEntry(record: Record?, activity: Activity) {
        // A value of 0 shows an info sheet about getting invoices at the front desk, 1 opens the
        // invoice form, and 2 opens the invoice detail. A null record or any other value does
        // nothing.
        when (record?.invoiceFlag) {
            0 -> BaseCenterSheetView(
                activity,
                BasePopViewEntry(
                    titleText = "发票信息",
                    messageText = "如需发票，请向酒店前台索取（酒店可提供普票，无法提供专票）",
                    singleText = "知道了"
                ),
            ).showPopupView(activity).toggle()

            // Missing arrival or departure times fall back to 0L, so they format as the epoch date
            // in YYYY_MM_DD.
            1 -> {
                "/hotel/HotelInvoiceActivity".navigation(
                    activity,
                    bundleOf(
                        Pair(
                            "hotel_invoice",
                            Invoice(orderId = record?.orderId)
                        ),
                        Pair(
                            "hotel_invoice_bean",
                            HotelInvoiceBean(
                                hotelName = record?.hotelName,
                                start = TimeUtils.millis2String(record?.arrivalDate ?: 0L, YYYY_MM_DD),
                                end = TimeUtils.millis2String(record?.departureDate ?: 0L, YYYY_MM_DD),
                                num = record?.nightNum,
                                invoiceOrder = true
                            )
                        )
                    )
                )
            }

            // Reaching this branch means invoiceFlag was 2, so record is smart-cast to non-null
            // here without ?.
            2 -> {
                "/hotel/HotelInvoiceDetailActivity".navigation(
                    activity,
                    bundleOf(
                        Pair(
                            "hotel_order_id",
                            "${record.orderId}"
                        )
                    )
                )
            }
        }
    }

    /**
     * Does nothing when the record or its orderId is null. The first argument to getPayPre is a
     * fixed "4", and an empty OrderPayPreRequest is sent.
     */
    fun startPay(record: Record?) {
        record?.orderId?.let { orderId ->
            rxHttpRequestNew {
                onRequest = {
                    payPreResult.value = PayRepository.getPayPre(
                        "4",
                        orderId,
                        OrderPayPreRequest()
                    ).await().data
                }
                loadingType = 1
                requestCode = "/v1/order/app/order/pay/pre/%s/%s"
            }

        }
    }

    /**
     * Unlike the other helpers, this takes a non-null Record. A payType of 0 or 1 gets its own
     * title, and any other value, including null, falls to the guaranteed pay-at-hotel title.
     */
    fun showPayTypeDialog(record: Record, activity: Activity) {
        val title = when (record.payType) {
            0 -> "到店付款（无需担保）"
            1 -> "在线付款"
            else -> "到店付款（需担保）"
        }
        CustomerPopView(
            activity,
            BasePopViewEntry(
                titleText = title,
                messageText = record.payTypeExplain,
                messageTextColor = R.color.ff3c3c3c,
                singleText = "知道了"
            )
        ).showPopupView(activity).toggle()
    }

    /**
     * The stay dates come from the shared AppViewModel's hotelDateBean, not from the order's own
     * arrival and departure. Only the hotel id and channel are taken from the record.
     */
    fun navigateToHotelInfo(record: Record?, activity: Activity, appViewModel: AppViewModel) {
        "/hotel/HotelInfoActivity".navigation(
            activity,
            bundleOf(
                Pair(
                    "hotel_req",
                    HotelInfoRequest(
                        arrivalDate = DateUtil.formatDateToString(appViewModel.hotelDateBean.value?.start),
                        departureDate = DateUtil.formatDateToString(appViewModel.hotelDateBean.value?.end),
                        hotelId = record?.hotelId,
                        hotelChannel = record?.channelNo
                    )
                )
            )
        )
    }

    /**
     * The awaited data is cast to HotelOrderPromoteResponse, and the result dialog is shown from
     * inside onRequest instead of through a LiveData field.
     */
    fun promoteOrder(orderId: String, activity: Activity) {
        rxHttpRequestNew {
            onRequest = {
                val data =
                    HotelRepository.postHotelOrderPromote(orderId).await().data as HotelOrderPromoteResponse
                showPromoteResult(data, activity)
            }
            loadingType = 1
            requestCode = "/hotel/v1/order/promote"
        }
    }

    private fun showPromoteResult(response: HotelOrderPromoteResponse, activity: Activity) {
        // Only a state of exactly "1" gives the first-time promotion message; any other value,
        // including null, shows the already-promoted message.
        val text = if (response.orderPromoteState == "1") {
            "高旅已催促酒店加急确认，请您稍候~"
        } else {
            "您已经催过了哦~酒店正在加急确认中，请您稍侯"
        }
        val popupView = CustomerPopView(
            activity,
            BasePopViewEntry(
                messageText = text,
                messageTextColor = R.color.text_3c,
                singleText = "知道了"
            )
        )
        popupView.showPopupView(activity).toggle()
    }
}
