/*
 * Shows the user's ticket-grabbing tasks as a two-level list, one header per date with that date's
 * tasks under it, with pull-to-refresh and paged loading. Paging state lives in the presenter's
 * page object. Results come back through onGroupsLoaded, which merges them into dateGroups and
 * rebuilds the whole adapter tree each time. Every full reload first calls resetList, so the page
 * counter and dateGroups start empty together. Tapping a task opens a screen chosen by its
 * scrambleState, and the list reloads whenever the fragment becomes visible again or an
 * EventRobTobePayMessage arrives.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.event.EventRobTobePayMessage
import com.fenvolia.train.app.entity.grabvotes.GrabVotesListChildNode
import com.fenvolia.train.app.entity.grabvotes.GrabVotesListDateNode
import com.fenvolia.train.app.entity.response.GrabVotesListResponse
import com.fenvolia.train.di.component.DaggerGrabVotesListComponent
import com.fenvolia.train.di.module.GrabVotesListModule
import com.fenvolia.train.core.contract.GrabVotesListContract
import com.fenvolia.train.mvp.presenter.GrabVotesListPresenter
import com.fenvolia.train.mvp.ui.adapter.grabvotes.GrabVotesListAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 抢票-列表
 */
class GrabVotesListFragment : BaseFragment<GrabVotesListPresenter>(), GrabVotesListContract,
    OnRefreshLoadMoreListener {

    companion object {
        /**
         * Stores isToMain under the IS_TO_MAIN argument key, which initData reads back.
         */
        fun newInstance(isToMain: Boolean = false): GrabVotesListFragment {
            return GrabVotesListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_TO_MAIN", isToMain)
                }
            }
        }
    }

    /**
     * One adapter instance: setupViews attaches it to the RecyclerView, and onGroupsLoaded and
     * onDataError refill it.
     */
    private val adapter = GrabVotesListAdapter()

    /**
     * A LinkedHashMap keeps date groups in arrival order across pages. A date that comes again on
     * a later page keeps its place and gets that page's items appended. For example, date D with 3
     * items on page 1 and 2 items on page 2 shows all 5.
     */
    private var dateGroups: Map<Date, List<GrabVotesListResponse>> = LinkedHashMap()

    private fun bindButtons() {
        // Back pops this fragment and the add-task button starts RobTicketFragment; both click
        // subscriptions are registered with addDisposable.
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
            pop()
        })
        addDisposable(requireView().findViewById<Button>(R.id.btn_grab_votes_list_add_task).clicks().subscribe {
            start(RobTicketFragment.newInstance())
        })
    }

    private fun setupViews() {
        view?.findViewById<TextView>(R.id.titleBar)?.text = getString(com.fenvolia.traintravel.R.string.t_ticket_grabbing)
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_grab_votes_list)
            ?.setOnRefreshLoadMoreListener(this)
        bindLoadSir(requireView().findViewById<SmartRefreshLayout>(R.id.refresh_grab_votes_list))
        view?.findViewById<RecyclerView>(R.id.rv_grab_votes_list)?.adapter = adapter
        // Only view type 1, a task row, reacts to clicks, so date headers do nothing. The target
        // screen depends on scrambleState: 1 opens RobToBePaidFragment, 2 opens
        // RobTicketTaskFragment, 3 and 4 open RobTicketDetailFragment, and any other value does
        // nothing. A null scrambleId is passed as an empty string.
        adapter.setOnItemClickListener { adapter, _, position ->
            when (adapter.getItemViewType(position)) {
                1 -> {
                    val currentNode = adapter.getItem(position) as GrabVotesListChildNode
                    when (currentNode.grabVotesListResponse.scrambleState) {
                        1 -> {
                            start(RobToBePaidFragment.newInstance(currentNode.grabVotesListResponse.scrambleId ?: ""))
                        }
                        2 -> {
                            start(
                                RobTicketTaskFragment.newInstance(
                                    currentNode.grabVotesListResponse.scrambleId ?: ""
                                )
                            )
                        }
                        3 -> {
                            start(RobTicketDetailFragment.newInstance(currentNode.grabVotesListResponse.scrambleId ?: ""))
                        }
                        4 -> {
                            start(RobTicketDetailFragment.newInstance(currentNode.grabVotesListResponse.scrambleId ?: ""))
                        }
                    }
                }
            }
        }
    }

    /**
     * The page and the merged groups are reset together; resetting only the page would append page
     * one again onto the old dateGroups and repeat its items.
     */
    private fun resetList() {
        mPresenter?.page?.reset()
        dateGroups = LinkedHashMap()
    }


    /**
     * Empties the groups and the adapter but does not reset the page counter.
     */
    override fun onDataError(message: String) {
        showMessage(message)
        dateGroups = LinkedHashMap()
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Pull-to-refresh starts over from the reset page and passes false to loadGrabVotes, as
     * load-more does.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        resetList()
        mPresenter?.loadGrabVotes(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // mPresenter must already be injected or the !! throws. Once the last page is reached, no
        // request is made and the load-more spinner is stopped here.
        if (!mPresenter!!.page.isLastPage) {
            mPresenter?.loadGrabVotes(false)
        } else {
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_grab_votes_list)?.finishLoadMore()
        }
    }

    override fun onGroupsLoaded(groups: Map<Date, List<GrabVotesListResponse>>) {
        showSuccess()
        // Map plus builds a new map that keeps the old keys first, so dates that are new on this
        // page are appended after them in the order that groups iterates.
        dateGroups += groups.mapValues { (date, list) -> dateGroups[date].orEmpty() + list }
        val nodeAdapterNodes: MutableList<GrabVotesListDateNode> = ArrayList()
        // The whole tree is rebuilt from all accumulated groups, not only the new page. Each date
        // becomes a header labelled yyyy-MM-dd with one child node per task; for example, two
        // dates with 3 and 2 tasks give 2 headers and 5 rows.
        for ((key, value) in dateGroups) {
            val grabVotesListChildNodes: MutableList<GrabVotesListChildNode> = ArrayList()
            for (grabVotesListResponse in value) {
                grabVotesListChildNodes.add(GrabVotesListChildNode(grabVotesListResponse))
            }
            val grabVotesListAdapterNode = GrabVotesListDateNode(
                TimeUtils.date2String(key, "yyyy-MM-dd"),
                grabVotesListChildNodes
            )
            nodeAdapterNodes.add(grabVotesListAdapterNode)
        }
        // setNewInstance replaces the adapter's data with the rebuilt list.
        adapter.setNewInstance(nodeAdapterNodes.toMutableList())
        adapter.notifyDataSetChanged()
    }

    /**
     * Retry from the load-state view reloads with true but, unlike onRefresh, does not call
     * resetList first.
     */
    override fun onReload2(v: View) {
        super.onReload2(v)
        mPresenter?.loadGrabVotes(true)
    }

    override fun setData(data: Any?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        val isToMain: Boolean = arguments?.getBoolean("IS_TO_MAIN", false)!!
        // Views are wired first, then buttons, then paging and groups are cleared; initData itself
        // sends no request.
        setupViews()
        bindButtons()
        resetList()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerGrabVotesListComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .grabVotesListModule(GrabVotesListModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_grab_votes_list, container, false)
    }

    /**
     * The loading flag is ignored, and every call shows the initial loading state.
     */
    override fun showLoading(loading: Boolean) {
        showInitialLoading()
    }

    /**
     * Stops both the refresh and the load-more animation, since either one may have started the
     * request.
     */
    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_grab_votes_list)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_grab_votes_list)?.finishLoadMore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each time this view is torn down, an EventMessage tagged EVENT_CREATE_LOST is posted
        // through EventBusManager.
        EventBusManager.getInstance().post(EventMessage("EVENT_CREATE_LOST"))
    }

    /**
     * This method will be invoked when a message is posted in the event bus.
     *
     * @param eventRobTobePayMessage user object
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRobTobePayMessage(eventRobTobePayMessage: EventRobTobePayMessage) {
        // Any such event discards the loaded pages and reloads from the reset page with true.
        resetList()
        mPresenter?.loadGrabVotes(true)
    }

    /**
     * Each time the fragment becomes visible, for example on return from a task screen it started,
     * the list is cleared and reloaded from the reset page.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        resetList()
        mPresenter?.loadGrabVotes(true)
    }

}
