/*
 * A bottom popup for adding recommended trains and seat types to ones the user already chose. It
 * shows a server-computed success rate and returns the combined choice through onConfirmClick.
 * onCreate fills the text views, seeds oldSelSeats, then builds the train list and the seat list,
 * each with its own SelectionTracker. A train selection change requests a new rate and rebuilds
 * the seat list from every chosen train. A seat selection change only requests a new rate. Results
 * always join the trackers' selections with the entries chosen before the dialog opened.
 */
package com.fenvolia.train.rob.app.widget

import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.GridLayoutMaxHeightManager
import com.fenvolia.train.commonres.utils.MaxHeightLayoutManager
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.rob.bean.RateTrainItem
import com.fenvolia.train.commonservice.rob.bean.RobRecommendEntry
import com.fenvolia.train.commonservice.rob.bean.RobSeatBean
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.adapter.RobCommendSeatSelectAdapter
import com.fenvolia.train.rob.adapter.RobCommendTrainAdapter
import com.fenvolia.train.rob.app.ext.buildRobSeats
import com.fenvolia.train.rob.selection.seat.CommendSeatKeyProvider
import com.fenvolia.train.rob.selection.seat.CommendSeatLookup
import com.fenvolia.train.rob.selection.train.CommendTrainItemKeyProvider
import com.fenvolia.train.rob.selection.train.CommendTrainItemLookup

class RobRecommendDialog(private val robRecommendEntry: RobRecommendEntry) : BaseBottomPopupView(
    robRecommendEntry.context
) {
    /**
     * Set in initTrain. It is null until onCreate has run, so the refresh helpers below need
     * onCreate to have run first.
     */
    var mTrainTracker: SelectionTracker<TrainItem>? = null
    var mSeatTracker: SelectionTracker<RobSeatBean>? = null
    /**
     * Seats chosen before the dialog opened. They are kept out of the seat tracker and appended
     * whenever the selection is gathered. refreshSeats rebuilds this list from freshly built
     * beans.
     */
    private val oldSelSeats = ArrayList<RobSeatBean>()
    private lateinit var robCommendSeatAdapter: RobCommendSeatSelectAdapter
    override fun onCreate() {
        super.onCreate()
        Log.e("JP", "ScreenUtils.getAppScreenHeight(): ${ScreenUtils.getAppScreenHeight()}")
        val rate = findViewById<TextView>(R.id.tv_rob_recommend_rate)
        rate.text = robRecommendEntry.rate
        val ivCancel = findViewById<ImageView>(R.id.iv_rob_recommend_cancel)
        ivCancel.onClick {
            dismiss()
        }
        val llSubmit = findViewById<LinearLayout>(R.id.ll_rob_recommend_bottom_submit)
        llSubmit.onClick {
            // The rate passed out is the text currently shown: robRecommendEntry.rate at first,
            // then whatever updateRate last wrote.
            robRecommendEntry.onConfirmClick?.invoke(refreshLastAllSelTrains(), refreshLastAllSelSeats(), rate.text.toString())
            dismiss()
        }
        val serviceAmount = findViewById<TextView>(R.id.tv_rob_recommend_service)
        serviceAmount.text(robRecommendEntry.currentAmount)
        oldSelSeats.clear()
        // A missing map or key leaves the list empty.
        oldSelSeats.addAll(robRecommendEntry.seatMap?.get("key_map_commend_seat_sel") ?: ArrayList())
        initTrain()
        // initSeat must run before any train selection change, because refreshSeats uses the
        // lateinit seat adapter and mSeatTracker.
        initSeat()
    }

    private fun initSeat() {
        val rvSeat = findViewById<RecyclerView>(R.id.rv_rob_recommend_seat_num)
        rvSeat.setHasFixedSize(true)
        // A two-column grid, with 100dp converted to pixels as the height argument.
        rvSeat.layoutManager = GridLayoutMaxHeightManager(
            robRecommendEntry.context, 2, SizeUtils.dp2px(100f)
        )
        val seatBeans = robRecommendEntry.seatMap?.get("key_map_commend_seat_show") ?: ArrayList()
        // A click selects the clicked seat only while nothing is selected yet. When a selection
        // already exists, the callback does nothing.
        robCommendSeatAdapter = RobCommendSeatSelectAdapter(seatBeans) {
            if (mSeatTracker?.selection?.size() == 0) {
                mSeatTracker?.setItemsSelected(mutableListOf(it), true)
            }
        }
        rvSeat.adapter = robCommendSeatAdapter
        // Keys are the beans themselves, stored as Parcelables, so matching a key depends on
        // RobSeatBean equality.
        mSeatTracker = SelectionTracker.Builder(
            "seat_commend_selection",
            rvSeat,
            CommendSeatKeyProvider(robCommendSeatAdapter),
            CommendSeatLookup(rvSeat),
            StorageStrategy.createParcelableStorage(RobSeatBean::class.java)
        ).withSelectionPredicate(SelectionPredicates.createSelectAnything())
            .build()
        robCommendSeatAdapter.mSelectionTracker = mSeatTracker
        // Each seat selection change sends a new success-rate request.
        mSeatTracker?.addObserver(object : SelectionTracker.SelectionObserver<RobSeatBean>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                onCommendSuccessRate()
            }
        })
    }

    private fun initTrain() {
        val rvTrain = findViewById<RecyclerView>(R.id.rv_rob_recommend_train_num)
        rvTrain.setHasFixedSize(true)
        rvTrain.layoutManager = MaxHeightLayoutManager(robRecommendEntry.context, SizeUtils.dp2px(320f))
        val trainBeans = robRecommendEntry.trainMap?.get("key_map_commend_train_show") ?: ArrayList()
        val robCommendTrainAdapter =
            RobCommendTrainAdapter(trainBeans) {
                if (mTrainTracker?.selection?.size() == 0) {
                    mTrainTracker?.setItemsSelected(mutableListOf(it), true)
                }
            }
        rvTrain.adapter = robCommendTrainAdapter
        mTrainTracker = SelectionTracker.Builder(
            "train_commend_selection",
            rvTrain,
            CommendTrainItemKeyProvider(robCommendTrainAdapter),
            CommendTrainItemLookup(rvTrain),
            StorageStrategy.createParcelableStorage(TrainItem::class.java)
        ).withSelectionPredicate(object : SelectionTracker.SelectionPredicate<TrainItem>() {
            // Deselecting is always allowed. Selecting is refused once the tracker already holds
            // maxTrainSize trains. For example, with a maximum of 3 and 3 selected, a fourth train
            // is rejected. Only tracker selections count, not the trains chosen earlier.
            // maxTrainSize must be non-null here.
            override fun canSetStateForKey(key: TrainItem, nextState: Boolean): Boolean {
                if (nextState) {
                    // 已选车次数达到上限时不允许再选
                    if (mTrainTracker?.selection?.size()!! >= robRecommendEntry.maxTrainSize!!) {
                        return false
                    }
                }
                return true
            }

            override fun canSelectMultiple(): Boolean {
                return true
            }

            override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                return true
            }

        })
            .build()
        robCommendTrainAdapter.mSelectionTracker = mTrainTracker
        mTrainTracker?.addObserver(object : SelectionTracker.SelectionObserver<TrainItem>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                // The selection is copied before the rate request and the seat rebuild, so both
                // see the same trains.
                val selTrains = mTrainTracker?.selection?.toMutableList() as ArrayList<TrainItem>
                onCommendSuccessRate()
                // refreshSeats may reselect seats, which fires the seat observer and so sends a
                // second rate request.
                refreshSeats(selTrains)
            }
        })

    }

    /**
     * 计算 底部提交部分的 成功率
     */
    private fun onCommendSuccessRate() {
        // Each train is reduced to its origin, destination and train number for the rate request.
        val list = ArrayList<RateTrainItem>()
        refreshLastAllSelTrains().forEach { trainItem ->
            list.add(RateTrainItem(trainItem.fromStation, trainItem.toStation, trainItem.trainNo))
        }
        // The shared request object is overwritten with the current trains and seats before it is
        // sent. If either the request or baseViewModel is null, nothing is sent.
        robRecommendEntry.robSuccessRateRequest?.apply {
            // Seats without a seatType are dropped from the request.
            this.seats = ArrayList(refreshLastAllSelSeats().mapNotNull { robSeatBean -> robSeatBean.seatType })
            this.trainInfos = list
        }
        robRecommendEntry.baseViewModel?.apply {
            rxHttpRequestNew {
                onRequest = {
                    robRecommendEntry.robSuccessRateRequest?.apply {
                        // await suspends inside the request block. Its data then becomes the
                        // displayed rate.
                        val rate = TicketRepository.onRobSuccessRate(this).await().data
                        updateRate(rate)
                    }
                }
            }
        }
    }

    private fun refreshLastAllSelSeats(): ArrayList<RobSeatBean> {
        val allSels = ArrayList<RobSeatBean>()
        allSels.clear()
        // Tracker selections come first, followed by the earlier seats. The two are not
        // de-duplicated.
        allSels.addAll(mSeatTracker?.selection?.toMutableList() as ArrayList<RobSeatBean>)
        allSels.addAll(oldSelSeats)
        return allSels
    }

    private fun refreshLastAllSelTrains(): ArrayList<TrainItem> {
        val allSels = ArrayList<TrainItem>()
        allSels.clear()
        allSels.addAll(mTrainTracker?.selection?.toMutableList() as ArrayList<TrainItem>)
        // Trains chosen before the dialog opened are added after the tracker's selection.
        allSels.addAll(robRecommendEntry.trainMap?.get("key_map_commend_train_sel") ?: ArrayList())
        return allSels
    }

    /**
     * Example: trains A and B are chosen, A offers types X and Y, and B offers Y and Z. The
     * earlier choice is X. X goes to oldSelSeats, the list shows one Y and one Z, and a selected
     * seat of type Y stays selected on the new Y bean.
     */
    private fun refreshSeats(selTrains: ArrayList<TrainItem>) {
        val allSels = ArrayList<TrainItem>()
        allSels.clear()
        allSels.addAll(selTrains)
        // Trains chosen earlier also contribute seats, so their types stay in play even when no
        // new train is selected.
        allSels.addAll(robRecommendEntry.trainMap?.get("key_map_commend_train_sel") ?: ArrayList())
        val allShowSeats = ArrayList<RobSeatBean>()
        allShowSeats.clear()
        allShowSeats.addAll(buildRobSeats(allSels))

        // Earlier choices are matched by seatType only, because the rebuilt beans are new objects.
        val oldSelSeatTypes = robRecommendEntry.seatMap?.get("key_map_commend_seat_sel")
            ?.map { robSeatBean -> robSeatBean.seatType } ?: ArrayList()
        val otherSeats = ArrayList<RobSeatBean>()
        oldSelSeats.clear()
        // A shown seat goes to oldSelSeats when its type is a previously selected type, and to
        // otherSeats otherwise. oldSelSeats is rebuilt here from the new beans.
        allShowSeats.forEach { robSeatBean ->
            if (robSeatBean.seatType in oldSelSeatTypes) {
                oldSelSeats.add(robSeatBean)
            } else {
                otherSeats.add(robSeatBean)
            }
        }
        // Sorting and then distinctBy keeps one bean per seatType, the first in sort order. This
        // removes the repeats that several trains offering the same type bring.
        val filterSeats = otherSeats.sortedBy { it.seatType }
            .distinctBy { robSeatBean -> robSeatBean.seatType }.toMutableList() as ArrayList<RobSeatBean>

        // The current selection is read before the adapter list is replaced, so it can be carried
        // over to the new beans by type.
        val seatSelected = mSeatTracker?.selection?.toMutableList() as ArrayList<RobSeatBean>
        val reserveSeats = ArrayList<RobSeatBean>()
        seatSelected.forEach { seatBean ->
            filterSeats.forEach { robSeatBean ->
                if (seatBean.seatType == robSeatBean.seatType) {
                    // Because filterSeats holds one bean per type, each selected seat yields at
                    // most one match.
                    reserveSeats.add(robSeatBean)
                }
            }
        }

        // The key provider reads from this adapter, so the new list must be in place before the
        // tracker selects from it.
        robCommendSeatAdapter.robSeatBeans = filterSeats
        robCommendSeatAdapter.notifyDataSetChanged()
        // This only adds to the current selection. It does not clear anything first.
        mSeatTracker?.setItemsSelected(reserveSeats, true)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.rob_dialog_recommend
    }

    override fun getMaxHeight(): Int {
        // The popup's height limit is 90% of the app screen height, so a 2000px screen gives
        // 1800px.
        return (ScreenUtils.getAppScreenHeight() * 0.9).toInt()
    }

    /**
     * 更新 预计抢单成功率
     */
    private fun updateRate(rate: String?) {
        val tvRate = findViewById<TextView>(R.id.tv_rob_recommend_rate)
        // The value is shown with a percent sign appended, so 72 displays as 72%.
        tvRate.text(rate + "%")
    }
}
