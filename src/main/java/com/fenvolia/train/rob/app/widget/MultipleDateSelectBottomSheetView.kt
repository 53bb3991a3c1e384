/*
 * Shows a bottom-sheet dialog with a multi-select calendar where the user picks up to five days
 * between today and an adjustable end date, then hands the picks to a listener on confirm. The
 * constructor inflates the layout and seeds today as the first selected day. It then builds the
 * calendar through CalendarViewWrapper, applies any preselected days and wires the close and
 * confirm buttons. onCreate then sizes the window and keeps the sheet expanded. The public setters
 * change calendarSelectDay or the date range and redraw through calendarBuilder.notifyView.
 */
package com.fenvolia.train.rob.app.widget

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.rob.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sunyuan.calendarlibrary.CalendarAdapter
import com.sunyuan.calendarlibrary.CalendarView
import com.sunyuan.calendarlibrary.CalendarViewWrapper
import com.sunyuan.calendarlibrary.SelectionMode
import com.sunyuan.calendarlibrary.model.CalendarDay
import com.sunyuan.calendarlibrary.model.CalendarSelectDay
import com.sunyuan.calendarlibrary.model.DateVO
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Implements AdapterView.OnItemClickListener so an adapter view can route item taps to
 * onItemClick, which closes the sheet before reporting the position.
 */
class MultipleDateSelectBottomSheetView : BottomSheetDialog, AdapterView.OnItemClickListener {
    private val mWindow: Window?
    private var mPeekHeight: Int
    private var mMaxHeight: Int
    /**
     * Filled lazily by getBottomSheetBehavior and reused after the first successful lookup.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mcontext: Context? = null
    private var inflater: LayoutInflater? = null
    private var rootView: View? = null
    private var calendarView: CalendarView? = null
    private var iv_close: ImageView? = null
    private var tv_train_tips: TextView? = null
    private var btn_add: Button? = null

    // 允许日期范围
    private var calendarBuilder: CalendarViewWrapper.CalendarBuilder? = null
    /**
     * Holds the first selected day as text from DateUtil.formatDateToMonthDayStringChinese,
     * rewritten on every initSelectCalendar call.
     */
    private var currentSelectDateStr: String? = null
    private var calendarSelectDay: CalendarSelectDay<CalendarDay>? = null // 选择某日
    private var tips: String? = null // 提示说明

    private var itemList: MutableList<String> = ArrayList()
    /**
     * Receives the first selected day as a Date and in two DateUtil text forms each time
     * initSelectCalendar runs.
     */
    private val dateVO = DateVO()

    // 条目点击监听接口
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var multipleDateDialogDefineListener: MultipleDateDialogDefineListener? = null

    //定义接口传递选择的日期
    interface MultipleDateDialogDefineListener {
        fun onMultipleDateSelected(selectList: List<CalendarDay>?)
    }

    /**
     * Preselected days from the constructor, read once in initView to seed both the calendar's
     * multi-selection and the confirm list.
     */
    private var selectList: List<CalendarDay>? = ArrayList() // 初始选中的日期

    constructor(context: Context, selectList: List<CalendarDay>?) : super(context) {
        mWindow = window
        // Peek and max height start at 85% of ScreenUtils.getAppScreenHeight(), e.g. 2000 gives 1700.
        mPeekHeight = (ScreenUtils.getAppScreenHeight() * 0.85).toInt()
        mMaxHeight = mPeekHeight
        this.selectList = selectList
        initView(context)
    }

    private fun getBottomSheetBehavior(): BottomSheetBehavior<*>? {
        if (mBottomSheetBehavior != null) return mBottomSheetBehavior
        // The design_bottom_sheet container exists only after setContentView has run, so an
        // earlier call returns null without caching and a later call can retry.
        val view = mWindow!!.findViewById<View>(R.id.design_bottom_sheet)
                ?: return null
        mBottomSheetBehavior = BottomSheetBehavior.from(view)
        return mBottomSheetBehavior
    }

    /**
     * Moves today by currentDate days (negative values go back) and formats the result with the
     * pattern held in the rob_mmdd string resource.
     */
    private fun getMinDate(currentDate: Int): String {
        val instance = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_MONTH, currentDate)
        return SimpleDateFormat(StringUtils.getString(R.string.rob_mmdd)).format(instance.time)
                .also { Log.d("TAG", "getMinDate: $it") }
    }

    /**
     * Days the confirm button sends: initView fills it with the preselected days, and each
     * calendar tap replaces it with the calendar's current multi-selection.
     */
    private var list : MutableList<CalendarDay> = mutableListOf()

    /**
     * Builds the calendar for a range from now to twelve months ahead in MULTI mode, then scrolls
     * to the first selected day; calendarSelectDay must already be set.
     */
    private fun initCalendarView() {
        val minDate = Calendar.getInstance().time
        val instance = Calendar.getInstance()
        instance.add(Calendar.MONTH, 12)
        val maxDate = instance.time
        calendarBuilder = CalendarViewWrapper.wrap(calendarView)
                .setDateRange(minDate, maxDate)
                .setSelectionMode(SelectionMode.MULTI)
                .setCalendarSelectDay(calendarSelectDay)
                .setOnCalendarSelectDayListener { day: CalendarSelectDay<CalendarDay> ->
                    // 最多保留5个选中日期,超出时去掉最早选中的
                    list = day.multiSelectDay
                    // Example: tapping a sixth day gives size 6, so element 0, the earliest kept
                    // pick, is removed and five remain; refresh redraws the calendar to match.
                    if (list.size > 5) {
                        list.removeAt(0)
                        calendarView!!.refresh()
                    }
                }
                .setStick(true)
                .setShowMonthTitleView(true) //是否显示月标题(显示年与月, 如 2019年7月)
                .setMonthTitleViewCallBack { position: Int, date: Date ->
                    val view = View.inflate(mcontext, R.layout.calendar_month_title, null)
                    val tv_month_title = view.findViewById<TextView>(R.id.tv_month_title)
                    tv_month_title.text = DateUtil.formatDateToStringOnlyMonth(date)
                    view
                }
        if (calendarBuilder != null) {
            calendarBuilder!!.display()
        }
        // covertToPosition yields -1 when the day is outside the displayed range, in which case no
        // scroll happens.
        val index = calendarView!!.covertToPosition(calendarSelectDay!!.firstSelectDay)
        if (index != -1) {
            calendarView!!.smoothScrollToPosition(index)
        }
    }


    /**
     * Creates calendarSelectDay on first use, so every later !! on it depends on this having run
     * from initView.
     */
    private fun initSelectCalendar(date: Date) {
        if (calendarSelectDay == null) {
            calendarSelectDay = CalendarSelectDay()
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH is zero-based and goes into CalendarDay unchanged, the same convention
        // setReservationDateList uses.
        calendarSelectDay!!.setFirstSelectDay(CalendarDay(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]))
        currentSelectDateStr = DateUtil.formatDateToMonthDayStringChinese(calendarSelectDay!!.firstSelectDay.toDate())
        dateVO.startDate = calendarSelectDay!!.firstSelectDay.toDate()
        dateVO.startDateString = DateUtil.formatDateToMonthDayStringChinese(calendarSelectDay!!.firstSelectDay.toDate())
        dateVO.startDateFormat = DateUtil.formatDateToString(calendarSelectDay!!.firstSelectDay.toDate())
    }

    private fun initView(context: Context) {
        mcontext = context
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        rootView = inflater!!.inflate(R.layout.rob_bottom_sheet_multiple_date_select, null)
        calendarView = rootView?.findViewById(R.id.calendar_view)
        iv_close = rootView?.findViewById(R.id.iv_close)
        tv_train_tips = rootView?.findViewById(R.id.tv_train_tips)
        btn_add = rootView?.findViewById(R.id.btn_sure)
        // Must precede initCalendarView, which passes calendarSelectDay to the builder and reads
        // its firstSelectDay for the scroll.
        initSelectCalendar(Date())
        initCalendarView()
        iv_close?.onClick {
            dismiss()
        }
        if (selectList?.isNotEmpty()==true){
            // The adapter gets its own copy, so later changes to the selectList field do not reach
            // the calendar's multi-selection.
            val selectList = ArrayList<CalendarDay>()
            selectList.clear()
            selectList.addAll(this.selectList!!)
            (calendarView?.adapter as CalendarAdapter?)!!.calendarSelectDay.setMultiSelectDay(selectList)
        }

        // Seeds the confirm list so confirming without tapping still sends the preselected days.
        list.clear()
        this.selectList?.let {
            list.addAll(it)
        }

        btn_add?.onClick {
            // An empty list shows the rob_zsfcrq toast and keeps the dialog open; otherwise the
            // listener, if set, receives the list and the sheet closes.
            if (list.size > 0) {
                multipleDateDialogDefineListener?.onMultipleDateSelected(list)
                dismiss()
            } else {
                ToastUtils.showShort(StringUtils.getString(R.string.rob_zsfcrq))
            }
        }
        // Once set as content, the root has a parent container, whose background is made
        // transparent so only the inflated layout's own background shows.
        setContentView(rootView!!)
        (rootView?.parent as View).setBackgroundColor(ColorUtils.getColor(android.R.color.transparent))
    }

    /**
     * Does nothing if the bottom-sheet container cannot be found yet.
     */
    private fun setBottomSheetCallback() {
        if (getBottomSheetBehavior() != null) {
            mBottomSheetBehavior?.setBottomSheetCallback(mBottomSheetCallback)
        }
    }

    /**
     * Fixes the window height to mMaxHeight and pins it to the bottom; a value of zero or less
     * leaves the window layout untouched.
     */
    private fun setMaxHeight() {
        if (mMaxHeight <= 0) return
        mWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mMaxHeight)
        mWindow?.setGravity(Gravity.BOTTOM)
    }

    private fun setPeekHeight() {
        if (mPeekHeight <= 0) return
        if (getBottomSheetBehavior() != null) {
            mBottomSheetBehavior?.setPeekHeight(mPeekHeight)
        }
    }

    /**
     * Turning every drag straight into STATE_EXPANDED keeps the sheet from being dragged down; a
     * hidden sheet dismisses the dialog and is reset to collapsed for the next show.
     */
    private val mBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.STATE_HIDDEN -> {
                    dismiss()
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
                }
                else -> {
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * A null or empty argument leaves the existing items in place; otherwise the contents are
     * replaced, not appended.
     */
    fun notifyData(list: List<String>?) {
        if (list != null && list.size > 0) {
            itemList.clear()
            itemList.addAll(list)
        }
    }

    /**
     * Runs after the constructor's setContentView, so the bottom-sheet container exists when peek
     * height, window height and the callback are applied here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        setPeekHeight()
        setMaxHeight()
        setBottomSheetCallback()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        dismiss()
        if (mOnItemClickListener != null) {
            mOnItemClickListener?.onItemClick(position)
        }
    }

    /**
     * 设置当前选中日期
     */
    fun setSelectDate(date: Date?) {
        // A null date is ignored; otherwise the first selected day is reset, the calendar redrawn,
        // and the view scrolled to that day when it is in range.
        if (date != null) {
            initSelectCalendar(date)
            if (calendarBuilder != null) {
                calendarBuilder!!.setCalendarSelectDay(calendarSelectDay)
                calendarBuilder!!.notifyView()
                val index = calendarView!!.covertToPosition(calendarSelectDay!!.firstSelectDay)
                if (index != -1) {
                    calendarView!!.smoothScrollToPosition(index)
                }
            }
        }
    }

//设置预定列车日期列表
    fun setReservationDateList(reservationDateList: List<Date>?) {
        // Null or empty input is ignored, so an existing reservation set is never cleared through
        // this method.
        if (reservationDateList != null && reservationDateList.size > 0) {
            val reservationDay: MutableList<CalendarDay> = ArrayList()
            for (date in reservationDateList) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                reservationDay.add(CalendarDay(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]))
            }
            calendarSelectDay!!.setReservationDay(reservationDay)
            if (calendarBuilder != null) {
                calendarBuilder!!.setCalendarSelectDay(calendarSelectDay)
                calendarBuilder!!.notifyView()
            }
        }
    }

    /**
     * Only stores the field; the calendar and confirm list were seeded from selectList during
     * construction, so a call after that does not change them.
     */
    fun setSelectList(selectList: List<CalendarDay>?) {
        this.selectList = selectList
    }

    /**
     * 将今天起第 minDate + 1 天到第 maxDay 天设为预定日期
     */
    fun setReservationDateList(minDate: Int, maxDay: Int) {
        // Trace for minDate 2 and maxDay 5: start at today plus 2, and the loop runs for i = 2, 3,
        // 4, adding today plus 3, 4 and 5. Equal arguments produce an empty list, which the
        // overload then ignores.
        if (minDate <= 0 || maxDay <= 0 || minDate > maxDay) return
        val list: MutableList<Date> = ArrayList()
        val instance = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_YEAR, minDate)
        for (i in minDate until maxDay) {
            instance.add(Calendar.DAY_OF_YEAR, 1)
            val time = instance.time
            list.add(time)
        }
        setReservationDateList(list)
    }

    /**
     * 设置可选日期范围: 从今天起 maxDate 个月
     */
    fun setDateRange(maxDate: Int) {
        // Range runs from now to now plus maxDate months, e.g. 3 gives three months ahead; the
        // parameter is shadowed below by the computed end Date.
        val minDate = Calendar.getInstance().time
        val instance = Calendar.getInstance()
        instance.add(Calendar.MONTH, maxDate)
        val maxDate = instance.time
        if (calendarBuilder != null) {
            calendarBuilder!!.setDateRange(minDate, maxDate)
            calendarBuilder!!.notifyView()
        }
    }

    /**
     * Same as setDateRange but counts maxDay days, e.g. 30 ends the range thirty days from now.
     */
    fun setDateRangeDay(maxDay: Int) {
        val minDate = Calendar.getInstance().time
        val instance = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_YEAR, maxDay)
        val maxDate = instance.time
        if (calendarBuilder != null) {
            calendarBuilder!!.setDateRange(minDate, maxDate)
            calendarBuilder!!.notifyView()
        }
    }

    /**
     * 设置火车提示说明文字
     */
    fun setTrainTipsVisible(tips: String?) {
        // Null or empty text hides the tips view entirely instead of showing an empty line.
        this.tips = tips
        if (!TextUtils.isEmpty(tips)) {
            tv_train_tips!!.visibility = View.VISIBLE
            tv_train_tips!!.text = tips
        } else {
            tv_train_tips!!.visibility = View.GONE
        }
    }

    /**
     * 设置选择某一天
     */
    fun setSelectDate(date: String?) {
        // The string is parsed by DateUtil.formatTimeToDate; a null result leaves the current
        // selection unchanged.
        val tempDate = DateUtil.formatTimeToDate(date)
        if (tempDate != null) {
            initSelectCalendar(tempDate)
            if (calendarBuilder != null) {
                calendarBuilder!!.setCalendarSelectDay(calendarSelectDay)
                calendarBuilder!!.notifyView()
                val index = calendarView!!.covertToPosition(calendarSelectDay!!.firstSelectDay)
                if (index != -1) {
                    calendarView!!.smoothScrollToPosition(index)
                }
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    //设置监听
    fun setMultipleDateDialogDefineListener(multipleDateDialogDefineListener: MultipleDateDialogDefineListener) {
        this.multipleDateDialogDefineListener = multipleDateDialogDefineListener
    }

    interface OnOkButtonClickListener {
        fun onOkClick(responseBody: DateVO?)
    }

    /**
     * Stored by setOnOkButtonClickListener; its callback takes a DateVO like the dateVO field.
     */
    private var onOkButtonClickListener: OnOkButtonClickListener? = null

    fun setOnOkButtonClickListener(onOkButtonClickListener: OnOkButtonClickListener?) {
        this.onOkButtonClickListener = onOkButtonClickListener
    }

    /**
     * Keeps the caller's list object itself, so the caller's later changes to it are seen here;
     * null keeps the current list.
     */
    fun setPopupItemList(itemList: MutableList<String>?) {
        if (itemList == null) return
        this.itemList = itemList
    }

    companion object {
        private const val TAG = "MultipleDateSelectBottomSheetView"
    }
}
