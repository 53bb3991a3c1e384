package com.fenvolia.train.web.viewmodel

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.commonres.bean.PayPlatformBundle
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.address.AddressListResponse
import com.fenvolia.train.commonres.bean.good.MerchantReq
import com.fenvolia.train.commonres.bean.good.SpuOrderRequest
import com.fenvolia.train.commonres.bean.web.WebBean
import com.fenvolia.train.commonres.bean.web.WebBeanOrderingPay
import com.fenvolia.train.commonres.bean.web.WebCommon
import com.fenvolia.train.commonres.bean.web.WebCouPonCheck
import com.fenvolia.train.commonres.bean.web.WebHotelBean
import com.fenvolia.train.commonres.bean.web.WebNoticeBean
import com.fenvolia.train.commonres.bean.web.WebSavePicture
import com.fenvolia.train.commonres.bean.web.WebShare
import com.fenvolia.train.commonres.event.AppViewModel
import com.fenvolia.train.commonres.ext.fromJson
import com.fenvolia.train.commonres.ext.getStationCity
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.jumpByLogin
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.toJson
import com.fenvolia.train.commonres.share.ShareUtil
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponRequest
import com.fenvolia.train.commonservice.good.api.IGoodService
import com.fenvolia.train.commonservice.good.bean.OrderDetailResponse
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.web.app.bean.WebBeanStation
import com.ishumei.smantifraud.SmAntiFraud
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the H5 container: the toolbar the page asks for, and the app side of the page's
 * bridge calls (each takes the page's JSON). An order placed from the page goes: callAppOrder
 * submits it (titleLiveData gets the new order id), loadOrderDetail reads the order
 * (orderDetailLiveData), payHotelOrder opens the payment screen for it.
 */
class WebViewModel : BaseViewModel() {
    val toolbarLiveData = MutableLiveData<ToolbarBlack>()

    /** The id of the order just placed from the page. */
    val titleLiveData = MutableLiveData<String>()

    val orderDetailLiveData = MutableLiveData<OrderDetailResponse>()

    /** True while an order placed from the page is on its way; a second tap is ignored. */
    private var orderSubmitted = false

    fun setOrderSubmitted(submitted: Boolean) {
        orderSubmitted = submitted
    }

    /** The page asks to pick a delivery address: the list (on the given one), or a new one when none. */
    fun callAppAddress(data: String?, activity: Activity) {
        jumpByLogin {
            val address = data.fromJson(AddressListResponse::class.java)
            if (address?.address.isNullOrEmpty()) {
                "/address/AddressUpdateActivity".navigation(activity)
            } else {
                "/address/AddressManagerActivity".navigation(activity, bundleOf("address_id" to address?.id?.toString()))
            }
        }
    }

    /** The page places a mall order. */
    fun callAppSpuOrder(data: String?, goodService: IGoodService?) {
        if (orderSubmitted) return
        val notice = data.fromJson(WebNoticeBean::class.java) ?: return
        val consignee = notice.consigneeReq
        if (consignee == null || consignee.consigneeName.isNullOrEmpty() || consignee.consigneeAddress.isNullOrEmpty()) {
            ToastUtils.showShort("请选择地址")
            return
        }
        val merchant = MerchantReq(
            notice.merchantId, notice.merchantName, notice.calculateAmount, notice.skus,
            notice.couponId, notice.memberCouponId
        )
        orderSubmitted = true
        goodService?.onSpuOrder(
            this,
            SpuOrderRequest(consignee, listOf(merchant), notice.type, SmAntiFraud.getDeviceId(), 1),
            titleLiveData,
            true
        ) ?: run { orderSubmitted = false }
    }

    /** Reads the order just placed. */
    fun loadOrderDetail(orderId: String?, goodService: IGoodService?) {
        if (orderId.isNullOrEmpty()) {
            orderSubmitted = false
            return
        }
        goodService?.onOrderDetail(this, orderId, orderDetailLiveData, true)
    }

    /** Opens the payment screen for the order read back. */
    fun payHotelOrder(detail: OrderDetailResponse?, activity: Activity) {
        orderSubmitted = false
        val orderId = detail?.orderId ?: return
        "/pay/PayPlatformActivity".navigation(
            activity,
            bundleOf("bundle_pay_platform" to PayPlatformBundle(orderNo = orderId, orderId = orderId, isH5 = true))
        )
    }

    /** The page asks to pick a coupon for a product. */
    fun callAppCoupon(data: String?, activity: Activity) {
        jumpByLogin {
            val check = data.fromJson(WebCouPonCheck::class.java) ?: return@jumpByLogin
            "/coupon/CouponCheckActivity".navigation(
                activity,
                bundleOf(
                    "coupon_bean" to QueryCouponRequest(
                        brandId = check.brandId,
                        categoryId = check.categoryId,
                        originalPrice = check.originalPrice,
                        spuId = check.spuId
                    )
                )
            )
        }
    }

    /** The page's "book now": the train list, or a grab task (which needs a login). */
    fun callAppImmediately(data: String?, activity: Activity) {
        val bean = data.fromJson(WebBean::class.java) ?: return
        when (bean.type) {
            "buyTickets" -> {
                val request = TicketListRequest()
                bean.startCity?.let { request.fromStation = it }
                bean.endCity?.let { request.toStation = it }
                bean.ticketDate?.let { request.ticketDate = it }
                "/ticket/TrainTicketListActivity".navigation(activity, bundleOf("ticket_train_item_request" to request))
            }
            "grabTickets" -> jumpByLogin { "/rob/RobTicketActivity".navigation(activity) }
        }
    }

    /** Opens a mall order's details. */
    fun callAppGoodOrder(data: String?, activity: Activity) {
        val orderId = data.fromJson(WebBean::class.java)?.orderId ?: return
        "/good/GoodOrderDetailsActivity".navigation(activity, bundleOf("order_Id" to orderId.toLongOrNull()))
    }

    /** Shares what the page gives: to a WeChat chat, to moments, or as an order share. */
    fun callAppShare(data: String?, activity: Activity, shareUtil: ShareUtil, appId: String) {
        val share = data.fromJson(WebShare::class.java) ?: return
        when (share.type) {
            "wechat" -> shareUtil.weChatShare(share)
            "wechatGroup" -> shareUtil.weChatCircleShare(share)
            else -> shareUtil.weChatShareOrder(share)
        }
    }

    /** Saves the page's picture (Base64, optionally as a data URL) to the album. */
    fun callAppSavePicture(data: String?, activity: Activity) {
        val picture = data.fromJson(WebSavePicture::class.java)?.pictureData ?: return
        runCatching {
            val bytes = Base64.decode(picture.substringAfter("base64,"), Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ImageUtils.save2Album(bitmap, android.graphics.Bitmap.CompressFormat.PNG)
        }.onSuccess {
            ToastUtils.showShort(if (it != null) "保存成功" else "保存失败")
        }.onFailure {
            ToastUtils.showShort("保存失败")
        }
    }

    /** Pays an order placed on the page. */
    fun callAppPayPlatform(data: String?, activity: Activity) {
        val pay = data.fromJson(WebBeanOrderingPay::class.java) ?: return
        "/pay/PayPlatformActivity".navigation(
            activity,
            bundleOf("bundle_pay_platform" to PayPlatformBundle(orderNo = pay.orderId, orderId = pay.orderId, isH5 = true))
        )
    }

    /** The stations chosen on the home page, for the page. */
    fun getStationJson(): String =
        WebBeanStation(getStationCity(true).name, getStationCity(false).name).toJson()

    /** The hotel search the page asks for. */
    fun callHotelSearch(data: String?, activity: Activity) {
        val hotel = data.fromJson(WebHotelBean::class.java) ?: return
        "/hotel/HotelSearchActivity".navigation(activity, bundleOf("hotel_home_bean" to hotel))
    }

    /** A hotel's details. */
    fun callHotelInfo(data: String?, activity: Activity) {
        val hotel = data.fromJson(WebHotelBean::class.java) ?: return
        "/hotel/HotelDetailActivity".navigation(activity, bundleOf("hotel_id" to hotel.hotel_id, "hotel_home_bean" to hotel))
    }

    /** Opens the app route the page names, with the page's data; the home route opens its first tab. */
    fun callCommonRouting(data: String?, activity: Activity, appViewModel: AppViewModel) {
        val common = data.fromJson(WebCommon::class.java) ?: return
        val route = common.routerUrl ?: return
        if (route == "/home/HomeActivity") appViewModel.homeIndex.value = 0
        route.navigation(activity, bundleOf("web_common" to common))
    }
}
