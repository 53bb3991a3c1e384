/*
 * Lets the user pick up to ten trains from a ticket query, re-query with sort and train-type
 * options, and hand the chosen trains back to the caller as a fragment result. The request and the
 * preselected trains come from the arguments that newInstance writes. initData sets up the title,
 * the list, the selection tracker and the click handlers, then asks the presenter to query. The
 * presenter answers through showTicketList or showNoFilterResult. Every sort or filter toggle
 * edits the one shared ticketRequest in place and queries again, so settings build up across
 * queries until they are reset.
 */
package com.fenvolia.train.mvp.ui.fragment.rob.feat

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.CustomLayout
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.train.contract.mvp.RobTrainOptContract.RobTrainOptView
import com.fenvolia.train.di.component.RobTrainOptComponent
import com.fenvolia.train.di.module.RobTrainOptModule
import com.fenvolia.train.mvp.presenter.RobTrainOptPresenter
import com.fenvolia.train.mvp.ui.adapter.grabvotes.feat.RobTrainSelectAdapter
import com.fenvolia.train.mvp.ui.adapter.grabvotes.feat.TrainItemKeyProvider
import com.fenvolia.train.mvp.ui.adapter.grabvotes.feat.TrainItemLookup
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_rob_train_opt.*

class RobTrainOptFragment :
    BaseFragment<RobTrainOptPresenter>(),
    RobTrainOptView {
    // Read once from the arguments and then changed in place by the sort and filter handlers. If
    // the arguments lack it, the value is null and requestTickets does nothing.
    private val ticketRequest: TicketListRequest? by lazy {
        arguments?.getParcelable("key_rob_ticket_request")
    }

    // Trains to mark as selected each time a list arrives. They are matched against the returned
    // trains by id in showTicketList.
    private val defaultTrains: ArrayList<TrainItem>? by lazy {
        arguments?.getParcelableArrayList("key_rob_default_trains")
    }

    val trainSelectAdapter: RobTrainSelectAdapter by lazy {
        RobTrainSelectAdapter(arrayListOf())
    }

    // Null until initList builds it. Only this class assigns it, but other code can read it.
    var selectionTracker: SelectionTracker<TrainItem>? = null
        private set

    // Starts false, so the first tap on the start sort takes the else branch: the view shows down
    // and startTimeSortType becomes 1. The next tap shows up and sets it to 0.
    private var startSortUp = false

    // Starts true, so the first tap on the time sort shows up and sets timeSortType to 0. The
    // second tap shows down and sets it to 1.
    private var timeSortUp = true

    // True while the request's trainTypes is narrowed to 1 and 2.
    var filterOnly = false

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_rob_train_opt, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        btn_back?.setStartDrawableImage(R.drawable.icon_back_white)
        btn_right?.setEndText("确定", ColorUtils.getColor(R.color.white))
        titleBar?.setTextColor(ColorUtils.getColor(R.color.white))
        SpanUtils.with(titleBar)
            .append(ticketRequest?.fromStation.orEmpty())
            .appendImage(R.drawable.ic_right_line_arrow_white, 2)
            .append(ticketRequest?.toStation.orEmpty())
            .create()
        initList()
        initClicks()
        cl_rob_train_number_opt_start.setUp()
        requestTickets()
        // The tracker is created in initList, so restoring the saved selection has to come after
        // that call.
        if (savedInstanceState != null) {
            selectionTracker?.onRestoreInstanceState(savedInstanceState)
        }
    }

    private fun initClicks() {
        btn_back.setSafeOnClick {
            pop()
        }
        btn_right?.setSafeOnClick {
            confirmSelection()
        }

        cl_rob_train_number_opt_start?.setSafeOnClick {
            toggleSort(cl_rob_train_number_opt_start)
        }

        cl_rob_train_number_opt_time?.setSafeOnClick {
            toggleSort(cl_rob_train_number_opt_time)
        }

        // Each tap switches between clearing trainTypes (grey text) and setting it to 1 and 2
        // (blue text). It then flips the flag and queries again.
        cl_rob_train_number_opt_only?.setSafeOnClick {
            if (filterOnly) {
                cl_rob_train_number_opt_only?.setTextColor(Color.parseColor("#303133"))
                ticketRequest?.trainTypes = arrayListOf()
            } else {
                cl_rob_train_number_opt_only?.setTextColor(Color.parseColor("#007AFF"))
                ticketRequest?.trainTypes = arrayListOf(1, 2)
            }
            filterOnly = !filterOnly
            requestTickets()
        }
    }

    private fun initList() {
        bindLoadSir(refresh_rob_train_number_opt)
        refresh_rob_train_number_opt?.setEnableLoadMore(false)
        refresh_rob_train_number_opt?.setOnRefreshListener {
            requestTickets()
        }
        ArmsUtils.configRecyclerView(
            rv_rob_train_number_opt,
            LinearLayoutManager(mContext)
        )
        rv_rob_train_number_opt?.adapter = trainSelectAdapter
        // Selection keys are TrainItem objects themselves. Parcelable storage lets
        // onSaveInstanceState put them in a Bundle. The key provider reads from the adapter and
        // the item lookup reads from the RecyclerView.
        selectionTracker = SelectionTracker.Builder<TrainItem>(
            "train_item_selection",
            rv_rob_train_number_opt,
            TrainItemKeyProvider(trainSelectAdapter),
            TrainItemLookup(rv_rob_train_number_opt),
            StorageStrategy.createParcelableStorage(TrainItem::class.java)
        ).withSelectionPredicate(
            object : SelectionTracker.SelectionPredicate<TrainItem>() {
                // At most 10 trains may be selected
                override fun canSetStateForKey(key: TrainItem, nextState: Boolean): Boolean {
                    // Only a selection needs the size check; deselecting is always allowed. With 9
                    // trains selected, 9 < 10 so a tenth can be added. With 10 selected, the
                    // eleventh is refused and the limit toast is shown.
                    val upperLimit =
                        if (nextState) (selectionTracker?.selection?.size()!! < 10) else true
                    if (!upperLimit) {
                        ToastUtils.showShort(getString(R.string.t_upper_limit))
                    }
                    return upperLimit
                }

                override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                    return true
                }

                override fun canSelectMultiple(): Boolean {
                    return true
                }
            }
        ).build()
        // The adapter receives the tracker so it can show each row's selected state.
        trainSelectAdapter.setSelectionTracker(selectionTracker)
        // The filter bar hides as soon as a drag starts and comes back when scrolling settles.
        // Settling after a fling does not change the bar.
        rv_rob_train_number_opt?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> hideFilter(ll_rob_train_number_opt_filter)
                    RecyclerView.SCROLL_STATE_IDLE -> showFilter(ll_rob_train_number_opt_filter)
                }
            }
        })
    }

    // Slides the filter bar down out of view while the list is dragged
    private fun hideFilter(layout: LinearLayout?) {
        // The Y offset moves from 0 to 1 of the bar's own height, which slides it downward off its
        // resting place.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        )
        animation.duration = 225L
        // post runs the visibility change and the animation on the view's message queue, after the
        // current scroll callback returns.
        layout?.post {
            layout.visibility = View.GONE
            layout.startAnimation(animation)
        }
    }

    // Slides the filter bar back up once scrolling stops
    private fun showFilter(layout: LinearLayout?) {
        // The mirror of hideFilter: the Y offset moves from one full height back to 0.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = 225L
        layout?.post {
            layout.visibility = View.VISIBLE
            layout.startAnimation(animation)
        }
    }

    // Sends the current selection back under "result_rob_opt_list" with RESULT_OK and closes the
    // fragment. An empty selection shows a toast instead. If the tracker was never built, the tap
    // does nothing.
    private fun confirmSelection() {
        val tracker = selectionTracker
        if (tracker != null) {
            if (tracker.hasSelection()) {
                val data = Bundle().apply {
                    putParcelableArrayList(
                        "result_rob_opt_list",
                        tracker.selection.toMutableList() as ArrayList<TrainItem>
                    )
                }
                setFragmentResult(Activity.RESULT_OK, data)
                pop()
            } else {
                ToastUtils.showShort("请至少选择一个车次")
            }
        }
    }

    // The two sorts exclude each other. Choosing one clears the other's field in the request to
    // null, resets the other's flag to true and restores the other view. For example, after a time
    // tap, a start tap shows up and sends startTimeSortType 0 with no timeSortType.
    private fun toggleSort(view: CustomLayout) {
        when (view.id) {
            R.id.cl_rob_train_number_opt_start -> {
                if (startSortUp) {
                    view.setUp()
                    ticketRequest?.startTimeSortType = 0
                } else {
                    view.setDown()
                    ticketRequest?.startTimeSortType = 1
                }
                startSortUp = !startSortUp
                timeSortUp = true
                ticketRequest?.timeSortType = null
                cl_rob_train_number_opt_time?.recover()
            }
            R.id.cl_rob_train_number_opt_time -> {
                if (timeSortUp) {
                    view.setUp()
                    ticketRequest?.timeSortType = 0
                } else {
                    view.setDown()
                    ticketRequest?.timeSortType = 1
                }
                timeSortUp = !timeSortUp
                startSortUp = true
                ticketRequest?.startTimeSortType = null
                cl_rob_train_number_opt_start?.recover()
            }
        }
        requestTickets()
    }

    // With no request there is no query, and no refresh or result callback happens.
    private fun requestTickets() {
        ticketRequest?.let { mPresenter?.queryTrains(it) }
    }

    // The info line and filter bar are shown again, since showNoFilterResult may have hidden them.
    // Each default train is compared with every returned train by id, so the work is defaults
    // times results. The matches are marked selected before the adapter gets the new list.
    override fun showTicketList(ticketListResponse: TicketListResponse) {
        if (tv_rob_train_number_opt_info != null) {
            tv_rob_train_number_opt_info!!.visible()
        }
        if (ll_rob_train_number_opt_filter != null) {
            ll_rob_train_number_opt_filter!!.visible()
        }
        val selectList = arrayListOf<TrainItem>()
        defaultTrains?.forEach { defaultTrainItem ->
            ticketListResponse.trainItemList.forEach { trainItem ->
                if (defaultTrainItem.id == trainItem.id) {
                    selectList.add(trainItem)
                }
            }
        }
        selectionTracker?.setItemsSelected(selectList, true)
        trainSelectAdapter.setList(ticketListResponse.trainItemList)
    }

    // The pull-to-refresh indicators are stopped whenever loading ends, whether the query
    // succeeded or failed.
    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
        refresh_rob_train_number_opt?.finishRefresh()
        refresh_rob_train_number_opt?.finishLoadMore()
    }

    // Saves the tracker's selection into the same Bundle that initData restores from.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectionTracker?.onSaveInstanceState(outState)
    }

    // Builds the component with this fragment as the view of the module, and injects the
    // presenter.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        RobTrainOptComponent
            .builder()
            .appComponent(appComponent)
            .module(RobTrainOptModule(this))
            .build()
            .inject(this)
    }

    // Pending toasts, such as the selection-limit message, are cancelled when the fragment leaves
    // view.
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        ToastUtils.cancel()
    }

    // The info line and filter bar are hidden, and the toast says the full train list is shown
    // instead.
    override fun showNoFilterResult() {
        ToastUtils.showShort("筛选无结果，已为您显示所有车次信息")
        if (tv_rob_train_number_opt_info != null) {
            tv_rob_train_number_opt_info!!.gone()
        }
        if (ll_rob_train_number_opt_filter != null) {
            ll_rob_train_number_opt_filter!!.gone()
        }
    }

    companion object {
        /**
         * The argument keys written here must match the ones the lazy properties read.
         */
        fun newInstance(
            ticketListRequest: TicketListRequest,
            defaultTrainItems: ArrayList<TrainItem>
        ) = RobTrainOptFragment().apply {
            arguments = Bundle().apply {
                putParcelable("key_rob_ticket_request", ticketListRequest)
                putParcelableArrayList("key_rob_default_trains", defaultTrainItems)
            }
        }
    }
}
