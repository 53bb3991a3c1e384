/*
 * Shows a fixed, six-section explanation of electronic tickets in a RecyclerView, with each
 * section pairing a question title with its list of note lines. Dagger injection runs in
 * setupFragmentComponent and initView inflates the layout. initData then attaches the spacing
 * decoration and the still-empty adapter to the list. Content is loaded only in onSupportVisible,
 * which rebuilds the sections and hands them to the adapter every time the fragment becomes
 * visible.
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
import com.fenvolia.train.core.contract.TicketElectronicExplainView
import com.fenvolia.train.di.component.DaggerTicketElectronicExplainComponent
import com.fenvolia.train.di.module.TicketElectronicExplainModule
import com.fenvolia.train.mvp.presenter.TicketElectronicExplainPresenter
import com.fenvolia.train.mvp.ui.adapter.ticket.TicketNoticeAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

/**
 *<p> 描述： 电子客票说明 </p>
 **/
class TicketElectronicExplainFragment : BaseFragment<TicketElectronicExplainPresenter>(),
    TicketElectronicExplainView {

    /**
     * Created with an empty list so it can be attached to the RecyclerView before any content
     * exists; onSupportVisible fills it.
     */
    private var adapter = TicketNoticeAdapter(ArrayList())

    /**
     * Note lines for each section, kept as fields so buildNotices passes the same list instances
     * on every call; each string is shown as one row under its section title.
     */
    private val eTicketIntroNotes = arrayListOf(
        "所购车票为电子客票时，铁路将不再出具纸质车票；",
        "凭购票证件原件直接检票进站。"
    )

    private val entryExitNotes = arrayListOf(
        "自助闸机：适用于二代身份证、外国人永久居留身份证、港澳台居民居住证购票的乘客；",
        "人工通道：护照、台胞证、回乡证购票的乘客，以及购买学生票或儿童票的乘客。"
    )

    private val reimburseNotes = arrayListOf(
        "开车前或乘车之日起30天内，持购票原证件到车站人工售票窗口或自助售/取票机打印报销凭证；",
        "报销凭证非乘车凭证，凭证无车厢坐席信息，注有\u201c仅供报销使用\u201d字样；",
        "电子客票报销凭证不可补办，请妥善保管。"
    )

    private val refundChangeNotes = arrayListOf(
        "未打印报销凭证：示例出行APP在线办理，或车站指定窗口办理；",
        "已打印报销凭证：车站指定窗口办理。"
    )

    private val studentNotes = arrayListOf(
        "学生票乘客，需在每学年乘车前到车站指定窗口或自动售/取票机办理一次本人居民身份证件与学生优惠卡的核验手续，核验成功的学生票乘客，可凭购票证件进站乘车；",
        "未办理核验手续的学生，可购买一次学生票，但必须在乘车前持身份证件和学生优惠卡到车站办理核验手续，已购买学生票的乘客，乘车前未办理或未通过核验手续的不予进站乘车。"
    )

    private val childNotes =
        arrayListOf("儿童票乘客，需凭购票时所使用的本人或同行成年人的有效证件原件，通过人工通道办理进出站检票手续。")

    /**
     * Builds a new list of six sections in display order, so reordering these add calls reorders
     * the screen; the note lists inside are the same field instances each time.
     */
    private fun buildNotices(): List<TicketNoticeResponse> {
        val list = mutableListOf<TicketNoticeResponse>()
        list.add(TicketNoticeResponse("什么是电子客票？", eTicketIntroNotes))
        list.add(TicketNoticeResponse("电子客票如何进出站与检票？", entryExitNotes))
        list.add(TicketNoticeResponse("电子客票如何报销？", reimburseNotes))
        list.add(TicketNoticeResponse("电子客票如何退票/改签？", refundChangeNotes))
        list.add(TicketNoticeResponse("学生票用户？", studentNotes))
        list.add(TicketNoticeResponse("儿童票用户？", childNotes))
        return list
    }

    override fun setData(data: Any?) {

    }

    /**
     * Looks the list up through requireView, so this must run after initView has returned the
     * inflated layout; the decoration gets 2dp of spacing converted to pixels.
     */
    private fun setupRecyclerView() {             //初始化列表
        requireView().findViewById<RecyclerView>(R.id.ry_ticket_electronic).addItemDecoration(
            SpaceItemDecorationLinearVertical(
                SizeUtils.dp2px(2f),
                0
            )
        )
        requireView().findViewById<RecyclerView>(R.id.ry_ticket_electronic).adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_ticket_electronic_explain, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        //初始化Dagger
        DaggerTicketElectronicExplainComponent.builder()
            .appComponent(appComponent)
            .ticketElectronicExplainModule(TicketElectronicExplainModule(this))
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
     * Replacing the adapter's data on each visibility, rather than appending, keeps repeated
     * visits from stacking duplicate sections.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        adapter.setList(buildNotices())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments because the fragment reads nothing from a Bundle.
         */
        fun newInstance(): TicketElectronicExplainFragment {
            return TicketElectronicExplainFragment()
        }
    }
}
