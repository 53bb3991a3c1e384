/*
 * Shows the user's trips as a list grouped by year under sticky headers, and lets the user switch
 * trip reminders on or off from the toolbar. Each onResume calls loadAllTrips on the view model.
 * The tripListData observer then resets the adapter and header decoration and decides whether the
 * add button and banner show. tripInfoList fills the adapter, and the decoration reads that same
 * LiveData by position to draw the year headers. A reminder result flips remindStatus, and the
 * remindStatus observer rebuilds the toolbar so its label and click action match the new state.
 */
package com.fenvolia.train.travel.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.TripInfoRe
import com.fenvolia.train.commonres.ext.getColor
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
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.travel.bean.request.RemindTripRequest
import com.fenvolia.train.travel.R
import com.fenvolia.train.travel.adapter.TravelAdapter
import com.fenvolia.train.travel.databinding.TravelPageFragmentBinding
import com.fenvolia.train.travel.viewmodel.TravelFragmentViewModel
import com.fenvolia.train.travel.viewmodel.TravelViewModel
import com.gavin.com.library.PowerfulStickyDecoration
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.gavin.com.library.listener.PowerGroupListener
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity

/**
 * 类描述：我的行程
 */
@SensorsDataFragmentTitle(title = "我的行程")
@Route(path = "/travel/TravelPageFragment")
class TravelPageFragment : BaseFragmentNew<TravelFragmentViewModel, TravelPageFragmentBinding>() {

    @Autowired(name = "/home/service/HomeServiceImpl")
    @JvmField
    var homeService: IHomeService? = null

    /**
     * This mirrors remindStatus. The value 1 selects the popup path and the label of the
     * right-hand toolbar button.
     */
    private var tabType: Int = 0

    /**
     * Assigned only in initDecoration; the tripListData observer and onRequestError both use it,
     * so touching it before initView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var decoration: PowerfulStickyDecoration

    /**
     * Created lazily with an empty list, so homeService and mViewModel are read on first access
     * rather than at construction.
     */
    private val mAdapter by lazy { TravelAdapter(arrayListOf(), homeService, mViewModel) }

    /**
     * The lazy delegate keeps one inflated view, so the instance set as the adapter's empty view
     * is the same one that initClickListeners wires buttons on.
     */
    @delegate:SuppressLint("InflateParams")
    private val emptyView by lazy {
        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // here.
        val viewEmpty: View =
            layoutInflater.inflate(R.layout.travel_empty, null, false)
        return@lazy viewEmpty
    }

    private val ticketListRequest = TicketListRequest()
    /**
     * Scoped to the host activity, so enabledState is shared with it and decides whether the
     * toolbar shows a back button.
     */
    private val travelViewModel by activityViewModels<TravelViewModel>()

    private var isListEmpty = false
    override fun createObserver() {
        with(mViewModel) {
            // The adapter, the cached header views and the decoration are cleared before each new
            // result. Removing the decoration first matters because RecyclerView accepts the same
            // decoration twice and would then draw the headers twice.
            tripListData.observe(this@TravelPageFragment) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                decoration.clearCache()
                mDatabind.myTripRv.removeItemDecoration(decoration)
                //是否显示右上方按钮和提醒
                if (it.size > 0) {
                    // Only a non-empty list gets the sticky headers, add button and banner; with
                    // an empty list the adapter stays empty and its empty view is shown instead.
                    mDatabind.myTripRv.addItemDecoration(decoration)
                    mDatabind.addTripBtn.visible()
                    mDatabind.addTripBtn.visibility = View.VISIBLE
                    processTripList(it)
                    mDatabind.addTripBtn.visible()
                    mDatabind.myTripBanner.visible()
                } else {
                    mDatabind.addTripBtn.gone()
                    isListEmpty = true
                    mDatabind.myTripBanner.gone()
                }
            }
            // The adapter data and the decoration's header lookups come from this same list, so
            // header positions line up with rows.
            tripInfoList.observe(this@TravelPageFragment) {
                mAdapter.setList(it)
            }
            // A deletion reloads the whole list instead of removing a single row, which also
            // rebuilds the headers.
            deleteResult.observe(this@TravelPageFragment) {
                mViewModel.loadAllTrips()
            }
            remindResult.observe(this@TravelPageFragment) {
                // A successful remind request flips the state: 1 becomes 0 and any other value
                // becomes 1. The new value then rebuilds the toolbar through the remindStatus
                // observer below.
                remindStatus.value = if (tabType == 1) 0 else 1
            }
            // The toolbar is rebuilt on every status change. For example, status 1 shows
            // travel_gbtx and a click opens a confirmation that sends remind "0"; on success the
            // status becomes 0, the label becomes travel_kqtx, and a click sends remind "1"
            // without confirmation.
            remindStatus.observe(this@TravelPageFragment) {
                tabType = it
                initBlack(
                    mDatabind.publicToolbar.publicToolbar, ToolbarBlack(
                    title = getString(R.string.mine_trip),
                    isShowBack = travelViewModel.enabledState.value!!,
                    rightText = if (tabType == 1) getString(R.string.travel_gbtx) else getString(
                    R.string.travel_kqtx
                ),
                    rightTextColor = R.color.color_text_press,
                    rightOnClickListener = {
                        if (tabType == 1) {
                            // Turning reminders off needs confirmation: the request is sent only
                            // from the popup's right button.
                            CustomerPopView(
                                requireContext(),
                                BasePopViewEntry(
                                    messageText = getString(R.string.confirm_close_msg),
                                    messageTextColor = R.color.C3C3C3C,
                                    leftText = getString(R.string.dialog_think_again),
                                    rightText = getString(R.string.travel_sure_close),
                                    rightClickListener = {
                                        remindTrip(
                                            RemindTripRequest(
                                                remind = "0"
                                            )
                                        )
                                    }
                                )
                            ).showPopupView(requireContext()).toggle()
                        } else {
                            remindTrip(
                                RemindTripRequest(
                                    remind = "1"
                                )
                            )
                        }
                    })
                )
            }
            // When the train item list has entries, the detail screen opens with only the first
            // item; otherwise the travel_myyp message is shown.
            ticketData.observe(this@TravelPageFragment) {
                if (it?.trainItemList.isNotEmptyList()) {
                    "/ticket/TicketTrainDetailActivity".navigation(requireActivity(), Bundle().also { bundle ->
                        bundle.putParcelable(
                            "ticket_train_item",
                            it!!.trainItemList[0]
                        )
                    })
                } else {
                    showMessage(getString(R.string.travel_myyp))
                }
            }
            // The value is an adapter index; only that row is marked with syncFlag "1" and
            // redrawn, and an index outside the current data throws IndexOutOfBoundsException.
            syncPosition.observe(this@TravelPageFragment) {
                val list = mAdapter.data
                list[it].syncFlag = "1"
                mAdapter.notifyItemChanged(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This first toolbar has no right button; the remindStatus observer replaces it once a
        // status arrives.
        initBlack(mDatabind.publicToolbar.publicToolbar, ToolbarBlack(title = getString(R.string.mine_trip), isShowBack = travelViewModel.enabledState.value!!))
        //初始化recyclerview
        mDatabind.myTripRv.init(LinearLayoutManager(requireContext()), mAdapter)
        // With isUseEmpty on, the adapter shows emptyView whenever its data is empty.
        mAdapter.isUseEmpty = true
        mAdapter.setEmptyView(emptyView)
        // This must run before any tripListData update, because that observer uses decoration.
        initDecoration()
        // Only clicks on these child view IDs reach the listener below.
        mAdapter.addChildClickViewIds(R.id.tv_add_trip_show_end, R.id.tv_add_trip_show_hidden, R.id.tv_add_trip_hide, R.id.tv_add_trip_hide_end,R.id.cl_item_trip_child, R.id.cl_item_trip_child_end)
        mAdapter.setNbOnItemChildClickListener {
                adapter, view, position ->
            val item = adapter.data[position] as TripInfoRe
            when(view.id) {
                R.id.tv_add_trip_show_end,
                R.id.tv_add_trip_show_hidden,
                R.id.tv_add_trip_hide,
                R.id.tv_add_trip_hide_end -> {
                    // All four toggle views flip the same isShow flag and rebind just this row.
                    item.isShow = !item.isShow
                    mAdapter.notifyItemChanged(position)
                }
                R.id.cl_item_trip_child,
                R.id.cl_item_trip_child_end -> {
                    "/travel/TravelInfoDetailActivity".navigation(getActivity(), Bundle().apply {
                        // The detail screen receives the trip id under the key "trip_Id", and its
                        // reader must use the same spelling.
                        putString("trip_Id",item.tripId)
                    })
                }
            }
        }
        initClickListeners()
    }
    /**
     * 请求错误时
     * */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // A failed trip-list request removes the headers and hides the add button and banner;
        // other request codes get only the base handling.
        when(loadStatus.requestCode){
            "/v1/user_center/app/trip/list_tree" ->{
                mDatabind.myTripRv.removeItemDecoration(decoration)
                isListEmpty = false
                mDatabind.addTripBtn.gone()
                mDatabind.myTripBanner.gone()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after the user returns from the add or
        // detail screens.
        mViewModel.loadAllTrips()
    }

    private fun initClickListeners() {
        mDatabind.addTripBtn.onClick {
            "/travel/TravelAddActivity".navigation(requireActivity())
        }
        // The empty view's left button opens home and finishes the host activity from the
        // navigation callback; the right button opens the same add screen as addTripBtn.
        emptyView.findViewById<TextView>(R.id.tvLeft).onClick {
            "/home/HomeActivity".navigation(requireActivity(), navCallback = {
                activity?.finish()
            })
        }
        emptyView.findViewById<TextView>(R.id.tvRight).onClick {
            "/travel/TravelAddActivity".navigation(requireActivity())
        }
    }

    /**
     * Consecutive positions whose getGroupName values match share one sticky header, so rows are
     * grouped by year.
     */
    private fun initDecoration() {
        decoration =
            PowerfulStickyDecoration.Builder.init(object :
                PowerGroupListener {
                @SuppressLint("SetTextI18n", "InflateParams")
                override fun getGroupView(position: Int): View {
                    val view: View = layoutInflater.inflate(R.layout.travel_item_trip_head, null, false)
                    // If the list is null or the item has no year, the header keeps the layout's
                    // default text.
                    mViewModel.tripInfoList.value?.get(position)?.year?.apply {
                        view.findViewById<TextView>(R.id.tv_item_trip_year).text = this.toInt().toString()+"年"
                    }
                    return view
                }

                override fun getGroupName(position: Int): String {
                    // A null year becomes the string "null", so all such items fall into one
                    // group.
                    return mViewModel.tripInfoList.value?.get(position)?.year.toString()
                }
            }).setGroupBackground(getColor(R.color.travel_fff1f4f8))
                .setGroupHeight(SizeUtils.dp2px(45f)).build()
    }

    override fun layoutId(): Int {
        return R.layout.travel_page_fragment
    }

    companion object {
        /**
         * Creates the fragment with no arguments; homeService still depends on ARouter injection.
         */
        fun newInstance(): TravelPageFragment {
            return TravelPageFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
