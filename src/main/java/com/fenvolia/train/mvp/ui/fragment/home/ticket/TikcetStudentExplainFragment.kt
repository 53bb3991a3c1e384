/*
 * Shows a fixed list of four question-and-answer notices about student tickets.
 * setupFragmentComponent injects the presenter through Dagger, and initView inflates the layout.
 * initData attaches a 2dp spacing decoration and the shared adapter to the RecyclerView.
 * onSupportVisible then rebuilds the four notices and replaces the adapter's contents each time
 * the fragment becomes visible.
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
import com.fenvolia.train.di.component.DaggerTicketStudentExplainComponent
import com.fenvolia.train.di.module.TicketStudentExplainModule
import com.fenvolia.train.feature.contract.TikcetStudentExplainContract.View as TicketStudentExplainContract
import com.fenvolia.train.mvp.presenter.TikcetStudentExplainPresenter
import com.fenvolia.train.mvp.ui.adapter.ticket.TicketNoticeAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class TikcetStudentExplainFragment : BaseFragment<TikcetStudentExplainPresenter>(), TicketStudentExplainContract {

    /**
     * One adapter instance is shared by initRecycler and onSupportVisible, so filling it before or
     * after attachment reaches the same list.
     */
    private var adapter = TicketNoticeAdapter(arrayListOf())

    /**
     * Returns a new four-item list each call, in display order: sale period, purchase count,
     * seats, then valid section. Each notice has a single answer line.
     */
    private fun buildNotices(): List<TicketNoticeResponse> {
        val timeItem: TicketNoticeResponse = TicketNoticeResponse("学生票开售时间？", arrayListOf(
                "6月1日~9月30日，12月1日~3月31日（疫情期间寒假延长至5月31日）"
        ))
        val countItem: TicketNoticeResponse = TicketNoticeResponse("学生票购买次数？", arrayListOf(
                "每年仅限购买4次学生票，当年未使用完的次数，不能累计至下一年"
        ))
        val seatItem: TicketNoticeResponse = TicketNoticeResponse("学生票座席？", arrayListOf(
                "支持硬座、硬卧、二等座、无座"
        ))
        val areaItem: TicketNoticeResponse = TicketNoticeResponse("学生票区间？", arrayListOf(
                "购票区间在学生证上的优惠区间内"
        ))
        val mutableList = ArrayList<TicketNoticeResponse>()
        mutableList.add(timeItem)
        mutableList.add(countItem)
        mutableList.add(seatItem)
        mutableList.add(areaItem)
        return mutableList
    }

    /**
     * view!! throws if called before the inflated view is in place. The RecyclerView is looked up
     * twice, once for the decoration and once for the adapter.
     */
    private fun initRecycler() {
        view!!.findViewById<RecyclerView>(R.id.ry_ticket_student).addItemDecoration(SpaceItemDecorationLinearVertical(SizeUtils.dp2px(2f), 0))
        view!!.findViewById<RecyclerView>(R.id.ry_ticket_student).adapter = adapter
    }

    /**
     * Supplies this fragment to the module as the View and injects the presenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerTicketStudentExplainComponent
                .builder()
                .appComponent(appComponent)
                .ticketStudentExplainModule(TicketStudentExplainModule(this))
                .build()
                .inject(this)
    }

    /**
     * Each visibility change replaces the adapter's list with a newly built copy of the same
     * notices.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        adapter.setList(buildNotices())
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_tikcet_student_explain, container, false)
    }

    /**
     * Only wires the RecyclerView; its data comes from onSupportVisible.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initRecycler()
    }

    override fun setData(data: Any?) {
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
    }

    /**
     * False means the back press is not handled here.
     */
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): TikcetStudentExplainFragment {
            return TikcetStudentExplainFragment()
        }
    }
}
