/*
 * Shows the user's tasks as a paged, date-grouped list with pull-to-refresh and load-more. Every
 * load goes through mViewModel.loadTrainList with the page's current number. The response arrives
 * in ticketResult, where it is added to ticketList. The whole list is then regrouped by
 * groupByDate, and the grouped nodes come back through dateNodes into the adapter. Refresh,
 * restart and retry all reload through the same shared Page object. Errors on the list request end
 * both refresh animations and show the error state.
 */
package com.fenvolia.train.rob.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isIncrementPage
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.rob.bean.RobTicketListChildNode
import com.fenvolia.train.commonservice.rob.bean.RobTicketListResponse
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.adapter.RobTicketListAdapter
import com.fenvolia.train.rob.databinding.RobActivityTicketBinding
import com.fenvolia.train.rob.viewmodel.RobTicketViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/rob/RobTicketActivity")
class RobTicketActivity : BaseActivityNew<RobTicketViewModel, RobActivityTicketBinding>(),
    OnRefreshLoadMoreListener {

    private val robTicketListAdapter: RobTicketListAdapter by lazy { RobTicketListAdapter() }
    /**
     * Paging cursor shared by every load call, by onLoadMore's last-page check and by the result
     * observer.
     */
    private val page: Page by lazy { Page() }
    /**
     * Holds rows from all pages loaded so far, because each result regroups the full list, not
     * just the new page.
     */
    private val ticketList: ArrayList<RobTicketListResponse> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(
                title = getString(R.string.rob_qprw),
                bgColor = R.color.white
            )
        )

        mDatabind.submitButton.onClick {
            "/rob/RobCreateTaskActivity".navigation(this@RobTicketActivity)
        }
        initRecyclerView()
        // The first load passes false, while retry and restart pass true.
        mViewModel.loadTrainList(page.currentPage, false)
    }

    override fun getLoadingView(): View = mDatabind.refreshRobList


    private fun initRecyclerView() {
        // This activity serves as both the refresh and the load-more listener.
        mDatabind.refreshRobList.setOnRefreshLoadMoreListener(this)
        mDatabind.rvRobTicketList.init(
            LinearLayoutManager(this),
            robTicketListAdapter
        )

        robTicketListAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter.getItemViewType(position) == 1) {
                val data = adapter.getItem(position) as RobTicketListChildNode
                val bundle = Bundle()
                // The detail screen gets only the task's scrambleId, under the
                // rob_information_detail_bundle key.
                bundle.putString(
                    "rob_information_detail_bundle",
                    data.robTicketListResponse.scrambleId
                )
                "/rob/RobInformationActivity".navigation(this, bundle)
            }
        }
    }

    override fun createObserver() {
        mViewModel.ticketResult.observe(this) { ticketListResponseApiResponse ->
            mDatabind.refreshRobList.finishRefresh()
            mDatabind.refreshRobList.finishLoadMore()
            showSuccessUi()
            if (ticketListResponseApiResponse.data.isNotEmptyList()) {
                // On page 1, old rows are dropped so that a refresh replaces the list instead of
                // appending. The page number is read before page is passed to isIncrementPage.
                if (page.currentPage == 1) ticketList.clear()
                page.isIncrementPage(ticketListResponseApiResponse.pageInfo)
                ticketList.addAll(ticketListResponseApiResponse.data)
                // Regrouping runs on the full accumulated list, and its result reaches the adapter
                // through the dateNodes observer.
                mViewModel.groupByDate(ticketList)
            } else {
                // An empty page leaves ticketList untouched but switches to the empty state.
                showEmptyUi()
            }
        }

        mViewModel.dateNodes.observe(this) {
            robTicketListAdapter.setList(it)
        }
    }

    override fun onRequestError(loadStatusEntity: LoadStatusEntity) {
        super.onRequestError(loadStatusEntity)
        when (loadStatusEntity.requestCode) {
            "/v1/train/app/scramble/task/list/%s/%s" -> {
                mDatabind.refreshRobList.finishRefresh()
                mDatabind.refreshRobList.finishLoadMore()
                showErrorUi()
            }
        }
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Retry reloads the current page without resetting it.
        mViewModel.loadTrainList(page.currentPage, true)
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to this screen, for example from the create-task screen, restarts paging so
        // the list is reloaded from a reset page.
        page.reset()
        mViewModel.loadTrainList(page.currentPage, true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-to-refresh resets paging, so the next result clears and refills ticketList.
        page.reset()
        mViewModel.loadTrainList(page.currentPage, false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // When the last page is already loaded, the load-more footer is closed at once instead of
        // sending a request.
        if (!page.isLastPage) {
            mViewModel.loadTrainList(page.currentPage, false)
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    override fun layoutId(): Int = R.layout.rob_activity_ticket
}
