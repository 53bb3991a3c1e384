/*
 * Presents seats for multi-selection in a bottom sheet through a RecyclerView SelectionTracker
 * whose keys are the SeatBean objects themselves, and reports the chosen seats through
 * onConfirmClick. onCreate runs initRecyclerView first, which builds the tracker, preselects
 * robSelectSeats and only then hands the tracker to RobSeatSelectAdapter. The confirm button reads
 * the tracker's selection afterwards; with nothing selected it shows a toast and the dialog stays
 * open.
 */
package com.fenvolia.train.app.widget.dialog.grabvotes

import android.content.Context
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.app.entity.grabvotes.SeatBean
import com.fenvolia.train.mvp.ui.adapter.grabvotes.feat.RobSeatSelectAdapter
import com.fenvolia.train.mvp.ui.adapter.grabvotes.feat.SeatKeyProvider
import com.fenvolia.train.mvp.ui.adapter.grabvotes.feat.SeatLookup
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.core.BottomPopupView

/**
 * @Desc 选择抢票座位dialog
 * @param robSelectSeats   已选择订单中的座位
 */
class OptSeatDialog(
    context: Context,
    private val list: ArrayList<SeatBean>,
    private val robSelectSeats: ArrayList<SeatBean>,
    private var onConfirmClick: ((ArrayList<SeatBean>) -> Unit)? = null
) :
    BottomPopupView(context) {


    /**
     * Stays null until initRecyclerView runs in onCreate; while null, the confirm button does
     * nothing.
     */
    var mSelectionTracker: SelectionTracker<SeatBean>? = null

    override fun getMaxHeight() = (ScreenUtils.getScreenHeight() * 0.8).toInt()

    override fun getImplLayoutId() = R.layout.dialog_opt_seat

    override fun onCreate() {
        super.onCreate()
        initRecyclerView()
        findViewById<ImageView>(R.id.iv_dialog_opt_seat_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.btn_dialog_opt_seat_sure).setOnClickListener {
            if (mSelectionTracker != null) {
                if (mSelectionTracker!!.hasSelection()) {
                    // Copies the selection into a new list, so later tracker changes don't alter
                    // what the caller received.
                    val selectList =
                        mSelectionTracker!!.selection.toCollection(ArrayList<SeatBean>())
                    // The dialog dismisses only when CollectionUtils.isNotEmpty accepts the list; otherwise the click
                    // does nothing.
                    if (CollectionUtils.isNotEmpty(selectList)) {
                        onConfirmClick?.invoke(selectList)
                        dismiss()
                        return@setOnClickListener
                    }
                } else {
                    ToastUtils.showShort(context.getString(R.string.dialog_choose_one_seat))
                }
            }
        }
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_dialog_opt_seat)
        ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(context))
        recyclerView.run {
            val robSeatSelectAdapter = RobSeatSelectAdapter(list)
            adapter = robSeatSelectAdapter
            // Parcelable storage requires SeatBean to be Parcelable, and createSelectAnything lets
            // any number of seats be selected at once; the id string names this selection when its
            // state is saved.
            mSelectionTracker =
                SelectionTracker.Builder(
                    "seat_item_selection",
                    this,
                    SeatKeyProvider(robSeatSelectAdapter),
                    SeatLookup(this),
                    StorageStrategy.createParcelableStorage(SeatBean::class.java)
                ).withSelectionPredicate(
                    SelectionPredicates.createSelectAnything()
                ).build()

            // Earlier chosen seats are marked before the adapter receives the tracker, so they
            // appear selected on first bind; they match rows only if they are equal to the keys
            // SeatKeyProvider supplies.
            if (CollectionUtils.isNotEmpty(robSelectSeats)) {
                mSelectionTracker?.setItemsSelected(robSelectSeats, true)
            }
            robSeatSelectAdapter.setSelectionTracker(mSelectionTracker)
        }
    }
}
