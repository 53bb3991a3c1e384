/*
 * Lets the user pick up to ten trains from a queried train list and posts the picks on an event
 * bus before closing. The query request and any trains to preselect come from the intent extras.
 * initView sets up the toolbar, the RecyclerView with its SelectionTracker and the filter
 * callbacks, then asks ticketService to query, which feeds mViewModel.ticketResult. createObserver
 * fills the adapter from that result and reselects the preselected trains. Filter and sort
 * callbacks change the same request object in place and query again, so each later query carries
 * every setting made so far.
 */
package com.fenvolia.train.rob.activity

import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.loadServiceInit
import com.fenvolia.train.commonres.ext.showEmpty
import com.fenvolia.train.commonres.ext.showLoading
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.widget.view.IFilterCallBack
import com.fenvolia.train.commonservice.rob.RobTrainSelectBundle
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.commonservice.ticket.service.ITicketService
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.adapter.RobTrainListAdapter
import com.fenvolia.train.rob.app.ext.attachFilterScrollListener
import com.fenvolia.train.rob.databinding.RobActivityRobTrainSelectBinding
import com.fenvolia.train.rob.selection.train.TrainItemKeyProvider
import com.fenvolia.train.rob.selection.train.TrainItemLookup
import com.fenvolia.train.rob.viewmodel.RobTrainSelectViewModel
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import eventbus.EventBus
import kotlin.jvm.JvmField

@Route(path = "/rob/RobTrainSelectActivity")
class RobTrainSelectActivity : BaseActivityNew<RobTrainSelectViewModel, RobActivityRobTrainSelectBinding>() {

    /**
     * Read once on first use, so every getTicketListRequest call returns this same instance and
     * the filter and sort changes stay on it; when the extra is absent it is null and no query is
     * ever sent.
     */
    private val ticketRequestLazy = lazy {
        intent.extras?.getParcelable<TicketListRequest>("rob_train_select_bean")
    }

    /**
     * Trains to mark as selected once a result arrives; null skips that step.
     */
    private val defaultTrainItemsLazy=lazy {
        intent.extras?.getParcelableArrayList<TrainItem>("rob_key_train_item_select")
    }

    /**
     * Stays null until ARouter injects it, and while null every queryTrainList call is silently
     * skipped through the safe call.
     */
    @JvmField
    @Autowired(name = "/ticket/service/ITicketServiceImpl")
    var ticketService: ITicketService? = null

    private lateinit var loadService: LoadService<Any>

    private val trainListAdapterLazy = lazy {
        RobTrainListAdapter(ArrayList())
    }

    /**
     * Starts false and is flipped on each onFilter call, so the filter works as an on/off toggle.
     */
    private var filtered = false

    /**
     * Built in initRecyclerView; the toolbar click and the selection predicate both read it, and
     * the click does nothing while it is null.
     */
    var selectionTracker: SelectionTracker<TrainItem>? = null

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initWhite(
            ToolbarWhite(
                rightText = getString(R.string.rob_qd),
                rightTextColor = R.color.white,
                rightOnClickListener = {
                    selectionTracker?.let{
                        // With at least one train selected, the selection is copied into a list,
                        // posted on "event_rob_train_list_opt" and the screen closes; otherwise
                        // only a message is shown.
                        if(it.hasSelection()){
                            EventBus.get("event_rob_train_list_opt").post(RobTrainSelectBundle(selectionTracker?.selection?.toMutableList() as ArrayList<TrainItem>))
                            finish()
                        }else{
                            showMessage(getString(R.string.rob_ygcc))
                        }
                    }
                }
            )
        )
        mViewModel.showRouteTitle(getTicketListRequest(),findViewById(R.id.public_toolbar_title))
        initRecyclerView()
        initFilter()
        // The first query; its result reaches the screen only through the ticketResult observer
        // set up in createObserver.
        getTicketListRequest()?.let {
            ticketService?.queryTrainList(mViewModel, mViewModel.ticketResult, it)
        }
    }

    private fun initRecyclerView(){
            // The lambda is the retry action of the load state view: it shows loading and repeats
            // the query with the current request; loadService is already assigned by the time the
            // user can trigger it.
            loadService = mDatabind.rvRobTrainSelList.loadServiceInit {
                loadService.showLoading()
                getTicketListRequest()?.let {
                    ticketService?.queryTrainList(mViewModel, mViewModel.ticketResult, it)
                }
            }
            attachFilterScrollListener(mDatabind.rvRobTrainSelList, mDatabind.llFilter)
            mDatabind.rvRobTrainSelList.setHasFixedSize(true)
            mDatabind.rvRobTrainSelList.adapter = getTrainListAdapter()
            // Keys are TrainItem objects, and StorageStrategy.createParcelableStorage lets the
            // tracker keep them in a Bundle.
            val keyProvider = TrainItemKeyProvider(getTrainListAdapter())
            selectionTracker = SelectionTracker.Builder<TrainItem>(
                    "train_item_selection",
                    mDatabind.rvRobTrainSelList,
                    keyProvider,
                    TrainItemLookup(mDatabind.rvRobTrainSelList),
                    StorageStrategy.createParcelableStorage(TrainItem::class.java)).withSelectionPredicate(
                    object :SelectionTracker.SelectionPredicate<TrainItem>(){

                        // at most 10 trains may be selected
                        override fun canSetStateForKey(key: TrainItem, nextState: Boolean): Boolean {
                            // Selecting is allowed only while fewer than 10 are selected: at 9 the
                            // next pick is accepted and makes 10, at 10 the next pick is refused
                            // with a message; deselecting is always allowed.
                            return if(nextState){
                                if(selectionTracker?.selection?.size()!! < 10){
                                    true
                                }else{
                                    showMessage(getString(R.string.rob_ydsx))
                                    false
                                }
                            }else{
                                true
                            }
                        }

                        override fun canSelectMultiple(): Boolean {
                            return true
                        }

                        override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                            return true
                        }

                    }).build()
            // The adapter and the activity share one tracker instance.
            getTrainListAdapter().mSelectionTracker = selectionTracker
    }

    override fun layoutId(): Int {
        return R.layout.rob_activity_rob_train_select
    }

    override fun createObserver() {
        // Each result first leaves the loading state.
        mViewModel.ticketResult.observe(this) {
            loadService.showSuccess()
            // For a non-empty list the filter bar is shown and the adapter list is replaced; then
            // only the preselected trains that intersectItems matches in the new list are marked
            // selected, so a re-query can bring back earlier picks.
            if (it.data.trainItemList.isNotEmptyList()) {
                mDatabind.llFilter.visible()
                getTrainListAdapter().setList(it.data.trainItemList ?: arrayListOf())
                getDefaultTrainItems()?.let { item->
                    selectionTracker?.setItemsSelected(mViewModel.intersectItems(item, it.data.trainItemList ?: arrayListOf()), true)
                }
            } else {
                // An empty or missing train list shows the empty state instead.
                loadService.showEmpty()
            }
        }
    }

    /**
     * A failed request also ends in the empty state, whose retry action repeats the query.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        loadService.showEmpty()
    }

    /**
     * Stores the tracker's selection in outState next to the base class state.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        selectionTracker?.onSaveInstanceState(outState)
    }

    fun getTicketListRequest(): TicketListRequest? = ticketRequestLazy.value

    private fun getDefaultTrainItems(): ArrayList<TrainItem>? = defaultTrainItemsLazy.value

    private fun getTrainListAdapter() = trainListAdapterLazy.value

    /**
     * Every callback that queries passes 1 as the extra argument to queryTrainList, unlike the
     * initial and retry queries.
     */
    private fun initFilter(){
        mDatabind.llFilter.mIFilterCallBack = object : IFilterCallBack{
            override fun onFilter() {
                // Turning the filter on sets trainTypes to 1 and 2 and colours the label; turning
                // it off clears trainTypes and restores the label colour.
                filtered = !filtered
                if(filtered){
                    mDatabind.llFilter.cl_filter.setTextColor(com.fenvolia.train.commonres.ext.getColor(R.color.rob_007AFF))
                    getTicketListRequest()?.trainTypes= arrayListOf(1,2)
                }else{
                    mDatabind.llFilter.cl_filter.setTextColor(com.fenvolia.train.commonres.ext.getColor(R.color.rob_303133))
                    getTicketListRequest()?.trainTypes= arrayListOf()
                }
                getTicketListRequest()?.let {
                    ticketService?.queryTrainList(mViewModel, mViewModel.ticketResult, it, 1)
                }
            }

            // Price sorting has no effect here: no request field changes and no query is sent.
            override fun onPriceSort(isAsc: Boolean) {

            }

            // Sets the start time sort from isAsc and clears timeSortType, so the request never
            // carries both sort fields at once.
            override fun onStartTimeSort(isAsc: Boolean) {
                getTicketListRequest()?.startTimeSortType = mViewModel.boolToInt(isAsc)
                getTicketListRequest()?.timeSortType= null
                getTicketListRequest()?.let {
                    ticketService?.queryTrainList(mViewModel, mViewModel.ticketResult, it, 1)
                }
            }

            // Mirror of onStartTimeSort: sets the travel time sort and clears the start time sort
            // before querying again.
            override fun onUseTimeSort(isAsc: Boolean) {
                getTicketListRequest()?.timeSortType = mViewModel.boolToInt(isAsc)
                getTicketListRequest()?.startTimeSortType= null
                getTicketListRequest()?.let {
                    ticketService?.queryTrainList(mViewModel, mViewModel.ticketResult, it, 1)
                }
            }

        }
    }



}
