/*
 * Lets the user pick train numbers for a ticket-grabbing route and returns the choice to the
 * fragment that opened it. newInstance packs the stations, date, preselected ids and train list
 * into arguments, and initData reads them back before wiring views and clicks and sending the
 * first query. Each sort tab, the type toggle and pull-to-refresh rebuild a TicketListRequest from
 * the shared selection fields and pass it to the presenter. The replies arrive through
 * showTrainItems or showNoFilterResult. Leaving pops the fragment with a result Bundle: the back
 * paths return the original lists, and confirm returns the possibly edited ones.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.CustomLayout
import com.fenvolia.train.contract.mvp.RobTrainNumberSelectContract.RobTrainNumberSelectView
import com.fenvolia.train.di.component.DaggerRobTrainNumberSelectComponent
import com.fenvolia.train.di.module.RobTrainNumberSelectModule
import com.fenvolia.train.mvp.presenter.RobTrainNumberSelectPresenter
import com.fenvolia.train.mvp.ui.adapter.grabvotes.TrainNumberSelecterAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_rob_train_number_select.*

/**
 * 抢票车次选择
 */
class RobTrainNumberSelectFragment :
    BaseFragment<RobTrainNumberSelectPresenter>(), RobTrainNumberSelectView,
    OnRefreshLoadMoreListener {

    // Assigned only in showTrainItems, and replaced by a new adapter on every reply.
    private lateinit var trainNumberSelecterAdapter: TrainNumberSelecterAdapter

    // Null means no time sort is sent; the time tab sets 0 or 1, and a start-tab click resets it
    // to null.
    private var timeSelection: Int? = null
    // Starts false, so the first start-tab click picks sort 1 with a down arrow.
    private var startExpanded: Boolean = false
    // Toggles selectedTypes between empty and 1, 2.
    private var onlyFilterActive: Boolean = false
    private var fromStation: String = ""
    private var toStation: String = ""
    private var robDate: String = ""
    // Preselected ids from the arguments. The same list instance is given to the adapter and
    // returned by killMyself, which also requires it to be non-empty.
    private var trainNumberSelect: ArrayList<String> = ArrayList()
    // Snapshot of the preselected ids, taken once in initData and returned unchanged on both back
    // paths.
    private var selectedTrainNumbers: ArrayList<String> = ArrayList()
    // Starts as a copy of the argument list; showTrainItems appends matched items on every reply.
    private var trainItemList: ArrayList<TrainItem> = ArrayList()
    // The argument list itself, not a copy, returned on the back paths.
    private var allTrainItems: ArrayList<TrainItem> = ArrayList()
    // Start-time sort sent with each query: 0 at launch, 1 after the first start-tab click, and
    // null once the time tab is used.
    private var startSelection: Int? = 0
    private var selectedTypes: ArrayList<Int> = ArrayList()
    // Starts true, so the first time-tab click picks sort 0 with an up arrow.
    private var timeExpanded: Boolean = true


    // Builds the Dagger component with a module bound to this view and injects this fragment.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerRobTrainNumberSelectComponent
            .builder()
            .appComponent(appComponent)
            .robTrainNumberSelectModule(RobTrainNumberSelectModule(this))
            .build()
            .inject(this)
    }


    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_rob_train_number_select, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        // The !! calls throw if the arguments or a list key are missing, so the fragment must be
        // built through newInstance.
        trainItemList = ArrayList<TrainItem>(this.arguments?.getParcelableArrayList<TrainItem>("TRAIN_ITEM_LIST")!!)
        allTrainItems = this.arguments?.getParcelableArrayList("TRAIN_ITEM_LIST")!!
        fromStation =
            this.arguments?.getString("KEY_ROB_FROM_STATION", "")!!
        toStation = this.arguments?.getString("KEY_ROB_TO_STATION", "")!!
        robDate = this.arguments?.getString("KEY_ROB_DATE", "")!!
        trainNumberSelect =
            this.arguments?.getStringArrayList("KEY_TRAIN_NUMBER_SELECT")!!
        // Copied so later edits to trainNumberSelect do not change the back result.
        selectedTrainNumbers.addAll(trainNumberSelect)
        // Views come first because bindClicks and the first request touch them.
        initViews()
        bindClicks()
        requestTicketList()
    }

    // Transition animations
    private fun showLayout(linearLayout: LinearLayout?) {
        // Slides the bar from one own-height below into place over 225 ms.
        val startAnimation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                0f,
            )
        startAnimation.duration = 225L
        linearLayout?.apply {
            // Posted so the visibility change and the animation run together on the view's next
            // message-queue turn.
            post {
                visibility = View.VISIBLE
                linearLayout.startAnimation(startAnimation)
            }
        }
    }

    private fun hideLayout(linearLayout: LinearLayout?) {
        // Slides the bar down by its own height over 225 ms.
        val endAnimation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1f,
            )
        endAnimation.duration = 225L
        linearLayout?.apply {
            post {
                visibility = View.GONE
                linearLayout.startAnimation(endAnimation)
            }
        }
    }

    private fun initViews() {
        bindLoadSir(refresh_rob_train_number_select)
        btn_back?.setStartDrawableImage(R.drawable.icon_back_white)
        btn_right?.text = getString(R.string.r_define)
        btn_right?.setTextColor(ColorUtils.getColor(R.color.white))
        // Minimum sizes are cleared so the 20 dp side padding and zero vertical padding alone set
        // the button size.
        btn_right?.minHeight = 0
        btn_right?.minWidth = 0
        btn_right?.minimumHeight = 0
        btn_right?.minimumWidth = 0
        btn_right?.setPadding(
            SizeUtils.dp2px(20f),
            0,
            SizeUtils.dp2px(20f),
            0
        )
        titleBar?.setTextColor(ColorUtils.getColor(R.color.white))

        // Title reads from-station, arrow image, to-station.
        val spanUtils = SpanUtils.with(titleBar)
        spanUtils.append(fromStation)
            .appendImage(R.drawable.ic_right_line_arrow_white, 2)
            .append(toStation)
            .create()

        refresh_rob_train_number_select?.setOnRefreshLoadMoreListener(this)
        // Only pull-to-refresh is active; it reruns the same query, and onLoadMore does nothing.
        refresh_rob_train_number_select?.setEnableLoadMore(false)
        ArmsUtils.configRecyclerView(
            rv_rob_train_number_select,
            LinearLayoutManager(mContext)
        )

        // The filter bar hides while the user drags and shows again when scrolling stops; the
        // settling state is ignored.
        rv_rob_train_number_select?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> showLayout(ll_rob_train_number_select_filter)
                    RecyclerView.SCROLL_STATE_DRAGGING -> hideLayout(ll_rob_train_number_select_filter)
                }
            }
        })
        // The up arrow matches the initial startSelection of 0.
        cl_rob_train_number_select_start.setUp()
    }

    private fun bindClicks() {
        // Returns the untouched lists with result type 0; unlike onBackPressedSupport, this path
        // sets the type key.
        addDisposable(btn_back.throttleClicks().subscribe {
            val intent = Bundle()
            intent.putParcelableArrayList(
                "KEY_TRAIN_NUMBER_LIST_RESULT",
                allTrainItems.distinct().toMutableList() as ArrayList<TrainItem>
            )
            intent.putStringArrayList("KEY_TRAIN_NUMBER_RESULT", selectedTrainNumbers)
            intent.putInt("KEY_TRAIN_NUMBER_RESULT_TYPE", 0)
            setFragmentResult(Activity.RESULT_OK, intent)
            pop()
        })

        // Confirm delegates to killMyself, which checks for a selection.
        addDisposable(btn_right.throttleClicks()
            .subscribe {
                killMyself()
            })

        addDisposable(cl_rob_train_number_select_start.throttleClicks().subscribe {
            onFilterTabClicked(cl_rob_train_number_select_start)
        })
        addDisposable(cl_rob_train_number_select_time.throttleClicks().subscribe {
            onFilterTabClicked(cl_rob_train_number_select_time)
        })

        addDisposable(cl_rob_train_number_select_only.throttleClicks().subscribe {
            // Flips the text color and the types filter, then re-queries with the current sort
            // fields unchanged.
            if (onlyFilterActive) {
                cl_rob_train_number_select_only?.apply {
                    setTextColor(Color.parseColor("#303133"))
                }
                selectedTypes = arrayListOf()
            } else {
                cl_rob_train_number_select_only?.apply {
                    setTextColor(Color.parseColor("#007AFF"))
                }
                selectedTypes = arrayListOf(1, 2)
            }
            onlyFilterActive = !onlyFilterActive
            requestTicketList()

        })
    }

    // The two tabs exclude each other: choosing one clears the other's sort to null, resets its
    // flag to true and restores its view. Trace: start click (false) gives setDown and 1; next
    // gives setUp and 0. A time click then sets timeSelection 0, startSelection null and
    // startExpanded true, so the following start click gives setUp and 0.
    private fun onFilterTabClicked(clickedLayout: CustomLayout) {
        when (clickedLayout.id) {
            R.id.cl_rob_train_number_select_start -> {
                if (startExpanded) clickedLayout.setUp() else clickedLayout.setDown()
                startSelection = if (startExpanded) 0 else 1
                startExpanded = !startExpanded
                timeExpanded = true
                timeSelection = null
                cl_rob_train_number_select_time?.recover()
            }
            R.id.cl_rob_train_number_select_time -> {
                if (timeExpanded) clickedLayout.setUp() else clickedLayout.setDown()
                timeSelection = if (timeExpanded) 0 else 1
                timeExpanded = !timeExpanded
                startExpanded = true
                startSelection = null
                cl_rob_train_number_select_start?.recover()
            }
        }
        requestTicketList()
    }

    // Null sort fields are sent as null, so the query carries at most one active sort after a tab
    // click.
    private fun requestTicketList() {
        mPresenter?.queryTrains(TicketListRequest(
            fromStation = fromStation,
            startTimeSortType = startSelection,
            ticketDate = robDate,
            timeSortType = timeSelection,
            toStation = toStation,
            trainTypes = selectedTypes
        ))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestTicketList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    // The isLoading flag is ignored; the initial loading view is always shown.
    override fun showLoading(isLoading: Boolean) {
        showInitialLoading()
    }

    // Ends both indicators so a pull-to-refresh spinner stops whichever way the request started.
    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
        refresh_rob_train_number_select?.finishRefresh()
        refresh_rob_train_number_select?.finishLoadMore()
    }

    override fun showTrainItems(ticketListResponse: TicketListResponse) {
        tv_rob_train_number_select_info?.visibility = View.VISIBLE
        ll_rob_train_number_select_filter?.visibility = View.VISIBLE
        // Compares every preselected id with every reply item by id, marks matches checked and
        // appends them to trainItemList. Repeated queries append the same matches again, which
        // killMyself collapses with distinct().
        trainNumberSelect.forEach { id ->
            ticketListResponse.trainItemList.forEach { trainItem ->
                if (trainItem.id == id) {
                    trainItem.isChecked = true
                    trainItemList.add(trainItem)
                }
            }
        }
        // The adapter gets the full reply list, the shared id list and the accumulated checked
        // items.
        trainNumberSelecterAdapter = TrainNumberSelecterAdapter(
            ticketListResponse.trainItemList,
            trainNumberSelect,
            trainItemList,
        )
        // Adds the footer view below the rows, created fresh for each new adapter.
        trainNumberSelecterAdapter.addFooterView(
            layoutInflater.inflate(
                R.layout.footer_rob_empty,
                rv_rob_train_number_select,
                false
            )
        )
        rv_rob_train_number_select?.adapter = trainNumberSelecterAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setData(data: Any?) {
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    // Returns the accumulated items and the shared id list with result type 1. With an empty id
    // list it stays open and shows a prompt.
    override fun killMyself() {
        if (trainNumberSelect.size > 0) {
            val intent = Bundle()
            intent.putParcelableArrayList(
                "KEY_TRAIN_NUMBER_LIST_RESULT",
                trainItemList.distinct().toMutableList() as ArrayList<TrainItem>
            )
            intent.putStringArrayList("KEY_TRAIN_NUMBER_RESULT", trainNumberSelect)
            intent.putInt("KEY_TRAIN_NUMBER_RESULT_TYPE", 1);
            setFragmentResult(Activity.RESULT_OK, intent)
            pop()
        } else {
            showMessage(getString(R.string.r_please_select_one))
        }
    }

    // Same result as the back button but without a type key; returning true consumes the back
    // press.
    override fun onBackPressedSupport(): Boolean {
        val intent = Bundle()
        intent.putParcelableArrayList(
            "KEY_TRAIN_NUMBER_LIST_RESULT",
            allTrainItems.distinct().toMutableList() as ArrayList<TrainItem>
        )
        intent.putStringArrayList("KEY_TRAIN_NUMBER_RESULT", selectedTrainNumbers)
        setFragmentResult(Activity.RESULT_OK, intent)
        pop()
        return true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Drops any pending toast once the fragment is no longer visible.
        ToastUtils.cancel()
    }

    override fun showNoFilterResult() {
        //没有结果的情况
        showMessage("筛选无结果，已为您显示所有车次信息")
        // Hides the info line and the filter bar after telling the user that all trains are being
        // shown.
        tv_rob_train_number_select_info?.visibility = View.GONE
        ll_rob_train_number_select_filter?.visibility = View.GONE
    }

    companion object FragmentFactory {
        /**
         * The keys must match the ones initData reads.
         */
        fun newInstance(
            fromStation: String,
            toStation: String,
            robDate: String,
            trainNumberSelect: ArrayList<String>,
            trainNumberList: ArrayList<TrainItem>,
        ): RobTrainNumberSelectFragment {
            val fragment = RobTrainNumberSelectFragment()
            val bundle = Bundle()
            bundle.putString("KEY_ROB_FROM_STATION", fromStation)
            bundle.putString("KEY_ROB_TO_STATION", toStation)
            bundle.putString("KEY_ROB_DATE", robDate)
            bundle.putStringArrayList("KEY_TRAIN_NUMBER_SELECT", trainNumberSelect)
            bundle.putParcelableArrayList("TRAIN_ITEM_LIST", trainNumberList)
            fragment.arguments = bundle
            return fragment
        }
    }
}
