/*
 * Builds a bottom popup with details of one hotel room and, when type is not 0, its rate plan:
 * banner images, room selling points, breakfasts, a facility list, booking rules, prices,
 * cancellation rules and gift products. onCreate fills every view once from the constructor
 * values. Only the facility list arrives later, from a request run through myViewModel, and it is
 * kept in myList. When type is 0 the popup shows a room-only layout with facilities open; any
 * other type shows the booking sections and the bottom bar, whose book button checks availability
 * before opening the order screen.
 */
package com.fenvolia.train.hotel.app.widget

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ViewUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.dismissLoadingExt
import com.fenvolia.train.commonres.ext.enabled
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.errorMessage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.setFlexBoxLayoutManager
import com.fenvolia.train.commonres.ext.setTextVisibleOrGone
import com.fenvolia.train.commonres.ext.showLoadingExt
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.commonservice.hotel.request.HotelCheckSellReq
import com.fenvolia.train.commonservice.hotel.request.HotelDeviceRequest
import com.fenvolia.train.commonservice.hotel.response.GlRoom
import com.fenvolia.train.commonservice.hotel.response.RatePlan
import com.fenvolia.train.commonservice.hotel.response.RoomFacility
import com.fenvolia.train.commonservice.repository.HotelRepository
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelBreakfastAdapter
import com.fenvolia.train.hotel.adapter.HotelBannerAdapter
import com.fenvolia.train.hotel.adapter.HotelCancelRulesAdapter
import com.fenvolia.train.hotel.adapter.HotelDeviceHor4PopAdapter
import com.fenvolia.train.hotel.adapter.HotelFacilitiesAdapter
import com.fenvolia.train.hotel.adapter.HotelTravelonBagAdapter
import com.fenvolia.train.hotel.app.bean.HotelPlaceOrderBean
import com.fenvolia.train.hotel.app.ext.flattenGiftProducts
import com.fenvolia.train.hotel.app.ext.initHotelPopBanner
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class HotelDetailPop(
    private val context: FragmentActivity,
    private val type: Int = 0,
    private val mGlRoom: GlRoom? = null,
    private val mRatePlan: RatePlan? = null,
    private val bannerImages: ArrayList<String>,
    private val dayCount: Int = 0,
    private val orderRequest: HotelPlaceOrderBean? = null,
    private var myViewModel: BaseViewModel,
    private var action: ((Boolean) -> Unit)? = null
) : BaseBottomPopupView(context) {

    /**
     * Stays null until the hotelFacility request completes; it is written and read only inside
     * that request's onRequest block.
     */
    private var myList: ArrayList<RoomFacility>?=null
    /**
     * These adapters start empty and are filled in onCreate; lazy creation means each is built on
     * first use there.
     */
    private val mHotelProfitAdapter by lazy { HotelDeviceHor4PopAdapter(arrayListOf()) }
    private val mHotelBreakfastAdapter by lazy { HotelBreakfastAdapter(arrayListOf()) }
    private val mHotelFacilitiesAdapter by lazy { HotelFacilitiesAdapter(arrayListOf()) }
    private val mHotelCancelRulesAdapter by lazy { HotelCancelRulesAdapter(arrayListOf()) }
    private val mHotelTravelonBagAdapter by lazy { HotelTravelonBagAdapter(arrayListOf()) }

    override fun getImplLayoutId(): Int = R.layout.hotel_detail_bottom_pop

    /**
     * The popup height is capped at 80% of the value from ScreenUtils.getScreenHeight(), truncated toward zero by
     * toInt().
     */
    override fun getMaxHeight(): Int = (ScreenUtils.getScreenHeight() * 0.8).toInt()

    override fun onCreate() {
        findViewById<ImageView>(R.id.iv_hotel_detail_pop_close).onClick { dismiss() }
        //房型+酒店名称+图片
        findViewById<TextView>(R.id.tv_hotel_detail_pop_title).text(mGlRoom?.name)
        //banner
        val banner = findViewById<Banner<Any,HotelBannerAdapter>>(R.id.banner_hotel_detail_pop)
        val indicator = findViewById<TextView>(R.id.tv_hotel_detail_pop_indicator)
        // The indicator is hidden when there are no images, so its text would read "1/0" but is
        // never seen; with 3 images it starts as "1/3".
        indicator.visibleOrGone(CollectionUtils.isNotEmpty(bannerImages))
        indicator.text("1/${bannerImages.size}")
        // With no images, the banner gets a one-item list holding a drawable resource id instead
        // of URL strings, so it still shows a placeholder.
        initHotelPopBanner(context,banner,if(CollectionUtils.isNotEmpty(bannerImages)) bannerImages else arrayListOf(
            R.drawable.hotel_no_picture
        ),indicator)
        //房型卖点
        findViewById<RecyclerView>(R.id.rv_hotel_detail_pop_profit).apply {
            // Selling points are laid out three per row, so 7 room facilities take 3 rows.
            layoutManager = GridLayoutManager(this@HotelDetailPop.context, 3)
            adapter = mHotelProfitAdapter
            mHotelProfitAdapter.setList(mGlRoom?.roomFacility)
        }


        //酒店预定
        findViewById<View>(R.id.group_hotel_detail_pop_breakfasts)
            .visibleOrGone(type!=0)
        findViewById<RecyclerView>(R.id.rv_hotel_detail_pop_breakfasts).apply {
            setFlexBoxLayoutManager(this@HotelDetailPop.context)
            adapter = mHotelBreakfastAdapter
            mHotelBreakfastAdapter.setList(mRatePlan?.meals?.dayMealTable)
        }
        val mHotelForDailyFacilities = findViewById<RecyclerView>(R.id.rv_hotel_detail_pop_facilities).apply {
            // Facilities are open at once only for type 0; for other types the list stays hidden
            // until the "more" label is tapped.
            visibleOrGone(type == 0)
            adapter = mHotelFacilitiesAdapter
        }
        val more = findViewById<TextView>(R.id.tv_hotel_detail_pop_more).apply {
            // Tapping shows the facility list and hides the label itself, so the reveal happens
            // only once and cannot be undone.
            onClick {
                mHotelForDailyFacilities.visible()
                gone()
            }
        }
        // The facility request runs after the rest of onCreate has set up the views, so its
        // results update a popup that is already built.
        myViewModel.rxHttpRequestNew {
            onRequest = {
                val myItem=HotelRepository.postHotelDevice(
                    HotelDeviceRequest(
                        3,
                        orderRequest?.hotelId,
                        mGlRoom?.roomId,
                        orderRequest?.hotelChannel
                    )
                ).await()
                myList=myItem.data
                more.visibleOrGone(type != 0&& CollectionUtils.isNotEmpty(myList))
                findViewById<View>(R.id.ll_hotel_detail_pop_facilities).visibleOrGone(CollectionUtils.isNotEmpty(myList))
                mHotelFacilitiesAdapter.setList(myList)
            }
            requestCode="/hotel/v1/hotel_info/hotelFacility"
        }

        findViewById<View>(R.id.view_hotel_detail_pop_f)
            .visibleOrGone(type!=0)
        //入住政策
        findViewById<View>(R.id.cl_hotel_detail_pop_content)
            .visibleOrGone(type!=0)
        // Booking rules are read by position: the first entry fills the payment row and the second
        // the bedroom row. A missing second entry leaves that row's text empty.
        if(mRatePlan!=null){
            findViewById<TextView>(R.id.tv_hotel_detail_pop_pay_label)
                .text(mRatePlan.bookingRule?.get(0)?.title ?: "")
            findViewById<TextView>(R.id.tv_hotel_detail_pop_pay_info)
                .text(mRatePlan.bookingRule?.get(0)?.bookingRuleDesc ?: "")
            findViewById<TextView>(R.id.tv_hotel_detail_pop_bedroom_label)
                .text(mRatePlan.bookingRule?.getOrNull(1)?.title ?: "")
            findViewById<TextView>(R.id.tv_hotel_detail_pop_bedroom_info)
                .text(mRatePlan.bookingRule?.getOrNull(1)?.bookingRuleDesc ?: "")
        }

        findViewById<View>(R.id.group_hotel_detail_pop_line).visibleOrGone(type == 0)
        //立即预定
        findViewById<View>(R.id.cl_hotel_detail_pop_bottom).visibleOrGone(type!=0)
        // The day label is shown only for stays of more than one night, so dayCount 1 or 0 hides
        // it.
        findViewById<TextView>(R.id.tv_hotel_detail_pop_day).visibleOrGone(dayCount > 1)
        // The price is rounded to a whole number with HALF_UP, so 299.5 shows as 300 and 299.4 as
        // 299, after a smaller currency sign.
        SpanUtils.with(findViewById<TextView>(R.id.tv_hotel_detail_pop_price))
            .append("\uFFE5").setFontSize(14,true)
            .append("${mRatePlan?.averageRate?.setScale(0, RoundingMode.HALF_UP)}")
            .create()
        findViewById<TextView>(R.id.tv_hotel_detail_pop_old_price)
            .let {
                // A null base rate counts as zero, so the struck-through old price appears only
                // when averageBaseRate is strictly positive.
                it.visibleOrGone(( mRatePlan?.averageBaseRate ?: BigDecimal.ZERO) > BigDecimal.ZERO)
                SpanUtils
                    .with(it)
                    .append("\uFFE5"+"${mRatePlan?.averageBaseRate?.setScale(0, RoundingMode.HALF_UP)}")
                    .setStrikethrough()
                    .create()
            }
        findViewById<TextView>(R.id.tv_hotel_detail_pop_book)
            .run {
                onClick {
                    // The availability check is built from orderRequest and its own mRatePlan, not
                    // from this popup's mRatePlan. Both dates are formatted with YYYY_MM_DD.
                    val mHotelCheckSellReq = HotelCheckSellReq(
                        orderRequest?.hotelChannel,
                        orderRequest?.mRatePlan?.ratePlanId,
                        TimeUtils.date2String(orderRequest?.departureDate,YYYY_MM_DD),
                        orderRequest?.hotelId,
                        orderRequest?.mRatePlan?.roomTypeId,
                        TimeUtils.date2String(orderRequest?.arrivalDate,YYYY_MM_DD)
                    )
                    launch {
                        try {
                            // The loading indicator is dismissed after the await returns or in the
                            // catch block, so it is cleared on success, failure and exception.
                            this@HotelDetailPop.context.showLoadingExt()
                            val res = HotelRepository.postHotelCheckSell(
                                mHotelCheckSellReq
                            ).await()
                            this@HotelDetailPop.context.dismissLoadingExt()
                            // The button's enabled state follows the check result, so after a
                            // failed check it stays disabled and reads sold out.
                            enabled(res.isSuccess)
                            if(res.isSuccess){
                                text("立即预定")
                                // The popup is dismissed before navigating, and orderRequest is
                                // passed under the "hotel_ratePlan" key.
                                smartDismiss()
                                navigation("/hotel/HotelPlaceOrderActivity",this@HotelDetailPop.context,
                                    bundleOf(
                                        "hotel_ratePlan" to orderRequest
                                    )
                                )

                            } else {
                                res.msg.showMessage()
                                text("已售完")
                                // action is called only with false, on a failed check; a
                                // successful check navigates instead of invoking it.
                                action?.invoke(false)
                            }
                        }catch (e:Exception){
                            // On an exception the button's text and enabled state are left
                            // unchanged, so the user can tap again.
                            e.printStackTrace()
                            e.errorMessage.showMessage()
                            this@HotelDetailPop.context.dismissLoadingExt()
                        }
                    }
                }
            }
        //取消规则
        val mCancelRulesImage = findViewById<ImageView>(R.id.iv_cr_icon)
        val mCancelRulesTextTop = findViewById<TextView>(R.id.tv_cr_info_top)
        val mCancelRulesTextBottom = findViewById<TextView>(R.id.tv_cr_info_bottom)
        val mCancelRulesList = findViewById<RecyclerView>(R.id.rv_cr_info_list)
        // The header is inflated from a layout and added before the list is set, so it sits above
        // the cancel-rule entries.
        val head = ViewUtils.layoutId2View(R.layout.head_cancel_rules)
        mHotelCancelRulesAdapter.addHeaderView(head)
        mCancelRulesList.apply {
            adapter = mHotelCancelRulesAdapter
            mHotelCancelRulesAdapter.setList(mRatePlan?.cancelRule?.cancelInfoList)
        }
        val mIsFree = mRatePlan?.cancelRule?.cancelType
        // cancelType 4 uses grey styling and hides the rule list; every other value, including
        // null, gets green styling.
        if(mIsFree == 4){
            mCancelRulesImage.setImageResource(R.drawable.no)
            mCancelRulesTextTop.setTextColor(getColor(R.color._3C3C3C))
            mCancelRulesTextBottom.setTextColor(getColor(R.color._3C3C3C))
            mCancelRulesList.gone()

        } else {
            mCancelRulesImage.setImageResource(R.drawable.right_green)
            mCancelRulesTextTop.setTextColor(getColor(R.color._00A296))
            mCancelRulesTextBottom.setTextColor(getColor(R.color._00A296))
            // cancelType 1 hides the list. Any other value shows it only when there are entries,
            // so cancelType 2 with three entries shows all three.
            if(mRatePlan?.cancelRule?.cancelType == 1){
                mCancelRulesList.gone()
            } else {
                mCancelRulesList.visibleOrGone(CollectionUtils.isNotEmpty(mRatePlan?.cancelRule?.cancelInfoList))
            }
        }
        // The icon hides whenever cancelRuleDesc is null or empty, which overrides the image
        // chosen above.
        mCancelRulesImage.visibleOrGone(!TextUtils.isEmpty(mRatePlan?.cancelRule?.cancelRuleDesc))
        mCancelRulesTextTop.setTextVisibleOrGone(mRatePlan?.cancelRule?.cancelRuleDesc)
        mCancelRulesTextBottom.setTextVisibleOrGone(mRatePlan?.cancelRule?.cancelDesc)
        findViewById<View>(R.id.view_hotel_detail_pop_r).visibleOrGone(type != 0)
        findViewById<View>(R.id.hotel_travelon_bags).visibleOrGone(type != 0)

        findViewById<RecyclerView>(R.id.rv_htb_list).apply {
            adapter = mHotelTravelonBagAdapter
        }
        // A null giftPackages is replaced by an empty list so flattenGiftProducts always receives
        // a list.
        val giftProducts = flattenGiftProducts(mRatePlan?.giftPackages?: arrayListOf())
        mHotelTravelonBagAdapter.setList(giftProducts)
        // These calls run after the earlier type-based calls on the same two views and replace
        // them. The gift section and its divider end up depending only on whether gift products
        // exist, even when type is 0.
        findViewById<View>(R.id.hotel_travelon_bags).visibleOrGone(CollectionUtils.isNotEmpty(giftProducts))
        findViewById<View>(R.id.view_hotel_detail_pop_r).visibleOrGone(CollectionUtils.isNotEmpty(giftProducts))
    }
}
