/*
 * Shows the details of one train trip. The fragment gets a trip id and asks the presenter to load
 * that trip once lazy initialisation has set up the lists. It then draws the response in the
 * header, status, weather, passenger and stop-list views. A failed load shows the error page, and
 * a reload repeats the same request with the stored id. The last response is kept so that
 * permissionSuccess can build two calendar reminders from it. The alarm button stays disabled
 * until a trip whose waitFlags is not 4 has been shown.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.trip

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.callback.ErrorCallback
import com.fenvolia.train.app.entity.response.TripDetailsResponse
import com.fenvolia.train.app.entity.trip.TripDetailsChildNode
import com.fenvolia.train.app.entity.trip.TripDetailsListDataNode
import com.fenvolia.train.app.utils.CalendarHelper
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.utils.setEndDrawableImage
import com.fenvolia.train.app.widget.dialog.TitleTwoButtonDoneInvokeDialog
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.train.config.image.ImageLoadConfig
import com.fenvolia.train.core.contract.TripDetailsView
import com.fenvolia.train.di.component.DaggerTripDetailsComponent
import com.fenvolia.train.di.module.TripDetailsModule
import com.fenvolia.train.mvp.presenter.TripDetailsPresenter
import com.fenvolia.train.mvp.ui.adapter.trip.TripDetailsAdapter
import com.fenvolia.train.mvp.ui.adapter.trip.TripUserAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TripDetailsFragment : BaseFragment<TripDetailsPresenter>(), TripDetailsView {

    companion object {

        /**
         * Stores the trip id under the "trip" argument key, which initData reads back. A fragment
         * created any other way has no such key.
         */
        fun newInstance(id: String): TripDetailsFragment {
            val fragment = TripDetailsFragment()
            val bundle = Bundle()
            bundle.putString("trip", id)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Set once in initData and reused for the first load and for every reload.
     */
    private var tripId: String = ""

    private val tripDetailsAdapter = TripDetailsAdapter()
    /**
     * The top list holds at most the first two passengers. The bottom list holds the rest and is
     * shown only while the check box is ticked.
     */
    private val passengerAdapter = TripUserAdapter(arrayListOf())
    private val bottomPassengerAdapter = TripUserAdapter(arrayListOf())

    /**
     * The last response given to showTripDetails. It is null until the first successful load, and
     * then the calendar code falls back to time 0 and null text.
     */
    private var tripDetails: TripDetailsResponse? = null

    /**
     * A month/day pattern used for the title and the day label. The instance is reused across
     * calls.
     */
    @SuppressLint("SimpleDateFormat")
    private val dayFormat = SimpleDateFormat("MM月dd日")

    /**
     * A 24-hour hour:minute pattern, used for departure, arrival and the weather card's arrival
     * time.
     */
    @SuppressLint("SimpleDateFormat")
    private val timeFormat = SimpleDateFormat("HH:mm")

    override fun setData(data: Any?) {}

    override fun initData(savedInstanceState: Bundle?) {
        // The !! throws if the "trip" argument is missing. The load-state wrapper is bound to the
        // scroll view, so the success and error pages replace its content.
        tripId = arguments?.getString("trip")!!
        bindLoadSir(requireView().findViewById<NestedScrollView>(R.id.nsl_trip_details))
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_trip_details, container, false)

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        view?.findViewById<RecyclerView>(R.id.rv_trip_details)?.layoutManager = LinearLayoutManager(mContext)
        view?.findViewById<RecyclerView>(R.id.rv_trip_details)?.adapter = tripDetailsAdapter
        view?.findViewById<RecyclerView>(R.id.ry_trip_user)?.layoutManager = LinearLayoutManager(mContext)
        view?.findViewById<RecyclerView>(R.id.ry_trip_user)?.adapter = passengerAdapter
        view?.findViewById<RecyclerView>(R.id.ry_trip_user_bottom)?.layoutManager = LinearLayoutManager(mContext)
        view?.findViewById<RecyclerView>(R.id.ry_trip_user_bottom)?.adapter = bottomPassengerAdapter
        // The button is disabled until showTripDetails enables it for a trip not in state 4, so
        // the alarm click does nothing before data has loaded.
        view?.findViewById<Button>(R.id.btn_right)?.isEnabled=false
        initClickListeners()
        // Loading starts only after the lists and adapters above are in place, because
        // showTripDetails writes into them.
        mPresenter?.loadTripDetails(tripId)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerTripDetailsComponent.builder()
                .appComponent(appComponent)
                .tripDetailsModule(TripDetailsModule(this))
                .build().inject(this)
    }

    private fun initClickListeners() {
        //返回
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
            pop()
        })
        //闹铃
        addDisposable(requireView().findViewById<Button>(R.id.btn_right).clicks().subscribe {
           mPresenter?.checkPermission()
        })
        // A ticked box shows the collapse label and the extra passengers. An unticked box shows
        // the expand label and hides them again.
        requireView().findViewById<CheckBox>(R.id.cb_trip_user_check).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                view?.findViewById<CheckBox>(R.id.cb_trip_user_check)?.text = getString(com.fenvolia.traintravel.R.string.r_put_away)
                view?.findViewById<ViewGroup>(R.id.ry_trip_user_bottom)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<CheckBox>(R.id.cb_trip_user_check)?.text = getString(com.fenvolia.traintravel.R.string.r_open)
                view?.findViewById<ViewGroup>(R.id.ry_trip_user_bottom)?.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showTripDetails(trip: TripDetailsResponse) {
        // Kept for permissionSuccess, which reads the times, train number and stations from it.
        tripDetails = trip
        loadService?.showSuccess()
        //标题
        view?.findViewById<TextView>(R.id.titleBar)?.text = TimeUtils.millis2String(trip.startTime, dayFormat) + " ${trip.trainNo}"
        view?.findViewById<TextView>(R.id.tv_trip_details_day)?.text = TimeUtils.millis2String(trip.startTime, dayFormat)
        view?.findViewById<TextView>(R.id.tv_trip_details_start_time)?.text = TimeUtils.millis2String(trip.startTime, timeFormat)
        view?.findViewById<TextView>(R.id.tv_trip_details_start_station)?.text = trip.origin.lastIndexContains()
        view?.findViewById<TextView>(R.id.tv_trip_details_end_time)?.text = TimeUtils.millis2String(trip.endTime, timeFormat)
        view?.findViewById<TextView>(R.id.tv_trip_details_end_station)?.text = trip.destination.lastIndexContains()
        view?.findViewById<TextView>(R.id.tv_trip_details_trainno)?.text = trip.trainNo
        view?.findViewById<TextView>(R.id.tv_add_trip_durtion)?.text = DateUtil.minuteToFormat(trip.historyDuration)
        //列车状态
        //退票
        if (trip.waitFlags == 4L) {
            // State 4 is the case the comment above marks as a refund. The picture, the status
            // block, the bottom text and the weather card are hidden, only the exit notice shows,
            // and the alarm button stays disabled.
            view?.findViewById<ImageView>(R.id.img_trip_details_bg)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.ll_trip_details)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tv_trip_details_bottom_des)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tv_trip_details_exit)?.visibility = View.VISIBLE
            view?.findViewById<ViewGroup>(R.id.cl_trip_details_weather)?.visibility = View.GONE
        } else {
            // This branch alone adds the alarm icon and enables the button.
            view?.findViewById<Button>(R.id.btn_right)?.setEndDrawableImage(com.fenvolia.traintravel.R.drawable.icon_alarm_clock)
            view?.findViewById<Button>(R.id.btn_right)?.isEnabled=true
            //状态
            view?.findViewById<TextView>(R.id.tv_trip_details_latedesc)?.text = "  ${trip.lateDesc}"
            //检票口
            if (trip.wicket.contains("-")) {
                // A wicket value that contains a hyphen is shown as plain text. Any other value is
                // drawn green after a dark grey label.
                view?.findViewById<TextView>(R.id.tv_trip_details_wicket)?.text = "  检票口：${trip.wicket}"
            } else {
                SpanUtils.with(view?.findViewById<TextView>(R.id.tv_trip_details_wicket))
                        .append("  检票口：").setForegroundColor(Color.parseColor("#ff3c3c3c"))
                        .append(trip.wicket).setForegroundColor(Color.parseColor("#49BB7B"))
                        .create()
            }
            view?.findViewById<TextView>(R.id.tv_trip_details_waitflags)?.text = "  ${trip.tripDesc}"
            // A null or empty weather string hides the weather card. Otherwise the card shows the
            // destination, the max/min temperature, the arrival time and an icon loaded by URL,
            // with the default weather drawable as both placeholder and error image.
            if (TextUtils.isEmpty(trip.weather)) {
                view?.findViewById<ViewGroup>(R.id.cl_trip_details_weather)?.visibility = View.GONE
            } else {
                view?.findViewById<TextView>(R.id.tv_weather_end_station)?.text = trip.destination
                view?.findViewById<TextView>(R.id.tv_weather_temperature)?.text = "${trip.maxTemp}/${trip.minTemp}℃"
                view?.findViewById<TextView>(R.id.tv_weather_type)?.text = trip.weather
                view?.findViewById<TextView>(R.id.tv_end_time)?.text = TimeUtils.millis2String(trip.endTime, timeFormat)
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageLoadConfig.builder()
                        .url("https://assets.example${trip.weatherIcon}")
                        .priority(Priority.HIGH)
                        .crossFade(true)
                        .placeholder(com.fenvolia.traintravel.R.drawable.icon_weather_defult)
                        .error(com.fenvolia.traintravel.R.drawable.icon_weather_defult)
                        .into(view?.findViewById<ImageView>(R.id.img_weather_icon))
                        .build()
                )
            }
        }
        //乘车人
        if (CollectionUtils.isNotEmpty(trip.internalTripPassengerRes)) {
            view?.findViewById<LinearLayout>(R.id.ll_item_trip_user)?.visibility = View.VISIBLE
            val passengers = trip.internalTripPassengerRes
            view?.findViewById<ViewGroup>(R.id.ry_trip_user)?.visibility = View.VISIBLE
            // More than two passengers are split between the lists. For example, five passengers
            // give two rows on top and three below, and the lower list starts hidden until the box
            // is ticked.
            if (passengers.size > 2) {
                view?.findViewById<CheckBox>(R.id.cb_trip_user_check)?.visibility = View.VISIBLE
                passengerAdapter.setList(passengers.subList(0, 2))
                bottomPassengerAdapter.setList(passengers.subList(2, passengers.size))
                view?.findViewById<ViewGroup>(R.id.ry_trip_user_bottom)?.visibility = View.GONE
            } else {
                view?.findViewById<CheckBox>(R.id.cb_trip_user_check)?.visibility = View.GONE
                passengerAdapter.setList(passengers)
            }
        } else {
            // An empty or null list hides only the top list and leaves the row container and check
            // box as they were.
            view?.findViewById<ViewGroup>(R.id.ry_trip_user)?.visibility = View.GONE
        }

        //经停站信息
        if (!trip.delayInfos.isNullOrEmpty()) {
            val delayInfos = trip.delayInfos
            // Both indices stay -1 until a stop's name exactly equals the trip's origin or
            // destination.
            var startIndex = -1
            var endIndex = -1
            // The scan flags the origin and the destination as stations and flags every stop after
            // the origin as an arrival stop. It stops at the first destination match, so later
            // stops keep their flags as received. If the destination comes before the origin,
            // startIndex is still -1 when the loop ends.
            for (i in delayInfos.indices) {
                val delay = delayInfos[i]
                if (delay.stationName == trip.origin) {
                    delay.isStation = true
                    startIndex = i
                }
                if (delay.stationName == trip.destination) {
                    delay.isStation = true
                    endIndex = i
                    break
                }
                if (startIndex != -1 && i > startIndex) {
                    delay.isArriveStation = true
                }
            }
            // If either end is missing, the stop card is hidden and the method returns, so the
            // adapter keeps whatever list it had before.
            if (startIndex == -1 || endIndex == -1) {
                view?.findViewById<ViewGroup>(R.id.cl_trip_details_rv)?.visibility = View.GONE
                return
            }
            //设置数据
            val data: MutableList<BaseNode> = ArrayList()
            val childZero: MutableList<BaseNode> = ArrayList()
            // Eight or more stops before the origin collapse into one expandable node, with stop 0
            // as parent. For example, startIndex 10 gives stop 0 with nine children, stops 1 to 9.
            // Fewer stops each become their own node, all sharing the empty childZero list.
            if (startIndex >= 8) {
                for (i in 1 until startIndex) {
                    childZero.add(TripDetailsChildNode(delayInfos[i]))
                }
                data.add(TripDetailsListDataNode(childZero, delayInfos[0]))
            } else {
                for (i in 0 until startIndex) {
                    data.add(TripDetailsListDataNode(childZero, delayInfos[i]))
                }
            }
            //设置乘车站
            val childOne: MutableList<BaseNode> = ArrayList()
            // With startIndex 2 and endIndex 12 the gap is 10, so stops 3 to 11 become children of
            // the origin node. A smaller gap makes the origin and each intermediate stop separate
            // nodes. The origin and these stops get isLine, and the destination does not.
            if (endIndex - startIndex >= 8) {
                for (i in startIndex + 1 until endIndex) {
                    delayInfos[i].isLine = true
                    childOne.add(TripDetailsChildNode(delayInfos[i]))
                }
                delayInfos[startIndex].isLine = true
                data.add(TripDetailsListDataNode(childOne, delayInfos[startIndex]))
            } else {
                for (i in startIndex until endIndex) {
                    delayInfos[i].isLine = true
                    data.add(TripDetailsListDataNode(childOne, delayInfos[i]))
                }
            }

            val childTwo: MutableList<BaseNode> = ArrayList()
            //到站及之后的站点
            if (delayInfos.size - 1 - endIndex >= 8) {
                // With eight or more stops after the destination, the stops between it and the
                // last stop fold under the destination node, and the final stop stands alone. For
                // example, 20 stops with endIndex 5 give children 6 to 18, with stop 19 on its
                // own.
                for (i in endIndex + 1 until delayInfos.size - 1) {
                    childTwo.add(TripDetailsChildNode(delayInfos[i]))
                }
                data.add(TripDetailsListDataNode(childTwo, delayInfos[endIndex]))
                val childThree: MutableList<BaseNode> = ArrayList()
                data.add(TripDetailsListDataNode(childThree, delayInfos[delayInfos.size - 1]))
            } else {
                // With fewer trailing stops, the destination and each later stop get their own
                // node.
                if (endIndex <= delayInfos.size - 1) {
                    for (i in endIndex until delayInfos.size) {
                        data.add(TripDetailsListDataNode(childTwo, delayInfos[i]))
                    }
                }
            }
            // Replaces the adapter's list with the nodes in route order: before the origin, the
            // ride, then the destination and after.
            tripDetailsAdapter.setList(data)
        } else {
            // A null or empty stop list hides the whole stop card.
            view?.findViewById<ViewGroup>(R.id.cl_trip_details_rv)?.visibility = View.GONE
        }
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Left empty, so this callback does not close the fragment.
     */
    override fun killMyself() {
    }

    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun showError() {
        // Swaps the bound scroll view for the error page. A reload from it arrives in onReload2.
        loadService?.showCallback(ErrorCallback::class.java)
    }

    override fun onReload2(view: View) {
        super.onReload2(view)
        // Repeats the same load with the id stored in initData.
        mPresenter?.loadTripDetails(tripId)
    }

    override fun getFragment(): Fragment = this

    /**
     * The lookups use the same titles and time ranges that the dialog later adds. Departure runs
     * from startTime to endTime, and arrival runs from endTime to one hour later (3600*1000 ms).
     * The titles are built from the trip's fields, so a change to either text makes existing
     * events look missing.
     */
    override fun permissionSuccess() {
        // Both reminders already in the calendar: nothing to add
        val hasNotExists = !(CalendarHelper.isEventAdded(mContext,tripDetails?.startTime?:0, tripDetails?.endTime?:0,"将乘坐列车${tripDetails?.trainNo}从${tripDetails?.origin}前往${tripDetails?.destination}")
                &&CalendarHelper.isEventAdded(mContext,tripDetails?.endTime?:0,(tripDetails?.endTime?:0)+3600*1000,"从${tripDetails?.origin}前往${tripDetails?.destination}的列车${tripDetails?.trainNo}即将到站"))
        // True when at least one reminder is missing. Confirming then calls addEvent for both
        // reminders, including one that may already exist.
        if (hasNotExists) {
            XPopup.Builder(mContext)
                    .asCustom(
                            TitleTwoButtonDoneInvokeDialog(mContext,"开启添加到日历功能将向您的手机系统日历中添加行程信息，在即将发车及到站前对您进行提醒。是否确认添加？",getString(com.fenvolia.traintravel.R.string.dialog_back),"确认添加",Color.parseColor("#868f95"),
                                    doneClickListener = {
                                GlobalScope.launch {
                                    // Both inserts start at once on GlobalScope, outside the
                                    // fragment's lifecycle. They differ in their last argument,
                                    // 120 for departure and 10 for arrival.
                                    val resultStart = GlobalScope.async {
                                        CalendarHelper.addEvent(mContext,"将乘坐列车${tripDetails?.trainNo}从${tripDetails?.origin}前往${tripDetails?.destination}",
                                                "", tripDetails?.startTime?:0, tripDetails?.endTime?:0,120)
                                    }
                                    val resultEnd = GlobalScope.async {
                                        CalendarHelper.addEvent(mContext,"从${tripDetails?.origin}前往${tripDetails?.destination}的列车${tripDetails?.trainNo}即将到站",
                                                "", tripDetails?.endTime?:0, (tripDetails?.endTime?:0)+3600*1000,10)
                                    }
                                    // A result of 0 counts as success. If the departure insert
                                    // fails, failure is shown and the coroutine returns without
                                    // awaiting the arrival insert, which keeps running on
                                    // GlobalScope.
                                    val resultStartWork = resultStart.await()
                                    if (resultStartWork != 0) {
                                        ToastUtils.showShort("添加失败，请重试")
                                        return@launch
                                    }
                                    val resultEndWork = resultEnd.await()
                                    // Success is reported only when both inserts returned 0.
                                    if (resultEndWork == 0) {
                                        ToastUtils.showShort("已添加到日历")
                                    } else {
                                        ToastUtils.showShort("添加失败，请重试")
                                    }
                                }
                            })
                    )
                    .show()
        }else{
            // Reached only when both reminders were found, so nothing is added.
            ToastUtils.showShort("不可重复添加")
        }
    }
}
