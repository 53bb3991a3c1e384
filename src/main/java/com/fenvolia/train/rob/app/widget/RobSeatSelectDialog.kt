/*
 * Bottom popup for choosing seats from robSeatPopEntry.robSeatBeans with a RecyclerView
 * SelectionTracker keyed by RobSeatBean. onCreate binds a fixed message list, then
 * initRecyclerView builds the adapter and tracker, preselects robSelectSeats and gives the tracker
 * to the adapter. Confirm passes the selection to robSeatPopEntry.onConfirmClick and dismisses;
 * with nothing selected it shows a prompt instead.
 */
package com.fenvolia.train.rob.app.widget

import android.annotation.SuppressLint
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.commonservice.rob.bean.RobChargeDetailMsgBean
import com.fenvolia.train.commonservice.rob.bean.RobSeatBean
import com.fenvolia.train.commonservice.rob.bean.RobSeatPopEntry
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.adapter.RcdMsgAdapter
import com.fenvolia.train.rob.adapter.RobSeatSelectAdapter
import com.fenvolia.train.rob.selection.seat.SeatKeyProvider
import com.fenvolia.train.rob.selection.seat.SeatLookup
import kotlinx.android.synthetic.main.rob_dialog_seats.view.*

@SuppressLint("ViewConstructor")
class RobSeatSelectDialog(private val robSeatPopEntry: RobSeatPopEntry) : BaseBottomPopupView(robSeatPopEntry.context) {
    // The two message rows come from fixed string resources, each built with true as the second
    // argument, and do not depend on the caller's data.
    private val rcdMsgAdapter by lazy {
        RcdMsgAdapter(
            arrayListOf(
                RobChargeDetailMsgBean(this.context.getString(R.string.rob_cglbz), true),
                RobChargeDetailMsgBean(this.context.getString(R.string.rob_thcebf), true)
            )
        )
    }

    // Null until initRecyclerView runs in onCreate; the confirm handler uses ?.apply, so a click
    // before then does nothing.
    var mSelectionTracker: SelectionTracker<RobSeatBean>? = null

    override fun getImplLayoutId(): Int = R.layout.rob_dialog_seats

    override fun onCreate() {
        super.onCreate()
        iv_dialog_seats_cancel.onClick {
            dismiss()
        }
        rv_dialog_seats_msg.adapter = rcdMsgAdapter
        initRecyclerView()
        btn_dialog_seats_confirm.onClick {
            mSelectionTracker?.apply {
                if(hasSelection()){
                    val selectSeatList: ArrayList<RobSeatBean> = mSelectionTracker?.selection?.toMutableList() as ArrayList<RobSeatBean>
                    // The callback runs and the dialog closes only when CollectionUtils.isNotEmpty passes. Otherwise
                    // the dialog stays open with no message.
                    if (CollectionUtils.isNotEmpty(selectSeatList)) {
                        robSeatPopEntry.onConfirmClick?.invoke(selectSeatList)
                        dismiss()
                    }
                }else{
                    // With no selection, the dialog stays open and shows a prompt string.
                    showMessage(this@RobSeatSelectDialog.context.getString(R.string.rob_xzygcc))
                }
            }
        }
    }

    private fun initRecyclerView() {
        rv_dialog_seats.apply {
            val beans = robSeatPopEntry.robSeatBeans
            val loadMoreAdapter = RobSeatSelectAdapter(beans) {

            }
            adapter = loadMoreAdapter

            // SeatKeyProvider supplies keys from the adapter, and SeatLookup resolves touches to
            // items. Parcelable storage lets the tracker save RobSeatBean keys, and the predicate
            // allows any number of items to be selected.
            mSelectionTracker = SelectionTracker.Builder(
                "seat_item_selection",
                rv_dialog_seats,
                SeatKeyProvider(loadMoreAdapter),
                SeatLookup(rv_dialog_seats),
                StorageStrategy.createParcelableStorage(RobSeatBean::class.java)
            ).withSelectionPredicate(SelectionPredicates.createSelectAnything()).build()
            mSelectionTracker?.apply {
                // Preselects the seats passed in; this is skipped when that list is empty.
                if(CollectionUtils.isNotEmpty(robSeatPopEntry.robSelectSeats))
                    setItemsSelected(robSeatPopEntry.robSelectSeats,true)
            }

            // The adapter receives the tracker only after it is built, because building the
            // tracker needs the adapter through SeatKeyProvider.
            loadMoreAdapter.mSelectionTracker = mSelectionTracker
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the height at 80% of ScreenUtils.getScreenHeight(). For example, 2000 gives 1600.
        return (ScreenUtils.getScreenHeight() * 0.8).toInt()
    }
}
