/*
 * Extension and top-level helpers for an Android train-travel UI. They set EditText input-filter
 * presets, TextView text and compound-drawable layouts, and the state of a date title with its
 * previous/next day buttons, and they also classify a departure time and format BigDecimal prices.
 * The functions share no state; each one acts only on the views and values passed in. The calendar
 * flow checks CalendarHelper for both trip events, shows a confirm dialog, and then inserts the
 * two events concurrently, treating a result of 0 as success.
 */
package com.fenvolia.train.app.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.app.entity.response.TripInfoRe
import com.fenvolia.train.app.widget.dialog.TitleTwoButtonDoneInvokeDialog
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.DoubleClickUtils
import com.fenvolia.train.commonres.utils.filters.ChineseLengthFilter
import com.fenvolia.train.commonres.utils.filters.EmojiFilter
import com.fenvolia.train.commonres.utils.filters.SpaceFilter
import com.fenvolia.train.commonres.utils.filters.TrainNumberFilter
import com.fenvolia.train.commonres.utils.filters.ChineseOrLetterOrNumberFilter as ConFilter
import com.fenvolia.train.commonres.utils.filters.DotTwoFilter as DotFilter
import com.fenvolia.train.commonres.utils.filters.EditAssociateFilter as DecimalFilter
import com.fenvolia.train.commonres.utils.filters.NumberFilter as ChineseFilter
import com.fenvolia.train.commonres.utils.filters.SpeChaFilter as SpecialCharFilter
import com.fenvolia.traintravel.R
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportFragment
import java.math.BigDecimal
import java.util.Date

/**
 * Assigning filters replaces the whole array, so any maxLength set in layout XML is dropped; each
 * preset below that needs a limit carries its own LengthFilter.
 */
fun EditText.setSpaceFilter(){
    filters = arrayOf(SpaceFilter())
}

fun EditText.setConFilter(length: Int) {
    filters = arrayOf(ConFilter(), InputFilter.LengthFilter(length))
}

fun EditText.setDotFilter() {
    filters = arrayOf(DotFilter())
}

/**
 * Android runs filters in array order, each on the previous one's output, so the length cap
 * applies to text that SpaceFilter has already processed and DecimalFilter sees the capped result.
 */
fun EditText.setLengthFilter(length: Int) {
    filters = arrayOf(SpaceFilter(), InputFilter.LengthFilter(length), DecimalFilter())
}

fun EditText.setLengthSpaceFilter(length: Int) {
    filters = arrayOf(SpaceFilter(), InputFilter.LengthFilter(length))
}

fun EditText.setTrainNumberLengthSpaceFilter(length: Int) {
    // AllCaps runs before TrainNumberFilter, so TrainNumberFilter only ever sees upper-cased
    // input.
    filters = arrayOf(SpaceFilter(), InputFilter.LengthFilter(length), InputFilter.AllCaps(), TrainNumberFilter())
}

fun EditText.setChineseLengthSpaceFilter(length: Int) {
    // This preset has no InputFilter.LengthFilter; the limit comes only from
    // ChineseLengthFilter(length), which runs last on text the other three filters have already
    // processed.
    filters = arrayOf(SpaceFilter(), ChineseFilter(), EmojiFilter(), SpecialCharFilter(), ChineseLengthFilter(length))
}

fun String.trimSpace(): String {
    // Only the ASCII space U+0020 is removed; tabs, newlines and full-width spaces are kept.
    return this.replace(" ", "")
}

/**
 * Returns 0, 1 or 2 when departure is less than 48 hours away, otherwise defaultType. The
 * departure string is parsed by TimeUtils.string2Date with its default pattern on each of the
 * three uses.
 */
fun resolveDepartureDayType(departureTime: String, defaultType: Long): Long {
    var departType = defaultType
    val differenceNeat: Long =
        DateUtils.hoursBetween(Date(), TimeUtils.string2Date(departureTime))
    if (differenceNeat < 48) {
        // 0 when the departure falls on today's date; otherwise 1 if DateUtil.daysBetween gives
        // exactly 1, and 2 for anything else inside the 48-hour window.
        departType = if (TimeUtils.isToday(TimeUtils.string2Date(departureTime))) {
            0
        } else {
            if (DateUtil.daysBetween(Date(), TimeUtils.string2Date(departureTime)) == 1) {
                1
            } else {
                2
            }
        }
    }
    return departType
}
/**
 * 添加到日历
 */
fun SupportFragment.addCalendar(mContext: Context, re: TripInfoRe?) {
    // The request is refused only when both events already exist. If just one of them is present,
    // the flow continues and both are inserted again. The titles and time ranges built here must
    // stay identical to those in the inserts below, or the lookup stops matching. A null re gives
    // times of 0 and the text "null" in each title.
    if(CalendarHelper.hasCalendarEvent(mContext, re?.startTime ?: 0, re?.endTime ?: 0,
            "将乘坐列车${re?.trainNo}从${re?.origin}前往${re?.destination}")&&
        CalendarHelper.hasCalendarEvent(mContext, re?.endTime ?: 0, (re?.endTime?:0)+3600000,
            "从${re?.origin}前往${re?.destination}的列车${re?.trainNo}即将到站")){
        ToastUtils.showShort("不可重复添加")
    }else {
        // Nothing is written until the user taps the confirm button; the back button just closes
        // the dialog.
        XPopup.Builder(mContext)
            .asCustom(
                TitleTwoButtonDoneInvokeDialog(
                    mContext,
                    "开启添加到日历功能将向您的手机系统日历中添加行程信息，在即将发车及到站前对您进行提醒。是否确认添加？",getString(R.string.dialog_back), "确认添加",
                    Color.parseColor("#ff868f95"),
                    doneClickListener = {
                        GlobalScope.launch {
                            // Both inserts run at the same time in GlobalScope, so they are not
                            // cancelled when the fragment goes away.
                            val resultStart = GlobalScope.async {
                                CalendarHelper.addCalendarEvent(
                                    mContext,
                                    "将乘坐列车${re?.trainNo}从${re?.origin}前往${re?.destination}",
                                    "",
                                    re?.startTime ?: 0,
                                    re?.endTime ?: 0,
                                    120
                                )
                            }
                            val resultEnd = GlobalScope.async {
                                CalendarHelper.addCalendarEvent(
                                    mContext,
                                    "从${re?.origin}前往${re?.destination}的列车${re?.trainNo}即将到站",
                                    "",
                                    re?.endTime ?: 0,
                                    (re?.endTime ?: 0) + 3600000,
                                    10
                                )
                            }
                            // A result of 0 means success. If the departure insert fails,
                            // resultEnd is never awaited, but that insert still runs because async
                            // has already started it. For example, start 0 and end -1 gives the
                            // failure toast.
                            if(resultStart.await()!=0){
                                ToastUtils.showShort("添加失败，请重试")
                            }else{
                                if(resultEnd.await()==0){
                                    ToastUtils.showShort("已添加到日历")
                                }else{
                                    ToastUtils.showShort("添加失败，请重试")
                                }
                            }
                        }
                    }
                )
            ).show()
    }
}


/**
 * 根据与今天相差的天数设置日期标题及前后切换按钮的状态
 */
fun SupportFragment.itemDateTitle(
    tv_ahead_day: TextView,
    tv_current_date: CheckBox,
    tv_after_day: TextView,
    date2String: String,
    currentDate: Date,
    dayOffset: Int
) {
    // Branches are tested in order, so a dayOffset of 0, 1 or 2 is caught by the earlier branch
    // and the next button is never disabled for it.
    val differenceNeat: Long = DateUtil.daysBetween(Date(), currentDate).toLong()
    if (differenceNeat == 0L) {
        tv_current_date.text =
            java.lang.String.format(getString(R.string.today), date2String)
        // Day 0 is the earliest selectable day, so the previous button is greyed out and, at the
        // end of this branch, disabled.
        tv_ahead_day.setTextColor(Color.parseColor("#9AFFFFFF"))

        // setCompoundDrawablesWithIntrinsicBounds replaces all four drawables; the nulls clear any
        // top, right or bottom drawable.
        tv_ahead_day.setCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_left_gray),
            null,
            null,
            null
        )
        // The 0, 1 and 2 branches leave tv_after_day's right drawable unchanged, so it keeps
        // whatever icon an earlier call set.
        tv_after_day.isEnabled = true

        tv_after_day.setTextColor(ColorUtils.getColor(R.color.white))

        tv_ahead_day.isEnabled = false
    } else if (differenceNeat == 1L) {
        tv_current_date.text =
            java.lang.String.format(getString(R.string.tomorrow), date2String)
        tv_ahead_day.isEnabled = true

        tv_ahead_day.setTextColor(ColorUtils.getColor(R.color.white))
        tv_ahead_day.setCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_left_white),
            null,
            null,
            null
        )
        tv_after_day.isEnabled = true

        tv_after_day.setTextColor(ColorUtils.getColor(R.color.white))
    } else if (differenceNeat == 2L) {
        tv_current_date.text =
            java.lang.String.format(getString(R.string.after_tom), date2String)
        tv_ahead_day.isEnabled = true
        tv_ahead_day.setTextColor(ColorUtils.getColor(R.color.white))
        tv_ahead_day.setCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_left_white),
            null,
            null,
            null
        )
        tv_after_day.isEnabled = true

        tv_after_day.setTextColor(ColorUtils.getColor(R.color.white))
    } else if (differenceNeat == dayOffset.toLong()) {
        // dayOffset marks the last selectable day: next is disabled and greyed, and previous is
        // fully enabled.
        tv_after_day.isEnabled = false

        tv_ahead_day.isEnabled = true
        tv_ahead_day.setTextColor(ColorUtils.getColor(R.color.white))
        tv_ahead_day.setCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_left_white),
            null,
            null,
            null
        )

        tv_after_day.setTextColor(Color.parseColor("#9AFFFFFF"))
        tv_after_day.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_right_gray),
            null
        )
        // Past the first three days, the title is the date followed by TimeUtils' Chinese weekday
        // instead of a formatted string resource.
        tv_current_date.text = date2String + " " + TimeUtils.getChineseWeek(currentDate)
    } else {
        // For any other difference, including negative values, both buttons are enabled and shown
        // with white arrows.
        tv_after_day.isEnabled = true

        tv_ahead_day.isEnabled = true

        tv_after_day.setTextColor(ColorUtils.getColor(R.color.white))
        tv_ahead_day.setTextColor(ColorUtils.getColor(R.color.white))
        tv_ahead_day.setCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_left_white),
            null,
            null,
            null
        )
        tv_after_day.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_right_white),
            null
        )
        tv_current_date.text = date2String + " " + (TimeUtils.getChineseWeek(currentDate))
    }
}

/**
 * 根据与今天相差的天数设置日期标题及前后切换按钮的状态
 */
fun SupportFragment.itemDateTitleTest(
    tv_ahead_day: TextView,
    tv_current_date: CheckBox,
    tv_after_day: TextView,
    date2String: String,
    currentDate: Date,
    dayOffset: Int
) {
    // The body matches itemDateTitle line for line; any change to one has to be repeated in the
    // other to keep them alike.
    val differenceNeat: Long = DateUtil.daysBetween(Date(), currentDate).toLong()
    if (differenceNeat == 0L) {
        tv_current_date.text =
            java.lang.String.format(getString(R.string.today), date2String)
        tv_ahead_day.setTextColor(Color.parseColor("#9AFFFFFF"))

        tv_ahead_day.setCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_left_gray),
            null,
            null,
            null
        )
        tv_after_day.isEnabled = true

        tv_after_day.setTextColor(ColorUtils.getColor(R.color.white))

        tv_ahead_day.isEnabled = false
    } else if (differenceNeat == 1L) {
        tv_current_date.text =
            java.lang.String.format(getString(R.string.tomorrow), date2String)
        tv_ahead_day.isEnabled = true

        tv_ahead_day.setTextColor(ColorUtils.getColor(R.color.white))
        tv_ahead_day.setCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_left_white),
            null,
            null,
            null
        )
        tv_after_day.isEnabled = true

        tv_after_day.setTextColor(ColorUtils.getColor(R.color.white))
    } else if (differenceNeat == 2L) {
        tv_current_date.text =
            java.lang.String.format(getString(R.string.after_tom), date2String)
        tv_ahead_day.isEnabled = true
        tv_ahead_day.setTextColor(ColorUtils.getColor(R.color.white))
        tv_ahead_day.setCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_left_white),
            null,
            null,
            null
        )
        tv_after_day.isEnabled = true

        tv_after_day.setTextColor(ColorUtils.getColor(R.color.white))
    } else if (differenceNeat == dayOffset.toLong()) {
        tv_after_day.isEnabled = false

        tv_ahead_day.isEnabled = true
        tv_ahead_day.setTextColor(ColorUtils.getColor(R.color.white))
        tv_ahead_day.setCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_left_white),
            null,
            null,
            null
        )

        tv_after_day.setTextColor(Color.parseColor("#9AFFFFFF"))
        tv_after_day.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_right_gray),
            null
        )
        tv_current_date.text = date2String + " " + TimeUtils.getChineseWeek(currentDate)
    } else {
        tv_after_day.isEnabled = true

        tv_ahead_day.isEnabled = true

        tv_after_day.setTextColor(ColorUtils.getColor(R.color.white))
        tv_ahead_day.setTextColor(ColorUtils.getColor(R.color.white))
        tv_ahead_day.setCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_left_white),
            null,
            null,
            null
        )
        tv_after_day.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_right_white),
            null
        )
        tv_current_date.text = date2String + " " + (TimeUtils.getChineseWeek(currentDate))
    }
}

/**
 * 内容为空时隐藏 view，否则显示
 */
fun setViewVisibleIfNotEmpty(charSequence: CharSequence, view: ImageView?) {
    if (charSequence.isEmpty()) {
        // INVISIBLE keeps the view's layout space, so neighbouring views do not shift when the
        // text is cleared. A null view makes this a no-op.
        view?.visibility = View.INVISIBLE
    } else {
        view?.visibility = View.VISIBLE
    }
}


/**
 * 设置点击事件，经 DoubleClickUtils 校验通过后才回调 block
 */
fun <T : View> T.onClick(block: (T) -> Unit) {
    // The cast holds because the listener is attached to this same view. Clicks rejected by
    // DoubleClickUtils are dropped without calling block.
    setOnClickListener {
        if (DoubleClickUtils.isValid(this)) {
            block(it as T)
        }
    }
}

fun TextView.showEndAsterisk(str: String) {
    // SpanUtils applies setForegroundColor to the most recently appended segment, so only the
    // asterisk is coloured. create() then sets the result on this TextView.
    SpanUtils.with(this).append(str).append("*").setForegroundColor(Color.parseColor("#F9533A")).create()
}

fun TextView.setEndText(text: String, color: Int, padding: Int = SizeUtils.dp2px(20f)) {
    //先清除掉可能影响getWidth与getHeight的属性
    this.minHeight = 0
    this.minWidth = 0
    this.minimumHeight = 0
    this.minimumWidth = 0
    this.text = text
    setTextColor(color)
    // setPadding overwrites all four sides, so any existing left, top and bottom padding is reset
    // to 0.
    setPadding(0, 0, padding, 0)
    // Clears any icon that an earlier drawable setter left, so the view shows the text alone.
    setCompoundDrawables(null, null, null, null)
}

fun TextView.setEndDrawableImage(drawableRes: Int, size: Int = SizeUtils.dp2px(16f), hasPadding: Boolean = false, padding: Int = SizeUtils.dp2px(20f)) {
    text = ""
    val drawable = ResourceUtils.getDrawable(drawableRes)
    // setCompoundDrawables draws using the drawable's own bounds, so they must be set first or the
    // icon gets no size. For example, the 16dp default makes a square icon that size.
    drawable.setBounds(0, 0, size, size)
    // Without hasPadding, the view's current padding is left as it is.
    if (hasPadding) {
        setPadding(0, 0, padding, 0)
    }
    // Replaces all four compound drawables, so a start icon from setStartDrawableImage is removed.
    setCompoundDrawables(null, null, drawable, null)
}

fun TextView.setEndDrawableImageAndText(drawableRes: Int, text: String, size: Int = SizeUtils.dp2px(16f), padding:Float = 8f) {
    this.text = text
    val drawable = ResourceUtils.getDrawable(drawableRes)
    drawable.setBounds(0, 0, size, size)
    setCompoundDrawables(null, null, drawable, null)
    // padding is in dp and converted here; the default 8dp is the gap between the text and the
    // icon.
    compoundDrawablePadding = SizeUtils.dp2px(padding)
}

fun TextView.setStartDrawableImage(drawableRes: Int, size: Int = SizeUtils.dp2px(16f), hasPadding: Boolean = false, padding: Int = SizeUtils.dp2px(20f)) {
    text = ""
    val drawable = ResourceUtils.getDrawable(drawableRes)
    drawable.setBounds(0, 0, size, size)
    if (hasPadding) {
        // The mirror of setEndDrawableImage: the padding goes on the left, and the icon is the
        // only compound drawable.
        setPadding(padding, 0, 0, 0)
    }
    setCompoundDrawables(drawable, null, null, null)
}

fun TextView.setStartDrawableImageAndText(drawableRes: Int, text: String, size: Int = SizeUtils.dp2px(16f), padding:Float = 8f) {
    this.text = text
    val drawable = ResourceUtils.getDrawable(drawableRes)
    drawable.setBounds(0, 0, size, size)
    setCompoundDrawables(drawable, null, null, null)
    compoundDrawablePadding = SizeUtils.dp2px(padding)
}

/**
 * This overload sets bounds on the caller's Drawable object itself, and its default size is 20dp
 * instead of 16dp.
 */
fun TextView.setStartDrawableImageAndText(drawable: Drawable, text: String, size: Int = SizeUtils.dp2px(20f), padding:Float = 8f) {
    this.text = text
    drawable.setBounds(0, 0, size, size)
    setCompoundDrawables(drawable, null, null, null)
    compoundDrawablePadding = SizeUtils.dp2px(padding)
}

/**
 * 去除小数点后无用的0
 * eg: 1000.00 显示1000
 */
fun BigDecimal?.formatDecimalPlain():String{
    // A null receiver is treated as zero, so the result is "0" and never empty.
    var price = this?: BigDecimal.ZERO
    // For example, 1000.00 strips to 1E+3, and toPlainString turns that into "1000" with no
    // exponent; 12.50 gives "12.5".
    var priceStr = price.stripTrailingZeros().toPlainString()
    if(priceStr==""){
        priceStr = "0"
    }
    return priceStr
}
