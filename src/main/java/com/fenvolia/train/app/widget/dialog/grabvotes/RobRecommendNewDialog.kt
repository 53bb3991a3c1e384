/*
 * Shows a bottom popup where the user picks recommended trains and seat types, then hands the
 * choice back through two callbacks. Trains and seats each live in a RecyclerView with its own
 * SelectionTracker. A change to the train selection reports the current choice and then rebuilds
 * the seat list from the chosen trains. Seats whose type is already saved go into oldSelSeats and
 * are left out of the list. They are still appended to every seat list sent out, so the two
 * trackers and oldSelSeats together make up the reported choice.
 */
package com.fenvolia.train.app.widget.dialog.grabvotes

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.entity.grabvotes.SeatBean
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.utils.MaxHeightGridLayoutManager
import com.fenvolia.train.app.utils.MaxHeightLayoutManager
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.train.mvp.ui.adapter.grabvotes.feat.CommendSeatKeyProvider
import com.fenvolia.train.mvp.ui.adapter.grabvotes.feat.CommendSeatLookup
import com.fenvolia.train.mvp.ui.adapter.grabvotes.feat.CommendTrainItemKeyProvider
import com.fenvolia.train.mvp.ui.adapter.grabvotes.feat.CommendTrainItemLookup
import com.fenvolia.train.mvp.ui.adapter.grabvotes.feat.RobCommendSeatSelectAdapter
import com.fenvolia.train.mvp.ui.adapter.grabvotes.feat.RobCommendTrainAdapter
import com.fenvolia.train.mvp.ui.fragment.rob.feat.RobSeatExtractor
import com.lxj.xpopup.core.BottomPopupView

class RobRecommendNewDialog(
    context: Context,
    private val rate: String,
    private val currentAmount: String,
    private val trainMap: HashMap<String, ArrayList<TrainItem>>,
    private val maxTrainSize: Int,
    private val seatMap: HashMap<String, ArrayList<SeatBean>>,
    private val itemClick: ((trainList: ArrayList<TrainItem>, seatList: ArrayList<SeatBean>) -> Unit)? = null,
    private val onConfirmClick: ((trainList: ArrayList<TrainItem>, seatList: ArrayList<SeatBean>, rate: String) -> Unit)? = null
) : BottomPopupView(context) {

    /**
     * Null until initTrain builds it; the confirm button and both observers cast its selection, so
     * they rely on onCreate having run initTrain.
     */
    var mTrainTracker: SelectionTracker<TrainItem>? = null
    /**
     * Null until initSeat runs; refreshLastAllSelSeats casts its selection, so a train selection
     * change before initSeat would fail there.
     */
    var mSeatTracker: SelectionTracker<SeatBean>? = null
    //座位类型汇总，按照座位类型去重后的集合
    private lateinit var robCommendSeatAdapter: RobCommendSeatSelectAdapter
    /**
     * Seats whose type is in the saved seat list; seeded from seatMap in onCreate, then rebuilt by
     * each refreshSeats and appended to every outgoing seat list.
     */
    private val oldSelSeats: ArrayList<SeatBean> = arrayListOf()

    private fun initTrain() {
        val rvTrainNum = findViewById<RecyclerView>(R.id.rv_rob_recommend_train_num)
        // Caps the train list at 380dp tall.
        rvTrainNum.layoutManager = MaxHeightLayoutManager(context, SizeUtils.dp2px(380.0f))
        val trainAdapter = RobCommendTrainAdapter(
            trainMap["key_map_commend_train_show"] ?: arrayListOf(),
            itemClickListener = { trainBean ->
                if (mTrainTracker?.selection?.size() == 0) {
                    mTrainTracker?.setItemsSelected(listOf(trainBean), true)
                }
            }
        )
        rvTrainNum.adapter = trainAdapter
        val trainItemKeyProvider = CommendTrainItemKeyProvider(trainAdapter)
        mTrainTracker = SelectionTracker.Builder(
            "train_commend_selection",
            rvTrainNum,
            trainItemKeyProvider,
            CommendTrainItemLookup(rvTrainNum),
            StorageStrategy.createParcelableStorage(TrainItem::class.java)
        ).withSelectionPredicate(object : SelectionTracker.SelectionPredicate<TrainItem>() {
            // Blocks a new selection once the count reaches maxTrainSize, while deselection is
            // always allowed: with maxTrainSize 3 and three trains selected, a fourth is refused
            // but any of the three can still be cleared. The !! is only reached after build() has
            // assigned mTrainTracker.
            override fun canSetStateForKey(key: TrainItem, nextState: Boolean): Boolean {
                if (nextState)
                    if (mTrainTracker?.selection?.size()!! >= maxTrainSize)
                        return false
                return true
            }

            override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean = true

            override fun canSelectMultiple(): Boolean = true
        }).build()
        trainAdapter.setSelectionTracker(mTrainTracker)
        mTrainTracker?.addObserver(object : SelectionTracker.SelectionObserver<TrainItem>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                // The callback gets oldSelSeats as it stood before this change, because
                // refreshSeats runs only after itemClick.
                val selTrainList = mTrainTracker?.selection?.toMutableList() as ArrayList<TrainItem>
                itemClick?.invoke(selTrainList, refreshLastAllSelSeats())
                // Uses robCommendSeatAdapter, which is lateinit and set in initSeat, so initSeat
                // must run before any train selection change.
                refreshSeats(selTrainList)
            }
        })
    }

    /**
     * 座位类型
     */
    private fun initSeat() {
        val rvSeatNum = findViewById<RecyclerView>(R.id.rv_rob_recommend_seat_num)
        rvSeatNum.layoutManager =
            MaxHeightGridLayoutManager(context, 2, SizeUtils.dp2px(160.0f))
        robCommendSeatAdapter =
            RobCommendSeatSelectAdapter(
                seatMap["key_map_commend_seat_show"] ?: arrayListOf(),
                itemClickListener = { seatBean ->
                    if (mSeatTracker?.selection?.size() == 0) {
                        mSeatTracker?.setItemsSelected(listOf(seatBean), true)
                    }
                }
            )
        rvSeatNum.adapter = robCommendSeatAdapter
        val robSeatItemKeyProvider = CommendSeatKeyProvider(robCommendSeatAdapter)
        mSeatTracker = SelectionTracker.Builder(
            "seat_commend_selection",
            rvSeatNum,
            robSeatItemKeyProvider,
            CommendSeatLookup(rvSeatNum),
            StorageStrategy.createParcelableStorage(SeatBean::class.java)
        ).withSelectionPredicate(SelectionPredicates.createSelectAnything()).build()
        robCommendSeatAdapter.setSelectionTracker(mSeatTracker!!)
        mSeatTracker?.addObserver(object : SelectionTracker.SelectionObserver<SeatBean>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                // Seat changes report the current train selection unchanged; the seat list itself
                // is not rebuilt here.
                itemClick?.invoke(
                    mTrainTracker?.selection?.toMutableList() as ArrayList<TrainItem>,
                    refreshLastAllSelSeats()
                )
            }
        })
    }

    // 刷新选中座位组
    private fun refreshLastAllSelSeats(): ArrayList<SeatBean> {
        // Builds a new list on each call: tracker selection first, then oldSelSeats, with no
        // de-duplication. Tracker {A} and oldSelSeats {B, C} give [A, B, C].
        val selectionList: ArrayList<SeatBean> = arrayListOf()
        selectionList.clear()
        selectionList.addAll(mSeatTracker?.selection?.toMutableList() as ArrayList<SeatBean>)
        selectionList.addAll(oldSelSeats)
        return selectionList
    }

    /**
     * 刷新座位组
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshSeats(trains: ArrayList<TrainItem>) {
        val selectedTrains = ArrayList<TrainItem>()
        selectedTrains.clear()
        selectedTrains.addAll(trains)
        // Trains saved before the dialog opened are always added, so their seats stay in the
        // extraction even when no train is picked here.
        selectedTrains.addAll(trainMap["key_map_commend_train_sel"] ?: arrayListOf())
        val newSeats: ArrayList<SeatBean> = arrayListOf()
        newSeats.clear()
        newSeats.addAll(RobSeatExtractor.extractSeats(selectedTrains))

        // 先获取已保存的座位类型集合
        val savedIds = seatMap["key_map_commend_seat_sel"]?.map { it.seatType } ?: arrayListOf()
        // 创建筛选结果的容器
        val unselectedSeats = mutableListOf<SeatBean>() // 与已保存座位类型不同的元素
        // Cleared here and refilled below from the new trains, so the seeded seats from onCreate
        // are replaced on the first train change.
        oldSelSeats.clear()
        // 筛选逻辑
        //筛选出已经选择的座位
        for (seatBean in newSeats) {
            // A seat whose type matches a saved type goes into oldSelSeats; any other seat goes
            // into unselectedSeats, and the distinctBy below collapses repeated seat types.
            if (seatBean.seatType in savedIds) {
                oldSelSeats.add(seatBean)
            } else {
                unselectedSeats.add(seatBean)
            }
        }

        // 对不满足条件的元素进行排序，并且去重
        val uniqueUnselectedSeats =
            unselectedSeats.sortedBy { it.seatType }.distinctBy { it.seatType }
                .toMutableList()
        // Example: saved type S and extracted types T2, S, T1, T2 put the S seat into oldSelSeats;
        // the rest sort to T1, T2, T2 and dedupe to T1, T2, assuming T1 sorts before T2.
        robCommendSeatAdapter.robSeatBeans = uniqueUnselectedSeats as ArrayList<SeatBean>
        // The whole list may change length and order, so it is redrawn in full.
        robCommendSeatAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val tv = findViewById<TextView>(R.id.tv_rob_recommend_rate)
        // The confirm button sends this view's text, so a later updateRate value is what the
        // callback receives.
        tv.text = rate
        findViewById<ImageView>(R.id.iv_rob_recommend_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_rob_recommend_bottom_submit).setOnClickListener {
            onConfirmClick?.invoke(
                mTrainTracker?.selection?.toMutableList() as ArrayList<TrainItem>,
                refreshLastAllSelSeats(),
                tv.text.toString()
            )
            // Dismisses only after the callback, so the trackers are still readable while it runs.
            dismiss()
        }
        val tvService = findViewById<TextView>(R.id.tv_rob_recommend_service)
        tvService.text = currentAmount
        //已选座位
        oldSelSeats.clear()
        // Must be filled before initTrain and initSeat, because their observers append it to every
        // seat list they report.
        oldSelSeats.addAll(seatMap["key_map_commend_seat_sel"] ?: arrayListOf())
        // Train setup runs first, but both trackers and the seat adapter exist before any user
        // selection can fire the observers.
        initTrain()
        initSeat()
        val tvSeatNum = findViewById<TextView>(R.id.tv_rob_recommend_seat_num)
        // The seat label and list show only when the seat show list is non-null and non-empty;
        // otherwise both are gone.
        if (CollectionUtils.isNotEmpty(seatMap["key_map_commend_seat_show"])) {
            tvSeatNum.visible()
            findViewById<View>(R.id.rv_rob_recommend_seat_num).visible()
        } else {
            tvSeatNum.gone()
            findViewById<View>(R.id.rv_rob_recommend_seat_num).gone()
        }
    }


    /***
     * 更新 rate 显示文字
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun updateRate(rate: String) {
        // Looks the view up again on each call, so it depends on the popup content having been
        // inflated.
        val tv = findViewById<TextView>(R.id.tv_rob_recommend_rate)
        tv.text = rate
    }

    /**
     * The layout that BottomPopupView inflates; it must contain every view id looked up in
     * onCreate.
     */
    override fun getImplLayoutId(): Int = R.layout.rob_dialog_recommend_new
}
