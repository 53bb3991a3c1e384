/*
 * Lets the user pick a departure city, an arrival city and a date, query the trains between them,
 * sort or filter the results, tick one train and submit it as a new trip. City choices are kept in
 * stationBean and the date in ticketDate; queryTickets and the sort and filter handlers put them
 * into the one shared ticketRequest and pass it to homeService together with
 * mViewModel.ticketList. Results come back through the ticketList observer into
 * onTicketListResponse, which rebuilds the adapter and the button state. The selected train
 * survives each refresh through selectedTrainNo. A submitted trip reaches travelService through
 * mViewModel, and its addTripResult ends the host activity.
 */
package com.fenvolia.train.travel.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.mText
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.MotionListener
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.view.CustomLayout
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.commonservice.travel.bean.AddTripRequest
import com.fenvolia.train.commonservice.travel.service.ITravelService
import com.fenvolia.train.travel.R
import com.fenvolia.train.travel.adapter.AddTripTrainSelecterAdapter
import com.fenvolia.train.travel.app.bean.TripDate
import com.fenvolia.train.travel.app.bean.TripStationBean
import com.fenvolia.train.travel.databinding.TravelFragmentStationBinding
import com.fenvolia.train.travel.viewmodel.TravelAddViewModel
import com.fenvolia.train.travel.viewmodel.TripStationViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlin.jvm.JvmField
import me.hgj.jetpackmvvm.ext.util.loge
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 站站查询碎片页面
 *
 * 选择出发城市、到达城市和出发日期后查询车次，
 * 支持按出发时间或耗时排序、按车次类型筛选，
 * 选中一个车次后提交添加行程，提交完成后关闭页面。
 *
 * @see TravelAddViewModel 行程添加ViewModel
 * @see AddTripTrainSelecterAdapter 车次选择适配器
 * @see ITravelService 行程服务接口
 * @see IHomeService 首页服务接口
 * @see com.fenvolia.train.travel.databinding.TravelFragmentStationBinding 站站查询布局绑定类
 */
@SensorsDataFragmentTitle(title = "我的行程-站站查询")
class TripStationFragment: BaseFragmentNew<TripStationViewModel, TravelFragmentStationBinding>() {
    // 首页服务接口，用于票务查询和城市选择
    @Autowired(name = "/home/service/HomeServiceImpl")
    @JvmField
    var homeService: IHomeService? = null

    // 行程服务接口，用于提交行程数据
    @Autowired(name = "/travel/service/ITravelServiceImpl")
    @JvmField
    var travelService: ITravelService? = null

    /**
     * 出发站与到达站的方向
     *
     * - true：起始城市作为出发站，目的地城市作为到达站
     * - false：两者交换
     */
    private var fromStartCity = true

    /**
     * 站站票务查询请求参数
     *
     * 封装查询条件和排序参数
     */
    private var ticketRequest = TicketListRequest()

    /**
     * 站点信息数据绑定类
     */
    private val stationBean = TripStationBean()

    /**
     * 车次列表数据
     */
    private var trainItems: ArrayList<TrainItem>? = null

    /**
     * 车次选择适配器
     */
    private var trainAdapter: AddTripTrainSelecterAdapter = AddTripTrainSelecterAdapter(
        arrayListOf()
    )

    /**
     * 当前选择的车次日期字符串
     *
     * 格式为yyyy-MM-dd
     */
    private var ticketDate: String = ""

    /**
     * 耗时排序切换状态
     *
     * 标记耗时字段的排序方向
     */
    private var timeSortAscending: Boolean = true

    /**
     * 开始时间排序切换状态
     *
     * 标记出发时间字段的排序方向
     */
    private var startSortAscending: Boolean = false

    /**
     * 当前选择的车次号
     */
    private var selectedTrainNo: String? = null

    /**
     * 共享的ViewModel实例
     *
     * 与宿主Activity共享，用于数据传递
     */
    private val travelAddViewModel by activityViewModels<TravelAddViewModel>()

    /**
     * 数据观察者设置
     *
     * 观察日期选择、车次列表和提交结果
     */
    override fun createObserver() {
        // 观察日期选择事件，更新界面显示
        travelAddViewModel.selectedDate.observe(this) {
            // Dates are picked outside this fragment and arrive through the activity-scoped
            // TravelAddViewModel, so this observer keeps working while the host activity lives.
            onDateSelected(it)
        }

        // 观察车次列表数据，执行页面表单渲染
        mViewModel.ticketList.observe(this) {
            // Every query path (first query, city swap, sort, filter) passes
            // mViewModel.ticketList, so this one observer renders all of their results.
            onTicketListResponse(it)
        }

        // 观察行程提交结果，完成后关闭页面
        mViewModel.addTripResult.observe(this) {
            // Any emitted value ends the page; the value itself is not checked.
            onFinishSignal(it)
        }
    }

    /**
     * 页面初始化方法
     *
     * 初始化页面视图、配置车次列表和事件监听器
     *
     * @param savedInstanceState 保存的实例状态
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 设置车次查询结果为不可见
        mDatabind.ticketAddTripLayout.visibility = View.GONE
        
        // 设置车次列表为不可见
        mDatabind.addTripRelativeLayout.visibility = View.GONE
        
        // 设置默认城市颜色为灰色提示文本
        mDatabind.startCityTextView.setTextColor(Color.parseColor("#ffC0C4CC"))
        // Both city labels start in grey and switch to dark grey only once a city is picked in the
        // picker callbacks.
        mDatabind.endCityTextView.setTextColor(Color.parseColor("#ffC0C4CC"))
        
        // 设置车次列表的布局管理器和适配器
        mDatabind.addTripRecycler.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is created at field initialisation with an empty list and is only refilled
        // through setList, so the same instance serves every query.
        mDatabind.addTripRecycler.adapter = trainAdapter
        
        // 初始禁用底部按钮，等待车次选择
        mDatabind.addTripButton.setBackgroundResource(R.drawable.travel_bg_button_full_gray_20)
        // Setting isClickable to false together with the grey background keeps the submit button
        // inert until a train is ticked; the ticket response and checkChangeListener must always
        // change these two together.
        mDatabind.addTripButton.isClickable = false
        
        // 设置车次排序默认为升序
        mDatabind.startAddTripLayout.setUp()

        // 绑定运动监听
        bindMotionListener(mDatabind.cityMotionLayout, mDatabind.startCityTextView, mDatabind.endCityTextView, stationBean)
        // 绑定所有点击监听器
        bindClickListeners()
    }

    /**
     * 处理日期选择事件
     *
     * 当用户选择了具体日期后调用，实现日期显示更新和查询执行
     *
     * 主要功能：
     * 1. 隐藏日期提示控件
     * 2. 更新日期显示（月/日格式）
     * 3. 格式化并设置票务日期
     * 4. 显示日期描述信息
     * 5. 城市未选择时自动打开城市选择，否则执行查询
     *
     * @param tripDate 用户选择的行程日期信息
     */
    private fun onDateSelected(tripDate: TripDate) {
        // 隐藏日期提示控件
        mDatabind.defaultDateTimeText.visibility = View.GONE
        
        // 更新日期显示（月/日格式）
        mDatabind.startTimeText.text = MM_DD.format(tripDate.selectDate)
        
        // 格式化票务查询日期（yyyy-MM-dd格式）
        ticketDate = YYYY_MM_DD.format(tripDate.selectDate)
        
        // 显示日期描述
        mDatabind.startDateDescText.visibility = View.VISIBLE
        // While either city still equals the R.string.travel_qxz text, the date only updates the
        // display and the missing city picker is opened instead of querying. The picker opens only
        // when tripDate.type is 0; with any other type nothing more happens.
        mDatabind.startDateDescText.text = DateUtil.getDayString(tripDate.selectDate)
        
        // 根据选择的地点类型自动跳转到下一步
        if (getString(R.string.travel_qxz) == stationBean.startCity) {
            // The start city is checked first, so when both cities are unset only the start picker
            // opens; its callback then chains to the end picker.
            if (tripDate.type == 0) {
                // 如果起始城市未选择，自动点击起始城市按钮
                mDatabind.startCityTextView.performClick()
            }
        } else if (getString(R.string.travel_qxz) == stationBean.endCity) {
            if (tripDate.type == 0) {
                // 如果目的地城市未选择，自动点击目的地城市按钮
                mDatabind.endCityTextView.performClick()
            }
        } else {
            // 所有条件都满足，执行查询
            queryTickets()
        }
    }

    /**
     * 处理车票列表响应
     *
     * 根据接口返回的车票列表数据渲染界面
     *
     * @param response 车票列表响应数据，包含车次信息列表
     */
    private fun onTicketListResponse(response: TicketListResponse?) {
        // 显示车次列表
        if (mDatabind.addTripRelativeLayout.visibility == View.GONE) {
            // The list container stays GONE from initView until the first response arrives, so an
            // empty screen is shown before any query returns.
            mDatabind.addTripRelativeLayout.visible()
        }
        
        // 更新车次列表数据
        trainItems = response?.trainItemList
        
        // A null trainItemList leaves the adapter and button unchanged from the previous response,
        // whereas an empty list clears the adapter and disables the button.
        if (null != trainItems) {
            // 设置选中状态和初始化按钮状态
            trainItems?.forEach {
                // Each response is a fresh list, so the previous tick is restored by matching
                // trainNo against selectedTrainNo. For example, ticking a train and then sorting
                // by duration keeps that train ticked in the new order.
                if (it.trainNo == selectedTrainNo) {
                    it.isChecked = true
                }
            }
            // 使用最新的trainItems刷新列表
            trainAdapter.setList(trainItems)
            
            // 检查是否有选中的车次
            var selectedTrainList = arrayListOf<TrainItem>()
            // This rescan also counts items already marked checked in the response, not only the
            // one restored from selectedTrainNo.
            trainItems?.forEach {
                if (it.isChecked) {
                    selectedTrainList.add(it)
                }
            }
            
            // 如果有选中的车次，启用底部按钮
            if (selectedTrainList.size > 0) {
                // Any checked train, even one that is no longer selectedTrainNo, enables
                // submission.
                mDatabind.addTripButton.setBackgroundResource(R.drawable.bg_button_full_blue)
                mDatabind.addTripButton.isClickable = true
            } else {
                // 否则禁用底部按钮
                mDatabind.addTripButton.setBackgroundResource(R.drawable.travel_bg_button_full_gray_20)
                mDatabind.addTripButton.isClickable = false
            }
        }
    }

    /**
     * 排序按钮点击处理
     *
     * 切换出发时间或耗时的排序方向，重置另一项排序，并重新查询
     *
     * @param clickedView 被点击的排序按钮
     */
    private fun handleSortClick(clickedView: CustomLayout) {
        // 清除之前的所有排序和筛选条件，确保状态独立
        clearSortFilters()

        // Trace of the toggles: timeSortAscending starts true, so the first duration click calls
        // setUp with timeSortType 0 and flips the flag to false; the second click sends 1 with
        // setDown. startSortAscending starts false, so the first start-time click sends 1 with
        // setDown, and the next one sends 0.
        when (clickedView.id) {
            R.id.cl_start_add_trip -> {
                // 点击开始时间排序
                if (startSortAscending) {
                    clickedView.setUp()
                    // Only one of the three sort fields is non-null after either branch, so the
                    // server receives a single sort key.
                    ticketRequest.startTimeSortType = 0
                } else {
                    clickedView.setDown()
                    ticketRequest.startTimeSortType = 1
                }
                // 确保其他排序参数为null
                ticketRequest.timeSortType = null
                ticketRequest.priceSortType = null
                
                startSortAscending = !startSortAscending
                mDatabind.timeAddTripLayout.recover()
                // Resetting the other flag to true means the next duration click after a
                // start-time sort sends timeSortType 0 again.
                timeSortAscending = true // 点击开始时间后，让耗时下次点击时从默认状态开始
            }

            R.id.cl_time_add_trip -> {
                // 点击耗时排序
                if (timeSortAscending) {
                    clickedView.setUp()
                    ticketRequest.timeSortType = 0
                } else {
                    ticketRequest.timeSortType = 1
                    clickedView.setDown()
                }
                // 确保其他排序参数为null
                ticketRequest.startTimeSortType = null
                ticketRequest.priceSortType = null

                timeSortAscending = !timeSortAscending
                mDatabind.startAddTripLayout.recover()
                // Likewise, the next start-time click after a duration sort sends
                // startTimeSortType 0, because the flag is now true.
                startSortAscending = true // 点击耗时后，让开始时间下次点击时从默认状态开始
            }
        }
        // 使用更新后的ticketRequest重新执行查询
        homeService?.onTripQueryTicketReq(
            mViewModel,
            ticketRequest,
            mViewModel.ticketList
        )
    }

    /**
     * 清除筛选条件
     *
     * 清空有票座席、到达站、出发时段和出发站的筛选列表
     */
    private fun clearSortFilters() {
        // The four lists are cleared in place on the shared ticketRequest, so every sort request
        // drops these filters. trainTypes is not cleared, so the high-speed filter stays set.
        ticketRequest.haveTicketSeats.clear()
        ticketRequest.toStations.clear()
        ticketRequest.fromTimes.clear()
        ticketRequest.fromStations.clear()
    }

    /**
     * 设置各种事件监听器
     *
     * 包括添加按钮、城市交换、站点选择、日期选择、筛选、排序和车次勾选事件
     */
    private fun bindClickListeners() {
        // Submission uses on-screen labels rather than the swap direction, so swapping cities does
        // not change this equality check.
        mDatabind.addTripButton.onClick {
            if (TextUtils.equals(mDatabind.startCityTextView.mText(), mDatabind.endCityTextView.mText())) {
                showMessage("出发城市和到达城市不能相同，请重新选择")
                return@onClick
            }
            // Only the first checked train is sent. A null trainItems or no checked item makes the
            // click do nothing without a message.
            trainItems?.filter {
                it.isChecked
            }?.run {
                if (this.isNotEmpty()) {
                    this[0].run {
                        // Departure and arrival are each built as date and time joined by one
                        // space, and a null trainNo, fromStation or toStation becomes an empty
                        // string.
                        val addTripRequest = AddTripRequest(
                            trainNo ?: "",
                            fromDate + " " + fromTime,
                            toDate + " " + toTime,
                            fromStation ?: "",
                            toStation ?: "",
                            usedMinutes
                        )
                        // The result of this call comes back through addTripResult, which closes
                        // the activity in onFinishSignal.
                        mViewModel.submitAddTrip(travelService, addTripRequest)
                    }
                }
            }
        }

        // 交换起始城市和目的地城市按钮点击监听
        mDatabind.changeIconAnimationView.onClick {
            // 只有当起始城市和目的地城市都已选择时才允许交换
            if (getString(R.string.travel_qxz) != stationBean.startCity && getString(R.string.travel_qxz) != stationBean.endCity) {
                // 执行交换动画
                mDatabind.changeIconAnimationView.playAnimation()
                // 切换查询方向状态
                if (fromStartCity) mDatabind.cityMotionLayout.transitionToEnd() else mDatabind.cityMotionLayout.transitionToStart()
                // The flag flips right after the transition starts, so by the time
                // onTransitionCompleted calls queryTickets it already names the new direction.
                // With true the transition runs to the end, and the following query uses endCity
                // as fromStation.
                fromStartCity = !fromStartCity
            }
        }

        // 出发城市选择按钮点击监听
        mDatabind.startCityTextView.onClick {
            // 显示城市选择器
            homeService?.showCityPickerView(
                requireContext(), mViewModel, RxPermissions(this@TripStationFragment),
                false
            ) { city ->
                // 更新出发城市显示
                mDatabind.startCityTextView.text = city.showName
                // The dark grey colour marks the city as picked; stationBean.startCity copies the
                // label text, so later comparisons with R.string.travel_qxz read this value.
                mDatabind.startCityTextView.setTextColor(Color.parseColor("#ff3C3C3C"))
                stationBean.startCity = mDatabind.startCityTextView.text.toString()
                
                // Each picker callback moves to the next missing input: the other city, then the
                // date, and only when both are present does it query. This mirrors onDateSelected.
                if (stationBean.endCity == getString(R.string.travel_qxz)) {
                    // 目的地城市未选择，打开目的地城市选择
                    mDatabind.endCityTextView.performClick()
                } else if (StringUtils.isTrimEmpty(mDatabind.startTimeText.text.toString())) {
                    // 提示用户选择日期
                    mDatabind.addTripStartTimeLayout.performClick()
                } else {
                    // 所有条件满足，执行查询
                    queryTickets()
                }
            }
        }

        // 目的地城市选择按钮点击监听
        mDatabind.endCityTextView.onClick {
            // 显示城市选择器
            homeService?.showCityPickerView(requireContext(),
                mViewModel,
                RxPermissions(this@TripStationFragment),
                false,
                false
            ) { city ->
                    // 更新目的地城市显示
                    mDatabind.endCityTextView.text = city.showName
                    // The end picker passes one more trailing false than the start picker;
                    // otherwise both callbacks follow the same steps.
                    mDatabind.endCityTextView.setTextColor(Color.parseColor("#ff3C3C3C"))
                    stationBean.endCity = mDatabind.endCityTextView.text.toString()
                    // After the end city is picked, a missing start city opens its picker, and the
                    // two callbacks can chain into each other until both are set.
                    if (getString(R.string.travel_qxz) == stationBean.startCity) {
                        // 起始城市未选择，打开起始城市选择
                        mDatabind.startCityTextView.performClick()
                    } else if (StringUtils.isTrimEmpty(mDatabind.startTimeText.text.toString())) {
                        // 提示用户选择日期
                        mDatabind.addTripStartTimeLayout.performClick()
                    } else {
                        // 所有条件满足，执行查询
                        queryTickets()
                    }
                }
        }

        // 日期选择按钮点击监听
        mDatabind.addTripStartTimeLayout.onClick {
            // 通过共享ViewModel发起日期选择
            travelAddViewModel.dayCount.value = 0
        }
        
        // 车次类型筛选按钮点击监听
        mDatabind.onlyHighSpeedLayout.onClick {
            // 切换筛选状态
            mDatabind.onlyHighSpeedLayout.isSelected = !mDatabind.onlyHighSpeedLayout.isSelected
            // Turning on sets a new list holding 1 and 2; turning off clears the current list in
            // place. Either way the query runs at once with the other fields left as they are.
            if (mDatabind.onlyHighSpeedLayout.isSelected) {
                // 选中状态：按车次类型1、2筛选
                ticketRequest.trainTypes = arrayListOf(1, 2)
            } else {
                // 未选中状态：清空车次类型筛选
                ticketRequest.trainTypes.clear()
            }
            // 重新查询车票数据
            homeService?.onTripQueryTicketReq(
                mViewModel,
                ticketRequest,
                mViewModel.ticketList
            )
        }

        // 开始时间排序按钮点击监听
        mDatabind.startAddTripLayout.onClick {
            // Both sort layouts share handleSortClick, which tells them apart by view id.
            handleSortClick(mDatabind.startAddTripLayout)

        }

        // 耗时排序按钮点击监听
        mDatabind.timeAddTripLayout.onClick {
            handleSortClick(mDatabind.timeAddTripLayout)
        }

        // Single choice is kept by hand. For example, ticking row 2 while row 0 was ticked gives
        // lastPosition 0: row 0 is unchecked and redrawn, and then row 2 is redrawn.
        trainAdapter.checkChangeListener = { isChecked, position, lastPosition ->
            if (isChecked) {
                // 当前项被选中
                mDatabind.addTripButton.setBackgroundResource(R.drawable.bg_button_full_blue)
                mDatabind.addTripButton.isClickable = true
                // The non-null assertions rely on trainItems being the list last given to the
                // adapter, since positions index into it.
                selectedTrainNo = trainItems!![position].trainNo
                if (lastPosition != -1 && lastPosition != position) {
                    // 取消勾选上一个选中的项
                    trainItems!![lastPosition].isChecked = false
                    trainAdapter.notifyItemChanged(lastPosition)
                }
            } else {
                // 取消勾选当前项
                mDatabind.addTripButton.setBackgroundResource(R.drawable.travel_bg_button_full_gray_20)
                mDatabind.addTripButton.isClickable = false
                selectedTrainNo = null
                // Only the unticked row is cleared here; the adapter's own state for that row is
                // refreshed by notifyItemChanged below.
                trainItems!![position].isChecked = false
            }
            // 刷新当前选中项
            trainAdapter.notifyItemChanged(position)
        }
    }


    /**
     * 处理提交完成信号
     *
     * 当行程提交完成后，关闭当前页面并返回上一级
     *
     * @param data 提交结果数据
     */
    private fun onFinishSignal(data: String?) {
        // The result string is ignored. A null activity, once the fragment is detached, makes this
        // a no-op.
        activity?.finish()
    }

    /**
     * 查询车票信息
     */
    private fun queryTickets() {
        // Reveals the results area on the first query; later queries leave it visible.
        if (mDatabind.ticketAddTripLayout.visibility == View.GONE) {
            mDatabind.ticketAddTripLayout.visibility = View.VISIBLE
        }
        // 构建查询请求参数
        ticketRequest.fromStation =
            (if (fromStartCity) stationBean.startCity else stationBean.endCity).toStrings()
        // Swapping the cities moves no text between the beans; only fromStartCity decides which
        // city is the origin. For example, with fromStartCity false the endCity becomes
        // fromStation.
        ticketRequest.toStation =
            (if (fromStartCity) stationBean.endCity else stationBean.startCity).toStrings()
        // The date in yyyy-MM-dd form is set by onDateSelected. Before any date is chosen it is an
        // empty string, but every path to this method checks the date label first.
        ticketRequest.ticketDate = ticketDate

        // 执行车票查询
        homeService?.onTripQueryTicketReq(
            mViewModel, ticketRequest,
            mViewModel.ticketList
        )
    }

    /**
     * 绑定站点切换运动监听
     *
     * 当站站查询的起点站和终点站切换时，重新查询车票信息
     *
     * @param motionLayout 城市切换布局
     * @param startCity 起点站
     * @param endCity 终点站
     * @param stationBean 站点信息
     */
    private fun bindMotionListener(motionLayout: MotionLayout, startCity: TextView, endCity: TextView, stationBean: TripStationBean) {
        // The listener is registered once in initView, so every completed swap, in either
        // direction, triggers a fresh query with the direction already set by the swap click.
        motionLayout.setTransitionListener(object : MotionListener() {
            override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
                queryTickets()
                "${startCity.text}--${endCity.text}".loge("wpp")
            }

            // Intermediate progress is ignored; only completion matters.
            override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {}
        })
    }


    /**
     * 布局资源ID
     *
     * 返回站站查询布局文件ID
     */
    override fun layoutId() = R.layout.travel_fragment_station

    companion object {
        /**
         * 创建Fragment实例
         *
         * 工厂方法，用于创建TripStationFragment实例
         *
         * @return TripStationFragment实例
         */
        fun newInstance() = TripStationFragment()
    }

    /**
     * 销毁视图时的清理工作
     */
    override fun onDestroyView() {
        // Only the superclass cleanup runs; the adapter, the request and the selection fields stay
        // on the fragment instance across view recreation.
        super.onDestroyView()
    }
}
