/*
 * Lets the user pick a departure station, an arrival station and a date, loads the matching trains
 * through the presenter, and sends the one checked train as a new trip. The station and date
 * pickers prompt for each other in turn, and searchTrains is reached once both stations differ
 * from the placeholder and a date is set. One request object is kept and edited in place, so sort
 * taps and the high-speed filter reload with the same stations and date. The checked train is
 * remembered by trainNo so a reloaded list keeps it checked. The swap animation exchanges which
 * TextView plays start and end, with swapped recording the current arrangement.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.trip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.callback.EmptyTrainCallback
import com.fenvolia.train.app.entity.DateVO
import com.fenvolia.train.app.entity.request.AddTripRequest
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.utils.CitySelectUtil
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.widget.CustomLayout
import com.fenvolia.train.di.component.DaggerTripStationComponent
import com.fenvolia.train.di.module.TripStationModule
import com.fenvolia.train.core.contract.TripStationView
import com.fenvolia.train.mvp.presenter.TripStationPresenter
import com.fenvolia.train.mvp.ui.adapter.trip.AddTripTrainSelecterAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_trip_station.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Acts as the view for TripStationPresenter, which is injected in setupFragmentComponent; it must
 * be hosted by an AddTripFragment, because date selection and closing cast parentFragment to that
 * type.
 */
class TripStationFragment : BaseFragment<TripStationPresenter>(), TripStationView {
    /**
     * Assigned in initView and read by initData to look up the two city views.
     */
    private lateinit var mView: View //总布局

    /**
     * Always refers to the view currently on the left; onAnimationEnd exchanges it with
     * mEndCityView after each swap.
     */
    private lateinit var mStartCityView: TextView //出发城市
    private lateinit var mEndCityView: TextView //目的城市
    /**
     * While true the start-city picker writes into endCityView1 and the end-city picker into
     * startCityView1, because those two views have traded sides.
     */
    private var swapped = false // 是否已经交换位置

    /**
     * The two flags start opposite: the first departure-time tap takes the setDown branch, while
     * the first duration tap takes the setUp branch.
     */
    private var startSortAscending: Boolean = false //点击切换升降序
    private var timeSortAscending: Boolean = true //点击切换升降序

    /**
     * The initial placeholder doubles as the "not chosen" marker: every prompt, the swap guard and
     * the deferred search compare against this exact string.
     */
    private var fromStation: String = "请选择" //出发城市
    private var toStation: String = "请选择" //目的城市
    /**
     * Filled by onDateSelected using the yyyy_mm_dd string resource pattern; stays empty until a
     * date arrives.
     */
    private var ticketDate: String = "" // 日期
    private var request = TicketListRequest() // 列表请求参数
    /**
     * Kept across reloads so showTicketList can re-check the same train in a freshly loaded list.
     */
    private var selectedTrainNo: String? = null //班次编号

    private var adapter = AddTripTrainSelecterAdapter(arrayListOf())
    private var trainItems: ArrayList<TrainItem>? = null//班次列表
    /**
     * Set when a date arrives while the fragment is hidden and both stations are chosen;
     * onSupportVisible runs the search and clears it.
     */
    private var needsSearch = false //是否需要刷新列表

    companion object {
        fun newInstance(): TripStationFragment = TripStationFragment()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerTripStationComponent.builder()
            .appComponent(appComponent)
            .tripStationModule(TripStationModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_trip_station, container, false).also { this.mView = it }

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before initClick, because the click handlers and the swap animation use these
        // lateinit references.
        mStartCityView = mView.findViewById(R.id.startCityView1)
        mEndCityView = mView.findViewById(R.id.endCityView1)

        //初始化加载视图
        bindLoadSir(nsv_add_trip)

        // Both panels start hidden; searchTrains and showTicketList slide them in on first use by
        // checking for GONE.
        ll_add_trip?.visibility = View.GONE
        add_trip_rl?.visibility = View.GONE

        // Grey marks placeholder text; picking a station switches that view to dark bold.
        startCityView1?.setTextColor(Color.parseColor("#ffC0C4CC"))
        endCityView1?.setTextColor(Color.parseColor("#ffC0C4CC"))

        ArmsUtils.configRecyclerView(add_trip_rv, LinearLayoutManager(mContext))
        add_trip_rv?.adapter = adapter

        // The add button stays grey until a train is checked. Registering its tap in initClick makes it
        // clickable again, so a tap before any list has loaded adds nothing.
        add_trip_btn?.setBackgroundResource(R.drawable.bg_button_full_gray_20)
        add_trip_btn?.isClickable = false

        initClick()
        // The departure column is shown in its setUp state here even though startSortAscending is
        // false, so the first tap on it calls setDown.
        cl_start_add_trip.setUp()
    }

    private fun initClick() {
        // 添加行程
        addDisposable(add_trip_btn.clicks().subscribe {
            // Only the first checked train is sent, and the checked listener keeps at most one
            // checked. A null trainNo or station becomes an empty string, and each time is sent as
            // date and time joined by one space.
            val trains = trainItems?.filter { train -> train.isChecked }.orEmpty()
            if (trains.size > 0) {
                trains[0].let {
                    mPresenter?.addTrip(AddTripRequest(it.trainNo ?: "", "${it.fromDate} ${it.fromTime}", "${it.toDate} ${it.toTime}", it.fromStation ?: "", it.toStation ?: "", it.usedMinutes))
                }
            }
        })
        //换站
        addDisposable(iv_changeIconView.clicks().subscribe {
            // Swapping needs both stations chosen, so the animation never moves a placeholder.
            if ("请选择" != toStation && "请选择" != fromStation) {
                iv_changeIconView?.playAnimation()
                animateCityViews(mStartCityView, mEndCityView)
            }
        })
        //出发城市
        addDisposable(startCityButton.clicks().subscribe {
            CitySelectUtil.show(this@TripStationFragment, "选择出发地") { stationVO ->
                fromStation = stationVO.showName
                if (swapped) {
                    endCityView1.setTextColor(Color.parseColor("#ff3C3C3C"))
                    endCityView1.typeface = Typeface.DEFAULT_BOLD
                    endCityView1.text = fromStation//目的地
                } else {
                    startCityView1.setTextColor(Color.parseColor("#ff3C3C3C"))
                    startCityView1.typeface = Typeface.DEFAULT_BOLD
                    startCityView1.text = fromStation//出发地
                }
                // Prompt for whatever is still missing: first the other station, then the date
                // when StringUtils.isEmpty holds for the shown date text. Only then search.
                if ("请选择" == toStation) {
                    endCityButton.performClick()
                } else if (StringUtils.isEmpty(tv_start_time?.text ?: "")) {
                    add_trip_start_time?.performClick()
                } else {
                    searchTrains()
                }
            }
        })
        //目的城市
        addDisposable(endCityButton.clicks().subscribe {
            CitySelectUtil.show(this@TripStationFragment, "选择目的地") { stationVO ->
                toStation = stationVO.showName
                if (swapped) {
                    startCityView1.setTextColor(Color.parseColor("#ff3C3C3C"))
                    startCityView1.typeface = Typeface.DEFAULT_BOLD
                    startCityView1.text = toStation//出发地
                } else {
                    endCityView1.setTextColor(Color.parseColor("#ff3C3C3C"))
                    endCityView1.typeface = Typeface.DEFAULT_BOLD
                    endCityView1.text = toStation//目的地
                }
                // Mirrors the start-city handler: asks for the departure station while it is still
                // the placeholder, then for the date, and only then searches.
                if ("请选择" == fromStation) {
                    startCityButton.performClick()
                } else if (StringUtils.isEmpty(tv_start_time?.text ?: "")) {
                    add_trip_start_time?.performClick()
                } else {
                    searchTrains()
                }
            }
        })
        //日期
        addDisposable(add_trip_start_time.clicks().subscribe {
            // Casts parentFragment to AddTripFragment, so any other host throws here; the dialog
            // is shown only when it exists and is not already showing.
            if ((parentFragment as AddTripFragment).dateSelectView != null) {
                if (!(parentFragment as AddTripFragment).dateSelectView?.isShowing!!) {
                    (parentFragment as AddTripFragment).dateSelectView?.show()
                }
            }
            (parentFragment as AddTripFragment).dateSelectView?.takeIf { !it.isShowing }?.show()
        })
        //只看高铁
        addDisposable(ll_only_high_speed.clicks().subscribe {
            // The selection state is mirrored in request.trainTypes: selected sets the single
            // value 1, unselected empties it. clearRequestLists leaves trainTypes alone, so the
            // filter survives sort taps.
            ll_only_high_speed.isSelected = !ll_only_high_speed.isSelected
            if (ll_only_high_speed.isSelected) {
                request.trainTypes = arrayListOf(1)
            } else {
                request.trainTypes.clear()
            }
            // Reloads with the stored stations, date and sort order; unlike searchTrains, it
            // passes false as the second argument.
            mPresenter?.loadTicketList(request, false)
        })
        //出发时间
        addDisposable(cl_start_add_trip.clicks().subscribe {
            handleSortClick(cl_start_add_trip)
        })
        //历时
        addDisposable(cl_time_add_trip.clicks().subscribe {
            handleSortClick(cl_time_add_trip)
        })
        //勾选火车
        adapter.checkedListener = { isChecked, position, lastPosition ->
            if (isChecked) {
                // Checking a row turns the add button blue, makes it clickable and records the
                // row's trainNo for later reloads.
                add_trip_btn?.setBackgroundResource(R.drawable.bg_button_full_blue)
                add_trip_btn?.isClickable = true
                selectedTrainNo = trainItems!![position].trainNo
                // lastPosition is -1 when nothing was checked before; a different earlier row is
                // unchecked and redrawn so only one row stays checked.
                if (lastPosition != -1 && lastPosition != position) {
                    trainItems!![lastPosition].isChecked = false
                    adapter.notifyItemChanged(lastPosition)
                }
            } else {
                // Unchecking greys the button and drops the remembered trainNo, so the next reload
                // checks nothing.
                add_trip_btn?.setBackgroundResource(R.drawable.bg_button_full_gray_20)
                add_trip_btn?.isClickable = false
                selectedTrainNo = null
                trainItems!![position].isChecked = false
            }
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * 处理排序点击事件
     * @param layout CustomLayout
     */
    private fun handleSortClick(layout: CustomLayout) {
        // Empties the seat, station and time filter lists before every sort reload; trainTypes is
        // kept.
        clearRequestLists()
        when (layout.id) {
            R.id.cl_start_add_trip -> {
                // Trace for the departure column: flag false gives setDown and startTimeSortType
                // 1, then the flag becomes true; the next tap gives setUp and 0. A duration tap
                // resets this flag to true, so the next departure tap starts at setUp with 0.
                if (startSortAscending) {
                    layout.setUp()
                    request.startTimeSortType = 0
                } else {
                    layout.setDown()
                    request.startTimeSortType = 1
                }
                // Only one sort key is sent at a time: the other sort types are set to null and
                // the other column's arrow is recovered.
                request.timeSortType = null
                request.priceSortType = null
                startSortAscending = !startSortAscending
                cl_time_add_trip.recover()
                timeSortAscending = true
            }

            R.id.cl_time_add_trip -> {
                // Starts true, so the first duration tap gives setUp and timeSortType 0, the
                // second setDown and 1.
                if (timeSortAscending) {
                    layout.setUp()
                    request.timeSortType = 0
                } else {
                    request.timeSortType = 1
                    layout.setDown()
                }
                request.startTimeSortType = null
                request.priceSortType = null
                timeSortAscending = !timeSortAscending
                cl_start_add_trip.recover()
                startSortAscending = true
            }
        }
        mPresenter?.loadTicketList(request, false)
    }

    /**
     * 清空请求集合
     */
    private fun clearRequestLists() {
        request.haveTicketSeats.clear()
        request.toStations.clear()
        request.fromTimes.clear()
        request.fromStations.clear()
    }

    /**
     * 批量修改请求参数，查询车票列表
     */
    private fun searchTrains() {
        // The first search slides the filter bar in; later searches only reload.
        if (ll_add_trip?.visibility == View.GONE) {
            mPresenter?.slideInFromTop(ll_add_trip)
            ll_add_trip?.visibility = View.VISIBLE
        }
        // Copies the current stations and date into the shared request; sort and filter fields set
        // earlier stay as they are.
        request.fromStation = fromStation
        request.toStation = toStation
        request.ticketDate = ticketDate
        mPresenter?.loadTicketList(request, true)
    }

    /**
     * 更新出发日期，并在需要时查询车票
     * @param date 日期
     */
    @SuppressLint("SimpleDateFormat")
    private fun onDateSelected(date: Date) {
        // Shows the date in three forms: tv_start_time gets the dateFormat label, ticketDate gets
        // the request pattern, and tv_start_date_desc gets the DateUtil day text.
        tv_default_date_time?.visibility = View.GONE
        tv_start_time?.text = TimeUtils.date2String(date, dateFormat)
        ticketDate = TimeUtils.date2String(date, SimpleDateFormat(getString(R.string.yyyy_mm_dd)))
        tv_start_date_desc.apply {
            visibility = View.VISIBLE
            text = DateUtil.getDayString(date)
        }
        // When visible, prompts for the missing station, departure first. When hidden, the search
        // is deferred through needsSearch, and only when both stations are already chosen.
        if (isSupportVisible) {
            if ("请选择" == fromStation) {
                startCityButton.performClick()
            } else if ("请选择" == toStation) {
                endCityButton.performClick()
            } else {
                searchTrains()
            }
        } else {
            if ("请选择" != fromStation && "请选择" != toStation) {
                needsSearch = true
            }
        }
    }

    override fun setData(data: Any?) {}

    override fun showNoTrains() {
        // The empty-train callback replaces the list area, and the result panel is hidden so the
        // next non-empty result slides in again.
        loadService?.showCallback(EmptyTrainCallback::class.java)
        add_trip_rl?.visibility = View.GONE
    }

    override fun showTicketList(ticketListResponse: TicketListResponse) {
        // Slides the result panel in only while it is hidden, so repeated loads do not replay the
        // animation.
        if (add_trip_rl?.visibility == View.GONE) {
            mPresenter?.slideInFromBottom(add_trip_rl)
        }
        // The list is replaced outright, so the checked state is rebuilt from selectedTrainNo
        // rather than carried over from the old items.
        trainItems = ticketListResponse.trainItemList
        trainItems?.let { items ->
            items.forEach {
                if (it.trainNo == selectedTrainNo) {
                    it.isChecked = true
                }
            }
            adapter.setList(items)
            var trains: ArrayList<TrainItem> = arrayListOf()
            items.forEach { train ->
                if (train.isChecked) trains.add(train)
            }
            // The button follows the new list: it turns blue when any item ends up checked, for
            // example when the remembered trainNo is still present, and grey otherwise.
            if (trains.size > 0) {
                add_trip_btn?.setBackgroundResource(R.drawable.bg_button_full_blue)
                add_trip_btn?.isClickable = true
            } else {
                add_trip_btn?.setBackgroundResource(R.drawable.bg_button_full_gray_20)
                add_trip_btn?.isClickable = false
            }
        }
    }

    override fun showEmptyView2() {
        loadService?.showCallback(EmptyTrainCallback::class.java)
        add_trip_rl?.visibility = View.GONE
    }

    override fun onReload2(view: View) {
        // Retries with the request as last edited, passing true as searchTrains does.
        mPresenter?.loadTicketList(request, true)
    }

    /**
     * 接收选择的日期
     * @param dateVO DateVO
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateDialogMessage(dateVO: DateVO) {
        // Only startDate of the event is used.
        val startDate = dateVO.startDate
        onDateSelected(startDate)
    }

    /**
     * 换站动画
     * @param cityAView TextView? //出发地
     * @param cityBView TextView? //目的地
     */
    private fun animateCityViews(cityAView: TextView, cityBView: TextView) {
        // Flipped before the animation starts, so a station picked during the 500 ms run already
        // goes to the swapped views. The start view moves so its right edge meets the end view's
        // right edge, and the end view moves by minus its x. For example, with the start view at x
        // 0 and 60 wide, and the end view at x 300 and 80 wide, the start view's target
        // translationX is 320, putting its right edge at 380.
        swapped = !swapped
        // 创建属性动画集
        val animatorSet = AnimatorSet()
        // 创建从cityAView向cityBView移动的动画
        val cityAAnimator = ObjectAnimator.ofFloat(
            cityAView,
            View.TRANSLATION_X,
            cityAView.translationX,
            cityBView.x + (cityBView.width - cityAView.width)
        )
        // 创建从cityBView向cityAView移动的动画
        val cityBAnimator =
            ObjectAnimator.ofFloat(cityBView, View.TRANSLATION_X, cityBView.translationX, -cityBView.x)
        // 将这两个动画添加到AnimatorSet中，以便同时执行
        animatorSet.playTogether(cityAAnimator, cityBAnimator)
        // 设置动画时长
        animatorSet.duration = 500
        // 添加动画监听器
        animatorSet.addListener(object : Animator.AnimatorListener {

            // Clicks on both city views are blocked while they move.
            override fun onAnimationStart(animation: Animator) {
                // 动画开始前，禁止点击事件
                mStartCityView.isClickable = false
                mEndCityView.isClickable = false
            }

            override fun onAnimationEnd(animation: Animator) {
                // 交换出发与目的视图
                val tempStartCityView = mStartCityView
                // The references trade roles so mStartCityView again names the left view. New
                // rules pin it to the left and the other view to the right, and translationX is
                // reset to 0 so neither view stays shifted away from where its rules place it.
                mStartCityView = mEndCityView
                mEndCityView = tempStartCityView

                val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                mStartCityView.layoutParams = layoutParams

                // 重置translationX
                mStartCityView.translationX = 0f

                val layoutParams2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL)
                mEndCityView.layoutParams = layoutParams2

                // 重置translationX
                mEndCityView.translationX = 0f

                mStartCityView.isClickable = true
                mEndCityView.isClickable = true

                // 更新数据
                fromStation = mStartCityView.text.toString()
                // The stations are read back from the displayed texts so they follow the new
                // sides; the list reloads only if the filter bar is already shown.
                toStation = mEndCityView.text.toString()
                if (ll_add_trip?.visibility == View.VISIBLE) searchTrains()

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // 开始执行动画
        animatorSet.start()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }

    /**
     * 关闭当前Fragment
     */
    override fun closeFragment() {
        (parentFragment as AddTripFragment).pop()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun showErrorMessage(msg: String) {
        showMessage(msg)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs the search that onDateSelected deferred while the fragment was hidden, then clears
        // the flag so it runs once.
        if (needsSearch) {
            searchTrains()
            needsSearch = false
        }
    }

    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Formats the day label shown in tv_start_time; as a property initializer it is created with
     * the fragment, before any date event can arrive.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("MM月dd日")
}
