/*
 * Shows train filter groups in a bottom popup, loads their checked state from a TicketListRequest,
 * and writes the checked items back into that same request on confirm. setData must run before the
 * popup content is built, because initPopupContent creates the adapter only from an existing
 * classifies list. On confirm, the request's five lists are cleared and refilled from the isSelect
 * flags off the main thread, and then the request is passed to the callback. On dismiss, every
 * flag is reset from the stored request, so toggles made without confirming are lost.
 */
package com.fenvolia.train.app.widget

import android.content.Context
import android.view.View

import com.fenvolia.train.app.callback.FilterCallback
import com.fenvolia.train.app.entity.Product
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.utils.MyLinearLayoutManager
import com.fenvolia.train.mvp.ui.adapter.ProductAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

import kotlinx.android.synthetic.main.bottom_filter_popup.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Description:　筛选
 */
class FilterBottomPopup(context: Context) : BottomPopupView(context),
    CoroutineScope by MainScope() {

    private var callBack: FilterCallback? = null
    /**
     * The popup holds this object by reference and changes it in place on confirm, so the caller's
     * own instance sees the new filter values.
     */
    private var ticketListRequest: TicketListRequest? = null

    var adapter: ProductAdapter? = null
    /**
     * Group order is train type at index 0 and departure time at 1, then departure station,
     * arrival station and seat groups, each added only when its input list is not empty.
     */
    private var classifies: ArrayList<Product.Classify>? = null
    private var trainTypeList: ArrayList<Product.Classify.Des>? = null
    private var trainTimeList: ArrayList<Product.Classify.Des>? = null
    private var fromStationList: ArrayList<Product.Classify.Des>? = null
    private var toStationList: ArrayList<Product.Classify.Des>? = null
    private var seatNamesList: ArrayList<Product.Classify.Des>? = null

    /**
     * Reapplies the last confirmed request to the flags, so unconfirmed toggles are dropped.
     */
    override fun onDismiss() {
        clearSelected()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.bottom_filter_popup
    }

    override fun onShow() {
        super.onShow()
    }

    /**
     * 设置回调
     */
    fun setCallback(callBack: FilterCallback) {
        this.callBack = callBack
    }

    private fun clearSelected() {
        // Does nothing if setData has never supplied a request.
        ticketListRequest?.let {
            setSelected(it)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 设置筛选信息
     */
    fun setData(
        fromStations: ArrayList<String>,
        toStations: ArrayList<String>,
        seatNames: ArrayList<String>,
        ticketListRequest: TicketListRequest
    ) {
        this.ticketListRequest = ticketListRequest
        initData()
        // An empty input list adds no group. For example, with no arrival stations, the seat group
        // comes right after the departure station group.
        if (fromStations.size > 0) {
            fromStationList = ArrayList()
            fromStations.forEach {
                fromStationList?.add(Product.Classify.Des(it))
            }
            classifies?.add(Product.Classify("出发车站", fromStationList))
        }
        if (toStations.size > 0) {
            toStationList = ArrayList()
            toStations.forEach {
                toStationList?.add(Product.Classify.Des(it))
            }
            classifies?.add(Product.Classify("到达车站", toStationList))
        }
        if (seatNames.size > 0) {
            seatNamesList = ArrayList()
            seatNames.forEach {
                seatNamesList?.add(Product.Classify.Des(it))
            }
            classifies?.add(Product.Classify("只看有票", seatNamesList))
        }
        // Copies the request's current values onto the freshly built items so the list opens with
        // the existing filter checked.
        setSelected(ticketListRequest)
    }

    private fun initData() {
        if (classifies == null) {
            // The same list instance is cleared and refilled rather than replaced, so an adapter
            // already built from it sees the new groups.
            classifies = java.util.ArrayList()
        }
        classifies?.clear()
        // Both fixed lists are rebuilt with fresh items on every call, with pos values 1 to 4 that
        // are the numbers stored in the request.
        trainTypeList = arrayListOf(
            Product.Classify.Des("高铁(G/C)", 1),
            Product.Classify.Des("动车(D)", 2),
            Product.Classify.Des("普通(Z/T/K)", 3),
            Product.Classify.Des("其他(L/Y等)", 4)
        )
        trainTimeList = arrayListOf(
            Product.Classify.Des("00:00 ~ 06:00", 1),
            Product.Classify.Des("06:00 ~ 12:00", 2),
            Product.Classify.Des("12:00 ~ 18:00", 3),
            Product.Classify.Des("18:00 ~ 24:00", 4)
        )
        classifies?.apply {
            // The list was just cleared, so indices 0 and 1 amount to plain appends.
            add(0, Product.Classify("车型选择", trainTypeList))
            add(1, Product.Classify("出发时间", trainTimeList))
        }
    }

    /**
     * First unchecks every item in every group, then checks the matches. Train type and time items
     * are matched by pos, and station and seat items by their display text. For example,
     * trainTypes [1, 3] checks "高铁(G/C)" and "普通(Z/T/K)". The work runs in GlobalScope, not on the
     * caller's thread.
     */
    private fun setSelected(data: TicketListRequest) {
        GlobalScope.launch {
            classifies?.forEach {
                it.des.forEach { des ->
                    des.isSelect = false
                }
            }
            data.trainTypes.forEach {
                trainTypeList?.forEach { des ->
                    if (des.pos == it) {
                        des.isSelect = true
                    }
                }
            }
            data.fromTimes.forEach {
                trainTimeList?.forEach { des ->
                    if (des.pos == it) {
                        des.isSelect = true
                    }
                }
            }
            data.fromStations.forEach {
                fromStationList?.forEach { des ->
                    if (des.des == it) {
                        des.isSelect = true
                    }
                }
            }
            data.toStations.forEach {
                toStationList?.forEach { des ->
                    if (des.des == it) {
                        des.isSelect = true
                    }
                }
            }
            data.haveTicketSeats.forEach {
                seatNamesList?.forEach { des ->
                    if (des.des == it) {
                        des.isSelect = true
                    }
                }
            }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        ArmsUtils.configRecyclerView(recyclerView, MyLinearLayoutManager(context, false))
        // The adapter is only created when setData ran earlier. Otherwise the RecyclerView gets a
        // null adapter.
        classifies?.let {
            adapter = ProductAdapter(it)
            adapter?.addFooterView(View.inflate(context, R.layout.footer_empty, null))
        }
        recyclerView.adapter = adapter
        iv_close?.setOnClickListener {
            dismiss()
        }
        btn_confirm?.setOnClickListener {
            // Runs in this class's MainScope, so the callback fires on the main thread after the
            // IO block in setData has returned.
            launch {
                setData()
                ticketListRequest?.let {
                    callBack?.run(it)
                }
            }
        }
    }

    /**
     * Replaces all five request lists with the checked items, in list order rather than click
     * order. For example, if only "06:00 ~ 12:00" is checked, fromTimes becomes [2] and the other
     * lists become empty.
     */
    private suspend fun setData() {
        withContext(Dispatchers.IO) {
            // The lists are cleared first so that items unchecked since the last confirm do not
            // remain in the request.
            ticketListRequest?.trainTypes?.clear()
            ticketListRequest?.fromTimes?.clear()
            ticketListRequest?.fromStations?.clear()
            ticketListRequest?.toStations?.clear()
            ticketListRequest?.haveTicketSeats?.clear()
            trainTypeList?.filter {
                return@filter it.isSelect
            }?.forEach {
                ticketListRequest?.trainTypes?.add(it.pos)
            }
            trainTimeList?.filter {
                return@filter it.isSelect
            }?.forEach {
                ticketListRequest?.fromTimes?.add(it.pos)
            }
            fromStationList?.filter {
                return@filter it.isSelect
            }?.forEach {
                ticketListRequest?.fromStations?.add(it.des)
            }
            toStationList?.filter {
                return@filter it.isSelect
            }?.forEach {
                ticketListRequest?.toStations?.add(it.des)
            }
            seatNamesList?.filter {
                return@filter it.isSelect
            }?.forEach {
                ticketListRequest?.haveTicketSeats?.add(it.des)
            }
        }
    }

     /**
      * For example, if XPopupUtils.getScreenHeight returns 2000, the popup is capped at 1700.
      */
     protected override fun getMaxHeight(): Int {
        // toInt truncates, so a screen height of 1999 gives 1699.15 and then 1699.
        return  (XPopupUtils.getScreenHeight(context) * .85f).toInt()
    }
}
