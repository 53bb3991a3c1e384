/*
 * Turns numeric server codes into display strings or keys, reformats train dates, renders price
 * spans, shows error dialogs for ticket operations and builds a looping Lottie seat drawable. It
 * also slides the filter bar in and out as a RecyclerView scrolls. The functions are top-level and
 * keep no state of their own. The scroll listener is the one place where helpers call each other:
 * a drag calls hideFilterView and reaching idle calls showFilterView. Most labels come from string
 * resources through StringUtils, so the returned text follows the app's current language.
 */
package com.fenvolia.train.ticket.ext

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import callbacks.EventListener

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonservice.passenger.bean.PassengerCardTypeEnum
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.commonservice.ticket.bean.enums.SeatEnum
import com.fenvolia.train.ticket.R

import java.math.BigDecimal

import me.hgj.jetpackmvvm.ext.view.toast
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * Status codes 1 to 5 each map to one resource string; any other code, including 0, yields an
 * empty string.
 */
fun getTicketStatusText(status: Int): String {
    return when (status) {
        1 -> StringUtils.getString(R.string.ticket_zzsb)
        2 -> StringUtils.getString(R.string.ticket_cpsb)
        3 -> StringUtils.getString(R.string.ticket_gqzzsb)
        4 -> StringUtils.getString(R.string.ticket_gqcpsb)
        5 -> StringUtils.getString(R.string.ticket_tpsb)
        else -> ""
    }
}

/**
 * Passenger type codes 1, 2 and 3 map to PassengerType keys; unknown values give an empty string.
 */
fun getPassengerTypeKey(type: Int): String {
    return when (type) {
        1 -> PassengerType.ADULTS.key
        2 -> PassengerType.CHIDE.key
        3 -> PassengerType.STUDENT.key
        else -> ""
    }
}

//网络返回的座位类型 1.棚车 2.硬座 3.软座 4.硬卧 5.软卧 6.包厢硬卧 7.高级软卧 8.A一等座软座 9.二等座软座 10.商务座 11.高级动卧 12.混合硬座 13.混合硬卧 14.包厢软座 15.特等软座 16.站立 17.软包 18.A一人软包 19.一等卧 20.二等卧 21.混合软座 22.混合软卧 23.一等座 24.二等座 25.特等座 26.观光市二等座 27.A一等软包 28.无座
fun getSeatTypeKey(type: Int): String {
    // Each code from 1 to 28 selects exactly one SeatEnum key; codes outside that range fall
    // through to an empty string.
    return when (type) {
        1 -> SeatEnum.COVERED_WAGON.key
        2 -> SeatEnum.HARD_SEAT.key
        3 -> SeatEnum.SOFT_SEAT.key
        4 -> SeatEnum.HARD_SLEEPER.key
        5 -> SeatEnum.SOFT_SLEEPER.key
        6 -> SeatEnum.BOX_HARD_SLEEPER.key
        7 -> SeatEnum.ADVANCED_SOFT_SLEEPER.key
        8 -> SeatEnum.A_FIRST_CLASS_SOFT_SEAT.key
        9 -> SeatEnum.SECOND_CLASS_SOFT_SEAT.key
        10 -> SeatEnum.BUSINESS.key
        11 -> SeatEnum.ADVANCED_DYNAMIC_LIE.key
        12 -> SeatEnum.MIX_HARD_SEAT.key
        13 -> SeatEnum.MIX_HARD_SLEEPER.key
        14 -> SeatEnum.BOX_SOFT_SEAT.key
        15 -> SeatEnum.SPECIAL_SOFT_SEAT.key
        16 -> SeatEnum.STILL_LIE.key
        17 -> SeatEnum.SOFT_PACKAGE.key
        18 -> SeatEnum.A_PERSON_OF_SOFT_PACKAGE.key
        19 -> SeatEnum.FIRST_LIE.key
        20 -> SeatEnum.SECOND_LIE.key
        21 -> SeatEnum.MIXED_SOFT_SEAT.key
        22 -> SeatEnum.MIXED_SOFT_SLEEPER.key
        23 -> SeatEnum.FIRST_CLASS.key
        24 -> SeatEnum.SECOND_CLASS.key
        25 -> SeatEnum.SPECIAL_SEAT.key
        26 -> SeatEnum.TOURIST_CITY.key
        27 -> SeatEnum.A_FIRST_CLASS_PACKAGE.key
        28 -> SeatEnum.NO_SEAT.key
        else -> ""
    }
}

/**
 * Codes 1 to 5 return resource text, while 6 returns the raw key of PassengerCardTypeEnum.HK_TW
 * without going through resources; other codes return an empty string.
 */
fun getCardTypeText(type: Int): String {
    return when (type) {
        1 -> StringUtils.getString(R.string.ticket_edsfz)
        2 -> StringUtils.getString(R.string.ticket_hz)
        3 -> StringUtils.getString(R.string.ticket_twtxz)
        4 -> StringUtils.getString(R.string.ticket_gatxz)
        5 -> StringUtils.getString(R.string.ticket_yjjlsfz)
        6 -> PassengerCardTypeEnum.HK_TW.key
        else -> ""
    }
}

/**
 * Parses fromDate with YYYY_MM_DD and reformats it as MM_DD; if parsing or formatting throws,
 * today's date in MM_DD is returned instead.
 */
fun TrainItem.formatFromDate(): String {
    return try {
        val date = TimeUtils.string2Date(this.fromDate, YYYY_MM_DD)
        TimeUtils.date2String(date, MM_DD)
    } catch (e: Exception) {
        TimeUtils.getNowString(MM_DD)
    }
}

/**
 * Same conversion as formatFromDate applied to toDate, with the same fallback to today's date on
 * an exception.
 */
fun TrainItem.formatToDate(): String {
    return try {
        val date = TimeUtils.string2Date(this.toDate, YYYY_MM_DD)
        TimeUtils.date2String(date, MM_DD)
    } catch (e: Exception) {
        TimeUtils.getNowString(MM_DD)
    }
}

/**
 * 隐藏筛选条件View，动态滑出
 */
fun hideFilterView(view: LinearLayout) {
    //动画效果：从上往下走
    val ctrlAnimation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )
    // Y moves from 0 to 1 times the view's own height with no X movement, so the bar slides down
    // by its full height over 225 ms.
    ctrlAnimation.duration = 225
    // Posting defers the work to the view's message queue, so the visibility change and the
    // animation start run after the current scroll callback returns.
    view.post { applyHideAnimation(view, ctrlAnimation) }
}

private fun applyHideAnimation(view: LinearLayout, ctrlAnimation: TranslateAnimation) {
    view.visibility = View.GONE
    view.startAnimation(ctrlAnimation)
}

/**
 * 显示筛选条件View，动态滑入
 */
fun showFilterView(view: LinearLayout) {
    //动画效果：从下往上走
    val ctrlAnimation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
    // Mirrors hideFilterView: Y goes from 1 to 0 of the view's height, so the bar enters from one
    // height below its resting place and settles there after 225 ms.
    ctrlAnimation.duration = 225
    view.post { applyShowAnimation(view, ctrlAnimation) }
}

private fun applyShowAnimation(view: LinearLayout, ctrlAnimation: TranslateAnimation) {
    // The view is made visible before the animation starts, so the slide-in has something to draw.
    view.visible()
    view.startAnimation(ctrlAnimation)
}

fun showPriceText(price: BigDecimal?, fallbackPrice: BigDecimal?, view: TextView) {
    // compareTo ignores scale, so 0.00 counts as zero and takes the else branch, as do null and
    // negative prices; a price of 128.50 takes this branch.
    if (null != price && price.compareTo(BigDecimal.ZERO) > 0) {
        // Three spans are built: the currency label at 12dp, the price in bold at 20dp and the
        // ticket_qi suffix at 12dp; dp2px converts each size to pixels for the device density.
        SpanUtils.with(view)
            .append(StringUtils.getString(R.string.rmb))
            .setFontSize(SizeUtils.dp2px(12f))
            .append(price.showNoZeroString())
            .setFontSize(SizeUtils.dp2px(20f))
            .setBold()
            .append(StringUtils.getString(R.string.ticket_qi))
            .setFontSize(SizeUtils.dp2px(12f))
            .create()
    } else {
        // The fallback layout drops the trailing suffix and prints fallbackPrice, which may be
        // null; how null is shown depends on showNoZeroString.
        SpanUtils.with(view)
            .append(StringUtils.getString(R.string.rmb))
            .setFontSize(SizeUtils.dp2px(12f))
            .append(fallbackPrice.showNoZeroString())
            .setFontSize(SizeUtils.dp2px(20f))
            .setBold()
            .create()
    }
}

fun isRegularSeatType(type: String): Boolean {
    // Compares against four resource strings using exact equality, so the argument has to be the
    // display name in the current language, not a SeatEnum key or a numeric code.
    return type == StringUtils.getString(R.string.ticket_yz) ||
        type == StringUtils.getString(R.string.ticket_yw) ||
        type == StringUtils.getString(R.string.ticket_edz) ||
        type == StringUtils.getString(R.string.ticket_wz)
}

/**
 * option only affects code 303015, where it picks the left button label. callback comes after the
 * defaulted option, so callers that skip option must pass callback by name.
 */
fun showTicketErrorPopView(context: Context, code: Int, message: String, option: Int = 1, callback: EventListener) {
    val popupView: BaseCenterSheetView? = when (code) {
        // The left button calls callback.onPause and the right button gets no listener here;
        // options 1, 2 and 3 pick different labels, and any other value reuses the label for 1.
        303015 -> {
            val cancelString = when (option) {
                1 -> StringUtils.getString(R.string.ticket_jxgp)
                2 -> StringUtils.getString(R.string.ticket_jxgq)
                3 -> StringUtils.getString(R.string.ticket_jxtp)
                else -> StringUtils.getString(R.string.ticket_jxgp)
            }
            val entry = BasePopViewEntry()
            entry.titleText = StringUtils.getString(R.string.tips)
            entry.messageText = message
            entry.leftText = cancelString
            entry.rightText = StringUtils.getString(R.string.ticket_zxx)
            entry.leftClickListener = {
                callback.onPause()
            }
            BaseCenterSheetView(context, entry)
        }
        // Only the right button is wired; it calls callback.onResume.
        303016 -> {
            val entry = BasePopViewEntry()
            entry.titleText = StringUtils.getString(R.string.tips)
            entry.messageText = message
            entry.leftText = StringUtils.getString(R.string.ticket_qx)
            entry.rightText = StringUtils.getString(R.string.ticket_jxgq)
            entry.rightClickListener = {
                callback.onResume()
            }
            BaseCenterSheetView(context, entry)
        }
        // These seven codes share a one-button dialog with no callback attached.
        303096, 303097, 303125, 303126, 303141, 303142, 303143 -> {
            val entry = BasePopViewEntry()
            entry.titleText = StringUtils.getString(R.string.tips)
            entry.messageText = message
            entry.singleText = StringUtils.getString(R.string.ticket_wzdl)
            BaseCenterSheetView(context, entry)
        }
        // The right button calls callback.onStop; the left one has no listener.
        303098 -> {
            val entry = BasePopViewEntry()
            entry.titleText = StringUtils.getString(R.string.tips)
            entry.messageText = message
            entry.leftText = StringUtils.getString(R.string.ticket_wzdl)
            entry.rightText = StringUtils.getString(R.string.ticket_ckdd)
            entry.rightClickListener = {
                callback.onStop()
            }
            BaseCenterSheetView(context, entry)
        }
        // isHtml is set on the entry for this code only; the right button calls callback.onStart.
        303368 -> {
            val entry = BasePopViewEntry()
            entry.titleText = StringUtils.getString(R.string.tips)
            entry.messageText = message
            entry.leftText = StringUtils.getString(R.string.ticket_fh)
            entry.rightText = StringUtils.getString(R.string.ticket_qdl)
            entry.isHtml = true
            entry.rightClickListener = {
                callback.onStart()
            }
            BaseCenterSheetView(context, entry)
        }
        // This is the only code that both toasts and notifies the callback, through onError, and
        // it builds no dialog.
        303604 -> {
            toast(message)
            callback.onError(message)
            null
        }
        else -> {
            toast(message)
            null
        }
    }
    // Runs only for the codes that built a dialog; the result of showPopupView is toggled when it
    // is not null.
    popupView?.let {
        popupView.showPopupView(context)?.toggle()
    }
}


/**
 * States 1 and 5 share a label, as do 7 and 9; the branches hold distinct values, so their order
 * has no effect, and unknown states give an empty string.
 */
fun getInsuranceStatusText(state: Int): String {
    return when (state) {
        0 -> "未付款"
        1,5 -> "投保中"
        2 -> "待生效"
        3 -> "生效中"
        4 -> "已终止"
        8 -> "已退保"
        6 -> "投保失败"
        7,9 -> "退保中"
        else -> ""
    }
}

/**
 * 绑定滚动监听器
 */
fun RecyclerView?.bindFilterScrollListener(ll_filter: LinearLayout) {
    // A null receiver adds nothing. Each call registers a new listener, so binding the same
    // RecyclerView twice runs both animations twice per state change.
    this?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                // The bar hides as soon as a drag starts. SCROLL_STATE_SETTLING is not handled, so
                // during a fling the bar stays hidden until the list is idle.
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    hideFilterView(ll_filter)
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    //滑动停止时显示筛选条件
                    showFilterView(ll_filter)
                }
            }

        }
    })
}

/**
 * 创建一个Lottie动画的Drawable对象
 *
 * @param context 上下文对象
 * @return LottieDrawable对象，如果发生错误则返回null
 */
fun createSeatingDrawable(context: Context): LottieDrawable? {
    // runCatching turns any exception, such as a missing asset, into a null return instead of
    // propagating it to the caller.
    return runCatching {
        // fromAssetSync loads on the calling thread, and its value is null when loading failed.
        val composition = LottieCompositionFactory.fromAssetSync(context, StringUtils.getString(R.string.ticket_seating_json)).value
        LottieDrawable().apply {
            setImagesAssetsFolder(StringUtils.getString(R.string.ticket_seat))
            // -1 is LottieDrawable.INFINITE, so the animation repeats without end once it plays.
            setRepeatCount(-1)
            // With a null composition the drawable is still returned, but it has nothing to draw.
            composition?.let {
                setComposition(composition)
            }
        }
    }.getOrNull()
}
