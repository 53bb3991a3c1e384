/*
 * Shows a fixed page of child-ticket rules as a list of two question headings, each followed by
 * its rule lines. The adapter starts empty and is attached to the RecyclerView in initData. Each
 * time the fragment becomes visible, onSupportVisible builds a fresh list from the two rule lists
 * and passes it to the adapter. No data is loaded from the presenter here.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.response.TicketNoticeResponse
import com.fenvolia.train.app.widget.SpaceItemDecorationLinearVertical
import com.fenvolia.train.b.a.TicketChildrenExplainComponent
import com.fenvolia.train.b.b.TicketChildrenExplainModule
import com.fenvolia.train.mvp.contract.TicketChildrenExplainContract.View as TicketChildrenExplainView
import com.fenvolia.train.mvp.presenter.TicketChildrenExplainPresenter
import com.fenvolia.train.mvp.ui.adapter.ticket.TicketNoticeAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_ticket_children_explain.*

class TicketChildrenExplainFragment : BaseFragment<TicketChildrenExplainPresenter>(),TicketChildrenExplainView {
    // The rule lists are shared by every list that buildNoticeList returns.
    private val childTicketRules = arrayListOf("1.5米以下儿童可购买儿童票。")
    private val childFreeTicketRules = arrayListOf("1.2米以下儿童可免票；", "需有一位成人陪同；", "一位成人携带多位1.2米以下儿童，仅一位儿童可免票；", "免票儿童没有座位，如需座位，要单独购买儿童票。")
    // Created with an empty list, so the view shows nothing until the first onSupportVisible.
    private var adapter = TicketNoticeAdapter(arrayListOf())
    companion object {
        fun newInstance(): TicketChildrenExplainFragment {
            return TicketChildrenExplainFragment()

        }
    }
    override fun initData(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        TicketChildrenExplainComponent.builder().appComponent(appComponent).ticketChildrenExplainModule(TicketChildrenExplainModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_ticket_children_explain, container, false)

    override fun launchActivity(intent: Intent) = ArmsUtils.startActivity(intent)

    override fun killMyself() {

    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // A new list is built on every visit, so the content is set again rather than added to.
        adapter.setList(buildNoticeList())
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning false leaves the back press unconsumed, so the default back handling runs.
        return false
    }

    override fun setData(data: Any?) {

    }
    private fun buildNoticeList(): List<TicketNoticeResponse> {
        // The purchase-condition entry comes first and the free-ticket entry second; the adapter
        // shows them in that order.
        val noticeResponse = TicketNoticeResponse("儿童票购买条件？", childTicketRules)
        return arrayListOf<TicketNoticeResponse>().apply {
            add(noticeResponse)
            add(TicketNoticeResponse("儿童票免票条件？", childFreeTicketRules))
        }
    }
    private fun setupRecyclerView() {
        // The 2 dp vertical spacing is converted to pixels before it is applied between items.
        ry_ticket_child.addItemDecoration(SpaceItemDecorationLinearVertical(SizeUtils.dp2px(2f), 0))
        ry_ticket_child.adapter = adapter
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
