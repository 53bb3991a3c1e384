/*
 * Shows the user's trips in a list grouped under sticky year headers, with an empty view, buttons
 * for adding trips and a toolbar action that turns trip reminders on or off. Each onResume asks
 * the view model to load all trips. The trip list observer resets the adapter and the decoration.
 * It then either hands the data to processTripList, whose grouped rows come back through
 * tripInfoList, or switches to the empty view. The reminder state is kept in tripType and
 * remindStatus, and every change rebuilds the toolbar.
 */
package com.fenvolia.train.travel.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.TripInfoRe
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.travel.bean.request.RemindTripRequest
import com.fenvolia.train.travel.R
import com.fenvolia.train.travel.adapter.TravelAdapter
import com.fenvolia.train.travel.databinding.TravelPageFragmentBinding
import com.fenvolia.train.travel.viewmodel.TravelFragmentViewModel
import com.gavin.com.library.PowerfulStickyDecoration
import com.gavin.com.library.listener.PowerGroupListener
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/travel/TravelActivity")
class TravelActivity : BaseActivityNew<TravelFragmentViewModel, TravelPageFragmentBinding>() {
    /**
     * Stays null until the injector in this package sets it; the adapter receives whatever value
     * it holds when the adapter is first accessed.
     */
    @Autowired(name = "/home/service/HomeServiceImpl")
    @JvmField
    var homeService: IHomeService? = null
    private val mAdapter by lazy { TravelAdapter(arrayListOf(), homeService, mViewModel) }
    /**
     * A value of 1 makes the toolbar action show a close confirmation that sends "0"; any other
     * value makes it send "1" directly.
     */
    private var tripType = 0
    /**
     * Inflated once with no parent, so initClick can find its buttons and the adapter can reuse it
     * as the empty view.
     */
    private val emptyView by lazy {
        layoutInflater.inflate(
            R.layout.travel_empty, null,
            false
        )
    }
    /**
     * Assigned by initStickyDecoration in initView; it is lateinit, so the list observer and
     * onRequestError throw if they run before that.
     */
    private lateinit var decoration: PowerfulStickyDecoration
    private var empty = false
    override fun createObserver() {
        mViewModel.toolbarState.observe(this) {
            mDatabind.publicToolbar.publicToolbar.initBlack(it)
        }
        mViewModel.tripListData.observe(this) {
            // Old rows and cached header views are cleared before new data arrives, so headers
            // from an earlier load are not shown for the new rows.
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            decoration.clearCache()
            // Removing the decoration first means it is attached at most once, however many loads
            // happen.
            mDatabind.myTripRv.removeItemDecoration(decoration)
            if (it != null && it.size > 0) {
                mAdapter.isUseEmpty = false
                mDatabind.myTripRv.addItemDecoration(decoration)
                mDatabind.addTripBtn.visible()
                mDatabind.addTripBtn.visibility = View.VISIBLE
                // The grouped rows come back later through tripInfoList, which fills the adapter.
                mViewModel.processTripList(it)
                mDatabind.addTripBtn.visible()
                mDatabind.myTripBanner.visible()
                // Re-emitting the current state runs the remindStatus observer, which adds the
                // reminder text to the toolbar only once trips exist.
                mViewModel.remindStatus.value = tripType
            } else {
                mAdapter.isUseEmpty = true
                mDatabind.addTripBtn.gone()
                empty = true
                mDatabind.myTripBanner.gone()
                mViewModel.toolbarState.value =
                    ToolbarBlack(isShowBack = true, title = getString(R.string.mine_trip))
            }
        }
        mViewModel.tripInfoList.observe(this) {
            mAdapter.setList(it)
        }
        mViewModel.deleteResult.observe(this) {
            // After a delete, the whole list is reloaded from the server instead of removing the
            // row locally.
            mViewModel.loadAllTrips()
        }
        mViewModel.remindResult.observe(this) {
            // A successful request flips the state: 1 becomes 0, and any other value becomes 1,
            // which rebuilds the toolbar through the observer below.
            mViewModel.remindStatus.value = if (tripType == 1) 0 else 1
        }

        mViewModel.remindStatus.observe(this) {
            tripType = it
            mViewModel.toolbarState.value =
                ToolbarBlack(
                    isShowBack = true, title = getString(R.string.mine_trip),
                    rightText = getString(if (tripType == 1) R.string.travel_gbtx else R.string.travel_kqtx),
                    rightTextColor = R.color.color_text_press,
                    rightOnClickListener = {
                        if (tripType == 1) {
                            // Only the popup's right button sends the close request; the left
                            // button sends nothing.
                            CustomerPopView(
                                this,
                                BasePopViewEntry(
                                    messageText = getString(R.string.confirm_close_msg),
                                    messageTextColor = R.color.C3C3C3C,
                                    leftText = getString(R.string.dialog_think_again),
                                    rightText = getString(R.string.travel_sure_close),
                                    rightClickListener = {
                                        mViewModel.remindTrip(RemindTripRequest("0"))
                                    },

                                    )
                            )
                                .showPopupView(this)
                                .toggle()
                        } else {
                            // Turning reminders on needs no confirmation.
                            mViewModel.remindTrip(RemindTripRequest("1"))
                        }
                    }
                )
        }
        mViewModel.ticketData.observe(this) {
            // When there are no train items, a message is shown; otherwise only the first item is
            // passed to the ticket detail screen.
            if (!it?.trainItemList.isNotEmptyList()) {
                showMessage(getString(R.string.travel_myyp))
            } else {
                val bundle = Bundle()
                bundle.putParcelable("ticket_train_item", it.trainItemList[0])
                "/ticket/TicketTrainDetailActivity".navigation(this, bundle)
            }
        }
        mViewModel.syncPosition.observe(this) {
            // The emitted value is an adapter index; only that row is marked synced and redrawn.
            mAdapter.data[it].syncFlag = "1"
            mAdapter.notifyItemChanged(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar starts without the reminder action; it is added once a non-empty list loads.
        mViewModel.toolbarState.value = ToolbarBlack(isShowBack = true, title = getString(R.string.mine_trip))
        mDatabind.myTripRv.init(LinearLayoutManager(this), mAdapter)
        mAdapter.setEmptyView(emptyView)
        // The empty view is registered but kept off until the first load result decides between
        // rows and empty state.
        mAdapter.isUseEmpty = false
        initStickyDecoration()
        mAdapter.addChildClickViewIds(
            R.id.tv_add_trip_show_end,
            R.id.tv_add_trip_show_hidden,
            R.id.tv_add_trip_hide,
            R.id.tv_add_trip_hide_end,
            R.id.cl_item_trip_child,
            R.id.cl_item_trip_child_end
        )
        // The four toggle ids flip isShow and redraw only that row; the two container ids open the
        // detail screen with the row's tripId.
        mAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val itemData = adapter.data[position] as TripInfoRe
            when (view.id) {
                R.id.tv_add_trip_show_end, R.id.tv_add_trip_show_hidden, R.id.tv_add_trip_hide, R.id.tv_add_trip_hide_end -> {
                    itemData.isShow = !itemData.isShow
                    mAdapter.notifyItemChanged(position)
                }
                R.id.cl_item_trip_child,
                R.id.cl_item_trip_child_end -> {
                    val bundle = Bundle()
                    bundle.putString("trip_Id", itemData.tripId)
                    "/travel/TravelInfoDetailActivity".navigation(this, bundle)
                }
            }
        }
        initClick()
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only a failed trip list request is handled here; the screen then shows the same empty
        // view and plain toolbar as an empty result.
        if (loadStatus.requestCode == "/v1/user_center/app/trip/list_tree") {
            mDatabind.myTripRv.removeItemDecoration(decoration)
            mAdapter.isUseEmpty = true
            empty = false
            mDatabind.addTripBtn.gone()
            mDatabind.myTripBanner.gone()
            mViewModel.toolbarState.value =
                ToolbarBlack(isShowBack = true, title = getString(R.string.mine_trip))
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up trips that were added or deleted in screens opened
        // from here.
        mViewModel.loadAllTrips()
    }


    private fun initClick() {
        mDatabind.addTripBtn.setCallback {
            "/travel/TravelAddActivity".navigation(this)
        }
        emptyView.findViewById<TextView>(R.id.tvLeft).onClick {
            // Selects home tab 0 before opening the home screen; this activity finishes in the
            // navigation callback.
            appViewModel.homeIndex.value = 0
            "/home/HomeActivity".navigation(this) {
                finish()
            }
        }
        emptyView.findViewById<TextView>(R.id.tvRight).onClick {
            "/travel/TravelAddActivity".navigation(this)
        }
    }

    private fun initStickyDecoration() {
        // getGroupName gives the key the decoration uses to group rows, which is the year of the
        // row at that position. getGroupView inflates a new header for that group and shows the
        // year with the 年 suffix.
        decoration = PowerfulStickyDecoration.Builder.init(object : PowerGroupListener {
            @SuppressLint("SetTextI18n", "InflateParams")
            override fun getGroupView(groupPosition: Int): View {
                val view = layoutInflater.inflate(R.layout.travel_item_trip_head, null, false)
                // If the list or the year is null, the header keeps the text from its layout.
                val year = mViewModel.tripInfoList.value?.get(groupPosition)?.year
                year?.apply {
                    view.findViewById<TextView>(R.id.tv_item_trip_year).text =
                        "${this}年"
                }
                return view
            }

            override fun getGroupName(position: Int): String {
                // A null year becomes the string "null", so all such rows share one group.
                return mViewModel.tripInfoList.value?.get(position)?.year.toString()
            }
        })
            .setGroupBackground(com.fenvolia.train.commonres.ext.getColor(R.color.travel_fff1f4f8))
            .setGroupHeight(SizeUtils.dp2px(45F))
            .build()
    }

    override fun layoutId(): Int = R.layout.travel_page_fragment

}
