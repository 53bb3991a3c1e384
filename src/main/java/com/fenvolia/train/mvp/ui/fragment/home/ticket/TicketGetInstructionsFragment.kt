/*
 * Shows ticket pickup guidance as a single notice section in a RecyclerView. The adapter is
 * attached empty in initData and filled in onSupportVisible each time the fragment becomes
 * visible. The one section answers how long after payment a ticket is issued, with one line per
 * purchase-time window.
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
import com.fenvolia.train.app.entity.response.TicketNoticeResponse
import com.fenvolia.train.app.widget.SpaceItemDecorationLinearVertical
import com.fenvolia.train.core.contract.TicketGetInstructionsView
import com.fenvolia.train.di.component.DaggerTicketGetInstructionsComponent
import com.fenvolia.train.di.module.TicketGetInstructionsModule
import com.fenvolia.train.mvp.presenter.TicketGetInstructionsPresenter
import com.fenvolia.train.mvp.ui.adapter.ticket.TicketNoticeAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

/**
 *<p> 描述： 取票须知 </p>
 **/
class TicketGetInstructionsFragment : BaseFragment<TicketGetInstructionsPresenter>(), TicketGetInstructionsView {

    /**
     * Two windows that together cover the whole day: buying between 5:00 and 23:30 issues at once
     * if tickets remain, and buying from 23:30 to 5:00 issues after 5:00 the next day.
     */
    private var purchaseTimeNotes =
        arrayListOf("5:00~23:30购买车票，若有票，支付后可立即出票；", "23:30~5:00购买车票，第二天5:00以后即可出票；")

    /**
     * Starts empty so it can be attached in initData before loadNotices supplies content.
     */
    private var adapter = TicketNoticeAdapter(ArrayList())

    override fun setData(data: Any?) {
    }

    /**
     * Builds a one-element list on every call and replaces the adapter contents, so repeated
     * visibility still shows exactly one section rather than a growing list.
     */
    private fun loadNotices() {
        val notices = mutableListOf<TicketNoticeResponse>().apply {
            add(TicketNoticeResponse("支付后多长时间出票？", purchaseTimeNotes))
        }
        adapter.setList(notices)
    }

    /**
     * Finds the list by id through requireView, so this must run after initView has produced the
     * layout; 2dp of spacing is converted to pixels for the decoration.
     */
    private fun setupRecyclerView() {
        //初始化列表
        requireView().findViewById<RecyclerView>(R.id.ry_ticket_get_instrutions).addItemDecoration(
            SpaceItemDecorationLinearVertical(
                SizeUtils.dp2px(2f),
                0
            )
        )
        requireView().findViewById<RecyclerView>(R.id.ry_ticket_get_instrutions).adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_ticket_get_instructions, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        //初始化Dagger
        DaggerTicketGetInstructionsComponent.builder()
            .appComponent(appComponent)
            .ticketGetInstructionsModule(TicketGetInstructionsModule(this))
            .build()
            .inject(this)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Returning false leaves the back press unconsumed, so default back handling goes ahead.
     */
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun killMyself() {
    }

    /**
     * Reloading here, not in initData, means the content is rebuilt each time the fragment is
     * shown again.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        loadNotices()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): TicketGetInstructionsFragment {
            return TicketGetInstructionsFragment()
        }
    }
}
