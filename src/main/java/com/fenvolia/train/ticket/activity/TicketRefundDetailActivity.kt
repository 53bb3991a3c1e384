/*
 * Shows one ticket refund. The refund id from the launching intent goes to
 * TicketRefundDetailViewModel.loadRefundDetail, and the refundDetail observer passes each response
 * to onRefundDataLoaded. That method shows the total, splits the response items into a header item
 * and a cost list for RefundCostListAdapter, and calls buildRefundSteps. buildRefundSteps fills
 * the shared refundSteps field with the status timeline, and that same list goes to TestAdapter
 * together with refundState.
 */
package com.fenvolia.train.ticket.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.getColor as resColor
import com.fenvolia.train.commonres.ext.getDrawable as resDrawable
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonservice.ticket.bean.RefundTest
import com.fenvolia.train.commonservice.ticket.bean.response.ItemRe
import com.fenvolia.train.commonservice.ticket.bean.response.RefundTicketListResponse
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.adapter.RefundCostListAdapter
import com.fenvolia.train.ticket.adapter.TestAdapter
import com.fenvolia.train.ticket.databinding.TicketActivityRefundDetailBinding
import com.fenvolia.train.ticket.viewmodel.TicketRefundDetailViewModel
import java.math.BigDecimal

/**
 * Path under which this screen is registered with ARouter, so other modules can open it by this
 * string.
 */
@Route(path = "/ticket/TicketRefundDetailActivity")
class TicketRefundDetailActivity : BaseActivityNew<TicketRefundDetailViewModel, TicketActivityRefundDetailBinding>() {
    /**
     * Resolved once, on first access; with no extras or no "ticket_key_refund_id" entry the value
     * becomes an empty string instead of null.
     */
    private val refundIdLazy = lazy {
        intent.extras?.getString("ticket_key_refund_id").orEmpty()
    }
    /**
     * Timeline entries in display order, filled by buildRefundSteps and then handed to
     * TestAdapter.
     */
    private val refundSteps = arrayListOf<RefundTest>()

    override fun layoutId(): Int {
        return R.layout.ticket_activity_refund_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        initWhite(
            findViewById<Toolbar>(R.id.public_toolbar),
            ToolbarWhite(title = getString(R.string.refund_detail_title))
        )
        // Only starts the load; the result comes back through refundDetail, which is observed in
        // createObserver.
        mViewModel.loadRefundDetail(getRefundId())
    }

    private fun getRefundId(): String = refundIdLazy.value

    override fun createObserver() {
        // Each response emitted by refundDetail is handed to onRefundDataLoaded.
        mViewModel.refundDetail.observe(this) { response ->
            onRefundDataLoaded(response)
        }
    }

    private fun onRefundDataLoaded(response: RefundTicketListResponse) {
        // The refund amount is formatted by showNoZeroString and prefixed with the yuan sign.
        mDatabind.totalPriceText.text = "¥${response.refundAmount.showNoZeroString()}"
        // If ticketRes or itemRes is null, only the total is set; the cost list, the state texts
        // and the timeline stay empty.
        response.ticketRes?.itemRes?.let { allItems ->
            val header = allItems.filter { it.type == "3" }.firstOrNull()
            // Items without an amount count as zero and are left out
            val priceItems = allItems.filterNot { it.type == "3" }
                .filter { (it.amount ?: BigDecimal.ZERO) != BigDecimal.ZERO }
                .toMutableList() as ArrayList<ItemRe>
            // The cost list gets every item of another type that has a non-zero amount, plus the
            // header found above.
            mDatabind.rvRefundDetailPrice.init(
                LinearLayoutManager(this),
                RefundCostListAdapter(priceItems, header)
            )
            // Must run before TestAdapter is created so that the adapter receives the filled
            // refundSteps list.
            buildRefundSteps(response)
            mDatabind.recyclerView.init(
                LinearLayoutManager(this),
                TestAdapter(refundSteps, response.refundState)
            )
        }
    }

    /**
     * Sets the state texts and appends the timeline to refundSteps, latest step first; refundState
     * decides which top entries are built and how they look.
     */
    private fun buildRefundSteps(response: RefundTicketListResponse) {
        mDatabind.stateInfoText.text = response.refundStateInfo.toStrings()
        mDatabind.stateDepictText.text = response.refundHint.toStrings()
        mDatabind.stateInfoText.text = response.refundStateInfo
        mDatabind.stateDepictText.text = response.refundHint
        // These are assigned only in the when branches below, and successMessage only for state 3.
        var success: RefundTest? = null
        var successMessage: RefundTest? = null
        var confirm: RefundTest? = null
        var confirmT: RefundTest? = null
        // Example: state 3 yields eight entries: success, successMessage, confirm, confirmT and
        // status1 to status4. States 2 and 1 yield seven, without successMessage. State 2 differs
        // from state 3 mainly in the fail title of its top entry.
        when (response.refundState) {
            3 -> {
                success = RefundTest().apply {
                    sDrawable = resDrawable(R.drawable.ic_status_4)
                    title = getString(R.string.refund_detail_success)
                    titleColor = resColor(R.color.ticket_171717)
                    // The completion time dates only the top entry; the other entries use
                    // submitTime.
                    response.completeTime?.let {
                        sDate = TimeUtils.string2Date(it)
                    }
                }
                successMessage = RefundTest().apply {
                    sDrawable = resDrawable(R.drawable.ic_status_2)
                    msg = getString(R.string.refund_detail_success_message)
                    response.submitTime?.let {
                        sDate = TimeUtils.string2Date(it)
                    }
                }
                confirm = RefundTest().apply {
                    sDrawable = resDrawable(R.drawable.ic_status_3)
                    title = getString(R.string.refund_detail_confirm)
                    titleColor = resColor(R.color.ticket_171717)
                    response.submitTime?.let {
                        sDate = TimeUtils.string2Date(it)
                    }
                }
                confirmT = RefundTest().apply {
                    sDrawable = resDrawable(R.drawable.ic_status_1)
                    msg = getString(R.string.refund_detail_confirm_info)
                    response.submitTime?.let {
                        sDate = TimeUtils.string2Date(it)
                    }
                }
            }
            2 -> {
                success = RefundTest().apply {
                    sDrawable = resDrawable(R.drawable.ic_status_4)
                    title = getString(R.string.refund_detail_fail)
                    titleColor = resColor(R.color.ticket_171717)
                    sDate = TimeUtils.string2Date(response.completeTime)
                }
                confirm = RefundTest().apply {
                    sDrawable = resDrawable(R.drawable.ic_status_3)
                    title = getString(R.string.refund_detail_confirm)
                    titleColor = resColor(R.color.ticket_171717)
                    response.submitTime?.let {
                        sDate = TimeUtils.string2Date(it)
                    }
                }
                confirmT = RefundTest().apply {
                    sDrawable = resDrawable(R.drawable.ic_status_1)
                    msg = getString(R.string.refund_detail_confirm_info)
                    response.submitTime?.let {
                        sDate = TimeUtils.string2Date(it)
                    }
                }
            }
            1 -> {
                // In state 1 the top entry gets the C5C5C5 title colour and no date, and the first
                // three entries use ic_status_3, ic_status_4 and ic_status_2 instead of the icons
                // used in states 2 and 3.
                success = RefundTest().apply {
                    sDrawable = resDrawable(R.drawable.ic_status_3)
                    title = getString(R.string.refund_detail_success)
                    titleColor = resColor(R.color.C5C5C5)
                }
                confirm = RefundTest().apply {
                    sDrawable = resDrawable(R.drawable.ic_status_4)
                    title = getString(R.string.refund_detail_confirm)
                    titleColor = resColor(R.color.ticket_171717)
                    response.submitTime?.let {
                        sDate = TimeUtils.string2Date(it)
                    }
                }
                confirmT = RefundTest().apply {
                    sDrawable = resDrawable(R.drawable.ic_status_2)
                    msg = getString(R.string.refund_detail_confirm_info)
                    response.submitTime?.let {
                        sDate = TimeUtils.string2Date(it)
                    }
                }
            }
        }


        // The four entries below are identical for every state and all dated with submitTime; they
        // form the lower, earlier part of the timeline.
        val status1 = RefundTest().apply {
            sDrawable = resDrawable(R.drawable.ic_status_1)
            msg = getString(R.string.refund_detail_agent_agree)
            response.submitTime?.let {
                sDate = TimeUtils.string2Date(it)
            }
        }

        val status2 = RefundTest().apply {
            sDrawable = resDrawable(R.drawable.ic_status_3)
            title = getString(R.string.refund_detail_review)
            titleColor = resColor(R.color.ticket_171717)
            response.submitTime?.let {
                sDate = TimeUtils.string2Date(it)
            }
        }

        val status3 = RefundTest().apply {
            sDrawable = resDrawable(R.drawable.ic_status_1)
            msg = getString(R.string.refund_detail_reviewing)
            response.submitTime?.let {
                sDate = TimeUtils.string2Date(it)
            }
        }

        val status4 = RefundTest().apply {
            sDrawable = resDrawable(R.drawable.ic_status_3)
            title = getString(R.string.refund_detail_submit_success)
            titleColor = resColor(R.color.ticket_171717)
            response.submitTime?.let {
                sDate = TimeUtils.string2Date(it)
            }
        }

        // Entries are appended in the order TestAdapter shows them, from the state-specific top
        // entries down to the four shared ones.
        refundSteps.add(success!!)
        if (response.refundState == 3) {
            refundSteps.add(successMessage!!)
        }
        refundSteps.add(confirm!!)
        refundSteps.add(confirmT!!)

        refundSteps.add(status1)
        refundSteps.add(status2)
        refundSteps.add(status3)
        refundSteps.add(status4)
    }
}
