/*
 * A popup shows a list of trains and a two-column grid of seat types, and rebuilds the grid
 * whenever the train selection changes. Picking trains runs getNewSeats to merge their seat
 * details into one SeatBean per seat type and joins these with the initial seats. Only seats that
 * were chosen before and are still listed stay checked. The chosen trains are kept in trains and
 * the checked seats in ls, and both go to itemClickListener.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.entity.grabvotes.SeatBean
import com.fenvolia.train.app.entity.response.SeatDetail
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.mvp.ui.adapter.grabvotes.RobRecommendSeatAdapter
import com.fenvolia.train.mvp.ui.adapter.grabvotes.RobRecommendTrainAdapter
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.math.BigDecimal

/**
 * Every constructor value may be null. If trainItems or seats is null or empty, onCreate hides
 * that title and list, and a null canSelectNumber falls back to 0.
 */
class RobRecommendDialog(context: Context, private val trainItems: ArrayList<TrainItem>? = null,
                         private var canSelectNumber:Int? = null,
                         private var seats:ArrayList<SeatBean>? = null,
                         private var intersectionSeats:ArrayList<SeatBean>? = null,
                         private var cancelClickListener: (() -> Unit)? = null,
                         private var itemClickListener: ((ArrayList<TrainItem>, ArrayList<SeatBean>) -> Unit)? = null
) : PartShadowPopupView(context) {

    /**
     * Holds the last selection reported by the seat adapter; its names decide which seats stay
     * checked after the train selection changes.
     */
    private var lastSeats = arrayListOf<SeatBean>()
    /**
     * The same list instance goes to the seat adapter and to itemClickListener; the train callback
     * clears and refills it in place instead of replacing it.
     */
    val ls = arrayListOf<SeatBean>()
    var trains = arrayListOf<TrainItem>()

    /**
     * Created lazily on first use; each seat change is passed on together with the current trains.
     */
    private val robRecommendSeatAdapter: RobRecommendSeatAdapter by lazy {
        RobRecommendSeatAdapter(ArrayList(), ls) {
            lastSeats = it
            itemClickListener?.invoke(trains, ls)
        }
    }

    /**
     * @description 根据车次数据匹配座席数据
     * @param trainNumbers 选择的车次信息列表数据
     * @return 座席集合信息响应对象列表
     */
    private fun getNewSeats(trainNumbers:ArrayList<TrainItem>):ArrayList<SeatBean>{
        //新建变量，用于存放座位列表数据信息
        val newSeats = arrayListOf<SeatBean>()
        //新建变量，用于存放选择的所有车次的座席信息列表数据
        val seatDetailList = arrayListOf<SeatDetail>()
        //将所有车次的座席信息汇集到座位信息列表当中
        trainNumbers.forEach {
            seatDetailList.addAll(it.seatDetails)
        }
        //按照座席类型分组（eg:分为特等座和硬座等每一种类别的座席）
        val groupSeat = seatDetailList.toMutableList().groupBy {
            it.seatType
        }
        groupSeat.forEach {
            //获取座席id
            val seatId = it.key
            //获取同类别的信息列表
            val seats = it.value
            //获取票价
            val price = seats.map { seat-> seat.price?:BigDecimal.ZERO }.maxOrNull()?:BigDecimal.ZERO
            // A null price counts as zero, so a group with no prices at all ends at zero.
            val downPrice = seats.map { seat-> seat.downPrice?:BigDecimal.ZERO }.maxOrNull()?: BigDecimal.ZERO
            //获取同类别座位上面的数量
            val seatNumber = seats.map { seat->
                seat.seatCnt
            }.maxOrNull() ?: 0
            //座席类型（没有重复的座席类型）
            val seatTypeName = seats.distinctBy { seat->seat.seatName }.first().seatName
            //比较票价和降价价格，取较大者
            val seatPrice = if (price > downPrice) price else downPrice
            //判断继续抢票类型
            val isCanContinue = seatNumber != 0
            // Example: one seat type on two trains, with prices 100 and 120, down prices null and
            // 90, and counts 0 and 3, gives a SeatBean priced 120 that can continue, since the
            // largest count is 3.
            newSeats.add(SeatBean(seatId,seatTypeName,seatPrice,isCanContinue))
        }
        return newSeats

    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_rob_recommend_cancel).setOnClickListener {
            cancelClickListener?.invoke()
            dismiss()
        }

        //车次集合自适应
        val rvTrain = findViewById<RecyclerView>(R.id.rv_rob_recommend_train_num)
        // Only the title and list are hidden; an adapter is still set below with an empty list.
        if (CollectionUtils.isEmpty(trainItems)){
            findViewById<TextView>(R.id.tv_rob_recommend_train_num).visibility = View.GONE
            rvTrain.visibility = View.GONE
        }
        //车次集合初始化
        ArmsUtils.configRecyclerView(rvTrain, LinearLayoutManager(context))

        // The callback receives the currently selected trains and rebuilds the seat grid from the
        // initial seats plus the seats those trains offer.
        rvTrain.adapter = RobRecommendTrainAdapter(trainItems ?: arrayListOf(),canSelectNumber ?: 0) {
            trains = it
            //筛选出座席列表中的数据，以及不在intersectionSeats列表中的数据信息
            val newSeats = getNewSeats(it)
            val oldNewSeats = arrayListOf<SeatBean>()
            // The initial seats go in first and are unchecked, so the distinctBy below keeps them
            // over merged seats of the same name.
            seats?.run {
                forEach {
                    it.isChecked = false
                    oldNewSeats.add(it)

                }
            }
            // A merged seat is added once for each intersection seat with a different name. This
            // creates duplicates, and nothing is added when intersectionSeats is null or empty.
            newSeats.forEach {
                intersectionSeats?.run {
                    forEach { seatBean ->

                        if (it.seatName != seatBean.seatName){
                            it.isChecked = false
                            oldNewSeats.add(it)
                        }

                    }
                }

            }
            //去掉重复项
            val lastSeat = oldNewSeats.distinctBy { seat->seat.seatName }.toMutableList() as ArrayList<SeatBean>
            //计算需要保持选中的座席名称
            val lastSeatNames = lastSeats.map {
                it.seatName
            }
            // Subtracting twice leaves the earlier chosen names that are still in lastSeat; for
            // example, chosen A and B with lastSeat holding B and C gives B.
            val receiveList = CollectionUtils.subtract(lastSeatNames, CollectionUtils.subtract(lastSeatNames, lastSeat.map {
                it.seatName
            })) as ArrayList<String>
            // Emptied before refilling, so seats that dropped out of the grid are no longer
            // reported as checked.
            ls.clear()

            lastSeat.forEach { seat->
                seat.isChecked = false
                receiveList.forEach {  m->
                    if(seat.seatName == m){
                        seat.isChecked = true
                        ls.add(seat)
                    }
                }

            }
            // Sorting happens after the checked flags are set, so it only changes the display
            // order.
            val newSeatList = lastSeat.sortedBy {
                it.seatType
            }.toMutableList() as ArrayList<SeatBean>
            robRecommendSeatAdapter.setList(newSeatList)
            itemClickListener?.invoke(trains, ls)

        }

        //座席集合自适应
        val rvSeat = findViewById<RecyclerView>(R.id.rv_rob_recommend_seat_num)
        if (CollectionUtils.isEmpty(seats)){
            findViewById<TextView>(R.id.tv_rob_recommend_seat_num).visibility = View.GONE
            rvSeat.visibility = View.GONE
        }
        ArmsUtils.configRecyclerView(rvSeat, GridLayoutManager(context,2))
        rvSeat.adapter = robRecommendSeatAdapter
        robRecommendSeatAdapter.setList(seats)
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 80 percent of the screen height; for example, 2000 pixels give 1600.
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_rob_recommend
    }
}
