/*
 * Shows a fixed list of question-and-answer notices about changing a train ticket. The presenter
 * is injected through a Dagger component in setupFragmentComponent, and initView inflates the
 * layout. initData then wires the RecyclerView to the adapter and fills it with the five notices
 * from buildNotices. The notices come from the string-list fields declared at the top of the
 * class, so editing one of those lists changes what the matching notice displays. No network or
 * presenter data is involved in what is shown.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.response.TicketRefundOrUpdateResponse
import com.fenvolia.train.app.widget.SpaceItemDecorationLinearVertical
import com.fenvolia.train.di.component.DaggerTicketUpdatExplainComponent
import com.fenvolia.train.di.module.TicketUpdatExplainModule
import com.fenvolia.train.feature.contract.TicketUpdatExplainContract.View as TicketUpdatExplainContract
import com.fenvolia.train.mvp.presenter.TicketUpdatExplainPresenter
import com.fenvolia.train.mvp.ui.adapter.ticket.TicketNoticeTwoAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

/**
 * Implements the contract's View so the injected presenter can reach the fragment through
 * callbacks such as launchActivity.
 */
class TicketUpdatExplainFragment : BaseFragment<TicketUpdatExplainPresenter>(), TicketUpdatExplainContract {
    /**
     * Each of these list fields supplies the answer lines for exactly one notice in buildNotices.
     */
    private val queryTexts = arrayListOf("开车前48小时（不含）以上，可改签预售期内其他列车；",
            "开车前48小时以内，只可改签开车前及开车当日的列车；", "开车后，只可改签开车当日有余票的车次。")

    private val changeRuleTexts = arrayListOf("可以改动：出发日期，车次，席位，到达站；",
            "不可改动：姓名，证件，出发站；","提示：境内列车改签仅可改签一次。")

    private val priceRuleTexts = arrayListOf("改签票价 = 原票价，无需另外支付，直接改签；",
            "改签票价 < 原票价，多出的金额扣除手续费后退回原账户；", "改签票价 > 原票价，需重新支付改签票价，原票全额退回原账户。")

    private val feeRuleTexts = arrayListOf("改签票价 > 原票价，需重新支付改签票价，原票全额退回原账户。")

    private val refundRuleTexts = arrayListOf("网上改签，约7个工作日内到账；", "车站窗口改签，约15个工作日内到账。")

    /**
     * Builds a new list on every call. The order of the add calls sets the display order: query,
     * change, price, fee, then refund. Only the fee notice passes true and a drawable resource;
     * every other notice passes false and 0.
     */
    private fun buildNotices(): List<TicketRefundOrUpdateResponse> {
        val queryResponse = TicketRefundOrUpdateResponse("可以改签什么时间的票？", queryTexts, "", false, 0)
        val changeRule = TicketRefundOrUpdateResponse("改签规则是什么？", changeRuleTexts, "铁路局规定：仅开车前48小时以上可改动到达站", false, 0)
        val priceRule = TicketRefundOrUpdateResponse("改签价格怎么算？", priceRuleTexts, "", false, 0)
        val feeRule = TicketRefundOrUpdateResponse("改签手续费多少？", feeRuleTexts,
                "改签至春运期间（2020.1.11~2020.2.20），然后退票，无论退票时间，都收取20%手续费；\n" +
                        "距离开车48小时~15天以内的车票，改签至15天以后的车票，然后退票，则收5%手续费。", true,
                com.fenvolia.traintravel.R.drawable.update_ticket_notice)
        val refundRule = TicketRefundOrUpdateResponse("改签退款什么时候到账？", refundRuleTexts, "周末假日不属于工作日，若超出时间仍未到账，可咨询客服", false, 0)
        val list = ArrayList<TicketRefundOrUpdateResponse>()
        list.add(queryResponse)
        list.add(changeRule)
        list.add(priceRule)
        list.add(feeRule)
        list.add(refundRule)
        return list
    }

    /**
     * The same adapter instance is attached in initRecycler and filled in initData, so the order
     * of those two steps does not matter to the adapter.
     */
    private var adapter = TicketNoticeTwoAdapter(arrayListOf())

    /**
     * view!! throws if this runs before initView's view has become the fragment's view. Each call
     * adds another decoration, so running it twice would stack the spacing.
     */
    private fun initRecycler() {
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.ry_update_ticket)
        // dp2px scales by screen density; for example, 2dp becomes about 6px at a 3x density.
        recyclerView.addItemDecoration(SpaceItemDecorationLinearVertical(SizeUtils.dp2px(2f), 0))
        recyclerView.adapter = adapter
    }

    /**
     * The module receives this fragment as the contract View, and inject fills the presenter
     * field.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerTicketUpdatExplainComponent
            .builder()
            .appComponent(appComponent)
            .ticketUpdatExplainModule(TicketUpdatExplainModule(this))
            .build()
            .inject(this)
    }

    /**
     * attachToRoot is false because the fragment machinery attaches the returned view itself.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_ticket_updat_explain, container, false)
    }

    /**
     * setList replaces whatever the adapter holds with the five built notices.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initRecycler()
        adapter.setList(buildNotices())
    }

    override fun setData(data: Any?) {
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
    }

    /**
     * Returning false leaves the back press unconsumed, so it falls through to the default
     * handling.
     */
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): TicketUpdatExplainFragment {
            return TicketUpdatExplainFragment()
        }
    }
}
