/*
 * Shows a fixed set of explanatory notices about grabbing tickets, each with a heading and one or
 * more paragraphs. The flow is split across two callbacks. initData only attaches a spacing
 * decoration and the shared adapter to the RecyclerView. onSupportVisible rebuilds the notice list
 * and hands it to that same adapter every time the fragment becomes visible. Dagger setup in
 * setupFragmentComponent supplies the presenter and registers this fragment as the contract View.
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
import com.fenvolia.train.di.component.DaggerTicketGrabbingExplainComponent
import com.fenvolia.train.di.module.TicketGrabbingExplainModule
import com.fenvolia.train.feature.contract.TikcetGrabbingExplainContract.View as TicketGrabbingExplainContract
import com.fenvolia.train.mvp.presenter.TikcetGrabbingExplainPresenter
import com.fenvolia.train.mvp.ui.adapter.ticket.TicketNoticeAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class TikcetGrabbingExplainFragment : BaseFragment<TikcetGrabbingExplainPresenter>(), TicketGrabbingExplainContract {

    /**
     * A single adapter field lets onSupportVisible fill it whether or not initRecycler has already
     * attached it.
     */
    private var adapter = TicketNoticeAdapter(arrayListOf())

    /**
     * Returns three notices in display order: function, success rate, then fees. A fresh list is
     * built on every call.
     */
    private fun buildNotices(): List<TicketNoticeResponse> {
        val functionItem: TicketNoticeResponse = TicketNoticeResponse("功能说明", arrayListOf(
                "极速抢票无须用户手机在线，在用户支付完成后会为用户持续抢票直到用户选择的截止时间点，抢票成功后会通过短信告知，在此期间用户可以随时取消抢票",
                "抢票所需的时间较长，根据大数据统计，发车前1-2日内出票的成功率会大大提升"
        ))
        val probabilityItem: TicketNoticeResponse = TicketNoticeResponse("抢票成功率", arrayListOf(
                "抢票成功率是通过出行历史数据、用户所选的车次、出行时间等通过大数据算法实时计算得出。抢票成功率仅供用户在出行时作为参考使用。建议旅用户增加自己的备选方案，多选车次来提高抢票的成功率"
        ))
        val feeItem: TicketNoticeResponse = TicketNoticeResponse("费用须知", arrayListOf(
                "用户在填写订单时可以查看费用明细，其中包括车票预付款及各项服务明细。抢票出票成功后，会原路退还车票预付款与真实车票之间的差额",
                "用户抢票成功后，极速抢票服务费用不可退。若到达抢票截止时间未抢到车票或用户手动取消，会全额退还车票预付款以及极速抢票服务费用"
        ))
        val mutableList = ArrayList<TicketNoticeResponse>()
        mutableList.add(functionItem)
        mutableList.add(probabilityItem)
        mutableList.add(feeItem)
        return mutableList
    }

    /**
     * The safe calls make this silently do nothing when the view is null, rather than throw. The
     * RecyclerView is looked up once per statement.
     */
    private fun initRecycler() {
        view?.findViewById<RecyclerView>(R.id.ry_ticket_grabbing)?.addItemDecoration(SpaceItemDecorationLinearVertical(SizeUtils.dp2px(2f), 0))
        view?.findViewById<RecyclerView>(R.id.ry_ticket_grabbing)?.adapter = adapter
    }

    /**
     * Binds the presenter graph to this fragment; inject must finish before the presenter is used.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerTicketGrabbingExplainComponent
                .builder()
                .appComponent(appComponent)
                .ticketGrabbingExplainModule(TicketGrabbingExplainModule(this))
                .build()
                .inject(this)
    }

    /**
     * Runs on every visibility change, so the list is rebuilt and replaced each time; the result
     * is the same three notices.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        adapter.setList(buildNotices())
    }

    /**
     * The fragment machinery attaches the returned view, so attachToRoot stays false.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_tikcet_grabbing_explain, container, false)
    }

    /**
     * Only the wiring happens here, because the data arrives through onSupportVisible.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initRecycler()
    }

    override fun setData(data: Any?) {
    }

    /**
     * Shows the message as a snackbar through ArmsUtils.
     */
    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun hideLoading() {
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
    }

    /**
     * Returning false does not consume the back press.
     */
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): TikcetGrabbingExplainFragment {
            return TikcetGrabbingExplainFragment()
        }
    }
}
