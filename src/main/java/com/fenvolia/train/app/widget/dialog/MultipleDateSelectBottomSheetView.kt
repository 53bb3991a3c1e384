/*
 * Shows a bottom sheet with a calendar where several departure days can be picked, from the
 * current moment to twelve months ahead. The constructor inflates the layout, seeds a
 * first-selected day from the current date, builds the calendar through a builder it keeps,
 * preloads any passed-in days, and wires the close and confirm buttons. onCreate then sizes the
 * window and attaches a behavior callback that keeps the sheet expanded. The public setters change
 * the range, first date, reservation days or tips text by updating the shared CalendarSelectDay
 * and calling notifyView on the stored builder. The confirm button hands the picked days to
 * MultipleDateDialogDefineListener.
 */
package com.fenvolia.train.app.widget.dialog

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
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.train.app.entity.DateVO
import com.fenvolia.train.app.utils.dateToFormatString
import com.fenvolia.train.app.utils.dateToString
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.utils.stringToDate
import com.fenvolia.train.app.utils.toChineseMM
import com.fenvolia.traintravel.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sunyuan.calendarlibrary.CalendarAdapter
import com.sunyuan.calendarlibrary.CalendarView
import com.sunyuan.calendarlibrary.SelectionMode
import com.sunyuan.calendarlibrary.CalendarViewWrapper
import com.sunyuan.calendarlibrary.OnCalendarSelectDayListener
import com.sunyuan.calendarlibrary.model.CalendarDay
import com.sunyuan.calendarlibrary.model.CalendarSelectDay
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Objects

class MultipleDateSelectBottomSheetView : BottomSheetDialog, AdapterView.OnItemClickListener {
    private var calendarView: CalendarView? = null
    private var iv_close: ImageView? = null
    private var tv_train_tips: TextView? = null
    private var btn_add: Button? = null
    private var mcontext: Context? = null
    private var inflater: LayoutInflater? = null
    private var rootView: View? = null
    private var tips: String? = null
    private var calendarBuilder: CalendarViewWrapper.CalendarBuilder? = null
    /**
     * Selection model shared with the builder: it holds the first-selected day, the reservation
     * days and, through the adapter, the multi-select days.
     */
    private var calendarSelectDay: CalendarSelectDay<CalendarDay>? = null
    private var currentSelectDateStr: String? = null

    private var mOnItemClickListener: OnItemClickListener? = null
    private var onOkButtonClickListener: OnOkButtonClickListener? = null
    private var multipleDateDialogDefineListener: MultipleDateDialogDefineListener? = null

    /**
     * Starts as a mutable ArrayList; notifyData casts it back to MutableList to refill it in
     * place.
     */
    private var itemList: List<String?>? = ArrayList()

    /**
     * Filled by initSelectCalendar from the first-selected day.
     */
    private val dateVO = DateVO()

    private var selectList: ArrayList<CalendarDay>? = ArrayList()

    /**
     * Days the confirm button sends. It is a copy of selectList until the first pick; after that
     * it is the calendar's own multiSelectDay list, so trimming it also trims the calendar.
     */
    private var list: MutableList<CalendarDay> = ArrayList()

    /**
     * Captured in the constructor, before initView, so the sizing and behavior lookups can use it
     * later.
     */
    private var mWindow: Window? = null
    /**
     * The value is 85% of ScreenUtils.getAppScreenHeight(), truncated, so 2000 gives 1700. Max height starts at the same
     * value.
     */
    private var mPeekHeight: Int = (ScreenUtils.getAppScreenHeight() * 0.85).toInt()
    private var mMaxHeight: Int = mPeekHeight
    private var mBottomSheetBehavior: BottomSheetBehavior<*>? = null


    /**
     * initView runs here, so the calendar is built and selectList is applied before any setter can
     * be called.
     */
    constructor(context: Context, selectList: ArrayList<CalendarDay>?) : super(context) {
        mWindow = window
        this.selectList = selectList
        initView(context)
    }


    /**
     * Lazily finds the design_bottom_sheet view in the window and caches its behavior; returns
     * null and caches nothing while that view cannot be found.
     */
    private fun getBottomSheetBehavior(): BottomSheetBehavior<*>? {
        if (mBottomSheetBehavior != null) {
            return mBottomSheetBehavior
        }

        val view = mWindow!!.findViewById<View>(com.jess.arms.R.id.design_bottom_sheet)
        if (view != null) {
            mBottomSheetBehavior = BottomSheetBehavior.from(view)
        } else {
            return null
        }

        return mBottomSheetBehavior
    }

    /**
     * 隐藏时关闭弹框，拖动时保持展开
     */
    private val mBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
                // Once dismissed, the behavior is reset to collapsed so it is not left in the
                // hidden state.
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
            } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // Any drag is forced back to expanded, so the sheet cannot be dragged down to
                // close.
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    /**
     * No callback is attached when the behavior cannot be found.
     */
    private fun setBottomSheetCallback() {
        if (getBottomSheetBehavior() != null) {
            mBottomSheetBehavior!!.setBottomSheetCallback(mBottomSheetCallback)
        }
    }

    private fun setPeekHeight() {
        if (mPeekHeight <= 0) {
            return
        }

        if (getBottomSheetBehavior() != null) {
            mBottomSheetBehavior!!.setPeekHeight(mPeekHeight)
        }
    }

    /**
     * Makes the window full width and mMaxHeight tall, anchored to the bottom of the screen.
     */
    private fun setMaxHeight() {
        if (mMaxHeight <= 0) {
            return
        }

        mWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mMaxHeight)
        mWindow?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化默认配置
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        // These run after super.onCreate so the sheet container already exists for the behavior
        // lookup.
        setPeekHeight()
        setMaxHeight()
        setBottomSheetCallback()
    }

    /**
     * The visible range runs from the current moment to 12 calendar months later. It reads
     * calendarSelectDay with !!, so initSelectCalendar must run first.
     */
    private fun initCalendarView() {
        val timeToDouble = System.currentTimeMillis();
        val end = Date(timeToDouble)
        val c = Calendar.getInstance()
        c.time = end
        c.add(Calendar.MONTH, 12)
        val endDate = c.time

        //初始化builder
        val builder = CalendarViewWrapper.CalendarBuilder(calendarView)
        builder.setDateRange(end, endDate)
        builder.setSelectionMode(SelectionMode.MULTI)
        builder.setCalendarSelectDay(calendarSelectDay)
        // At most five dates stay selected: a sixth pick drops the entry at index 0 of the
        // multi-select list, leaving five, and then calendarView.refresh() is called.
        builder.setOnCalendarSelectDayListener(object : OnCalendarSelectDayListener<CalendarDay> {
            override fun onCalendarSelectDay(calendarSelectDay: CalendarSelectDay<CalendarDay>) {
                list = calendarSelectDay.multiSelectDay
                if (list.size > 5) {
                    list.removeAt(0)
                    calendarView!!.refresh()
                }
            }
        })
        builder.setStick(true)
        builder.setShowMonthTitleView(true)
        builder.setMonthTitleViewCallBack { position, month ->
            val root = View.inflate(mcontext, R.layout.calendar_month_title, null)
            val tv_month_title = root.findViewById<TextView>(R.id.tv_month_title)
            tv_month_title.text = month.toChineseMM()
            root
        }
        calendarBuilder = builder
        //开始构建
        calendarBuilder?.display()

        //根据选择日期 跳转到合适的位置
        val position = calendarView!!.covertToPosition(calendarSelectDay!!.firstSelectDay)
        // covertToPosition gives -1 when the day is not in the displayed range; no scroll happens
        // then.
        if (position != -1) {
            calendarView!!.smoothScrollToPosition(position)
        }
    }

    /**
     * Formats the current date plus temp days as month and day, so a temp of 2 gives the date two
     * days from today.
     */
    private fun getMinDate(temp: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, temp)
        val simp = SimpleDateFormat("MM月dd日")
        val date = simp.format(calendar.time)
        Log.d("TAG", "getMinDate: $date")
        return date
    }

    /**
     * Creates the selection model on first use and copies the date's year, zero-based
     * Calendar.MONTH and day of month into a CalendarDay. The string fields and dateVO are all
     * derived from that same day.
     */
    private fun initSelectCalendar(date: Date) {
        if (calendarSelectDay == null) {
            calendarSelectDay = CalendarSelectDay()
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendarSelectDay!!.setFirstSelectDay(
            CalendarDay(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
        )
        currentSelectDateStr =
            dateToString(calendarSelectDay!!.firstSelectDay.toDate())
        dateVO.startDate = calendarSelectDay!!.firstSelectDay.toDate()
        dateVO.startDateString =
            dateToString(calendarSelectDay!!.firstSelectDay.toDate())
        dateVO.startDateFormat =
            dateToFormatString(calendarSelectDay!!.firstSelectDay.toDate())
    }

    private fun initView(context: Context) {
        mcontext = context
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        rootView = inflater?.inflate(R.layout.bottom_sheet_multiple_date_select, null)
        calendarView = rootView?.findViewById<CalendarView>(R.id.calendar_view)
        iv_close = rootView?.findViewById<ImageView>(R.id.iv_close)
        tv_train_tips = rootView?.findViewById<TextView>(R.id.tv_train_tips)
        btn_add = rootView?.findViewById<Button>(R.id.btn_sure)
        // initSelectCalendar must come before initCalendarView, which dereferences the model it
        // creates.
        initSelectCalendar(Date())
        initCalendarView()

        iv_close?.setSafeOnClick {
            dismiss()
        }

        //选择
        if (selectList != null && selectList!!.size > 0) {
            // The adapter gets its own copy of selectList, so later changes inside the calendar do
            // not reach the caller's list.
            val arraylist: ArrayList<CalendarDay> = ArrayList()
            arraylist.clear()
            arraylist.addAll(selectList!!)
            (Objects.requireNonNull(
                calendarView?.adapter
            ) as CalendarAdapter).calendarSelectDay.setMultiSelectDay(arraylist)
        }
        list.clear()
        // A null selectList leaves the copy empty. The copy seeds what the confirm button sends
        // before any new pick.
        selectList?.let { list.addAll(it) }

        btn_add?.setSafeOnClick {
            // An empty list leaves the dialog open and shows a toast.
            if (list.isNotEmpty()) {
                multipleDateDialogDefineListener?.onMultipleDateSelected(list)
                dismiss()
            } else {
                ToastUtils.showShort("请至少选择一个发车日期")
            }
        }

        setContentView(rootView!!)
        (rootView?.parent as View).setBackgroundColor(ColorUtils.getColor(android.R.color.transparent))


    }

    /**
     * Resets the range to the current moment plus range months and redraws; nothing happens while
     * the builder is null.
     */
    fun setDateRange(range: Int) {
        val timeToDouble = System.currentTimeMillis();
        val end = Date(timeToDouble)
        val c = Calendar.getInstance()
        c.time = end
        c.add(Calendar.MONTH, range)
        val endDate = c.time

        calendarBuilder?.setDateRange(end, endDate)
        calendarBuilder?.notifyView()
    }

    /**
     * Same as setDateRange but counts days, so 30 ends the range 30 days from the current moment.
     */
    fun setDateRangeDay(range: Int) {
        val timeToDouble = System.currentTimeMillis();
        val end = Date(timeToDouble)
        val c = Calendar.getInstance()
        c.time = end
        c.add(Calendar.DAY_OF_YEAR, range)
        val endDate = c.time

        calendarBuilder?.setDateRange(end, endDate)
        calendarBuilder?.notifyView()
    }


    /**
     * 设置发车日期
     * @param selectDate
     */
    fun setSelectDate(selectDate: String?) {
        val data = stringToDate(selectDate)
        if (data != null) {
            initSelectCalendar(data)
            if (calendarBuilder != null) {
                calendarBuilder!!.setCalendarSelectDay(calendarSelectDay)
                calendarBuilder!!.notifyView()

                //根据选择日期 跳转到合适的位置
                val position = calendarView!!.covertToPosition(calendarSelectDay!!.firstSelectDay)
                if (position != -1) {
                    calendarView!!.smoothScrollToPosition(position)
                }
            }
        }
    }

    /**
     * 设置发车日期
     * @param selectDate
     */
    fun setSelectDate(selectDate: Date?) {
        if (selectDate != null) {
            initSelectCalendar(selectDate)
            if (calendarBuilder != null) {
                calendarBuilder!!.setCalendarSelectDay(calendarSelectDay)
                calendarBuilder!!.notifyView()

                //根据选择日期 跳转到合适的位置
                val position = calendarView!!.covertToPosition(calendarSelectDay!!.firstSelectDay)
                if (position != -1) {
                    calendarView!!.smoothScrollToPosition(position)
                }
            }
        }
    }

    /**
     * 设置放票提示
     */
    fun setTrainTipsVisible(value: String?) {
        tips = value
        if (!TextUtils.isEmpty(tips)) {
            tv_train_tips!!.visibility = View.VISIBLE
            tv_train_tips!!.text = tips
        } else {
            tv_train_tips!!.visibility = View.GONE
        }
    }

    /**
     * 设置预定
     */
    fun setReservationDateList(reservationDateList: List<Date?>?) {
        if (reservationDateList != null && reservationDateList.size > 0) {
            val reservationList: MutableList<CalendarDay> = ArrayList()
            for (item in reservationDateList) {
                val calendar = Calendar.getInstance()
                calendar.time = item
                reservationList.add(
                    CalendarDay(
                        calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
                    )
                )
            }
            calendarSelectDay!!.setReservationDay(reservationList)
            if (calendarBuilder != null) {
                calendarBuilder!!.setCalendarSelectDay(calendarSelectDay)
                calendarBuilder!!.notifyView()
            }
        }
    }

    /**
     * 设置预定
     */
    fun setReservationDateList(startNum: Int, endNum: Int) {
        if (startNum <= 0 || endNum <= 0 || startNum > endNum) {
            return
        }
        val dateList: MutableList<Date> = ArrayList()
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_YEAR, startNum)
        for (i in startNum until endNum) {
            c.add(Calendar.DAY_OF_YEAR, 1)
            val end = c.time
            dateList.add(end)
        }
        setReservationDateList(dateList)
    }

    /**
     * Only replaces the field. The adapter and list were already seeded from the constructor's
     * value.
     */
    fun setSelectList(selectList: ArrayList<CalendarDay>?) {
        this.selectList = selectList
    }


    /**
     * A null argument keeps the current list.
     */
    fun setPopupItemList(popupItemList: List<String>?) {
        if (popupItemList == null) {
            return
        }
        itemList = popupItemList
    }

    /**
     * The dialog is dismissed before the listener gets the position, and the click is tracked
     * last.
     */
    @SensorsDataInstrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        dismiss()
        if (mOnItemClickListener != null) {
            mOnItemClickListener!!.onItemClick(position)
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }

    fun setOnOkButtonClickListener(onOkButtonClickListener: OnOkButtonClickListener?) {
        this.onOkButtonClickListener = onOkButtonClickListener
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    fun setMultipleDateDialogDefineListener(multipleDateDialogDefineListener: MultipleDateDialogDefineListener) {
        this.multipleDateDialogDefineListener = multipleDateDialogDefineListener
    }

    /**
     * A null or empty argument leaves itemList unchanged; otherwise its contents are replaced in
     * place.
     */
    fun notifyData(notifyList: List<String?>?) {
        if (notifyList != null && notifyList.size > 0) {
            (itemList as MutableList<String?>).clear()
            (itemList as MutableList<String?>).addAll(notifyList)
        }
    }

    interface OnItemClickListener {
        /**
         * dialog的item点击事件
         * @param popupViewPosition item的位置
         */
        fun onItemClick(popupViewPosition: Int)
    }

    interface OnOkButtonClickListener {
        /**
         * 点击确定时可以回调以此接口
         */
        fun onOkClick(dateVO: DateVO?)
    }

    /**
     * Receives the days picked, at least one, when the confirm button is pressed.
     */
    interface MultipleDateDialogDefineListener {
        fun onMultipleDateSelected(list: List<CalendarDay>)
    }

    companion object {
        private const val TAG = "MultipleDateSelectBottomSheetView"
    }

}
