/*
 * Shows a fixed set of refund question-and-answer notices in a vertical RecyclerView. Dagger
 * injects the presenter through setupFragmentComponent, and initView inflates the layout. initData
 * attaches a spacing decoration and the shared adapter to the list. Each time the fragment becomes
 * visible, the four entries are rebuilt from text held in this class and pushed into that adapter.
 * No presenter method is called here, and setData and killMyself do nothing.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.response.TicketRefundOrUpdateResponse
import com.fenvolia.train.app.widget.SpaceItemDecorationLinearVertical
import com.fenvolia.train.di.module.RefundTicketModule
import com.fenvolia.train.core.contract.RefundTicketView
import com.fenvolia.train.di.component.DaggerRefundTicketComponent
import com.fenvolia.train.mvp.presenter.RefundTicketPresenter
import com.fenvolia.train.mvp.ui.adapter.ticket.TicketNoticeTwoAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_refund_ticket.*

class RefundTicketFragment : BaseFragment<RefundTicketPresenter>(), RefundTicketView {

    // Each tips list is the second argument of exactly one entry built in buildRefundItems; this
    // one holds a single line.
    private val departureTips = arrayListOf("\u5f00\u8f66\u540e\uff0c\u4e0d\u80fd\u9000\u7968\uff0c\u53ef\u5230\u59cb\u53d1\u7ad9\u7a97\u53e3\u6539\u7b7e\u81f3\u5f53\u5929\u5176\u4ed6\u8f66\u6b21\u3002")
    private val serviceFeeTips = arrayListOf("\u793a\u4f8b\u51fa\u884c\u4e0d\u6536\u53d6\u4efb\u4f55\u624b\u7eed\u8d39\uff0c\u8d39\u7528\u5747\u7531\u94c1\u8def\u5c40\u6838\u6536")
    // Holds three lines and feeds the third entry.
    private val refundArrivalTips = arrayListOf("\u7f51\u4e0a\u9000\u7968\uff0c\u7ea67\u4e2a\u5de5\u4f5c\u65e5\u5185\u5230\u8d26\uff1b",
        "\u8f66\u7ad9\u7a97\u53e3\u9000\u7968\uff0c\u7ea615\u4e2a\u5de5\u4f5c\u65e5\u5185\u5230\u8d26\uff1b",
        "2020\u5e742\u670828\u65e5\u8d77\uff0c\u5df2\u53d6\u62a5\u9500\u51ed\u8bc1\u7684\u8f66\u7968\u9000\u7968\u6210\u529f\u540e\uff0c\u9700\u5728180\u5929\u5185\u643a\u8d2d\u7968\u8bc1\u4ef6\u539f\u4ef6\u81f3\u4efb\u4e00\u8f66\u7ad9\u7a97\u53e3\u4ea4\u56de\u51ed\u8bc1\uff0c\u4ea4\u56de\u51ed\u8bc1\u540e\uff0c\u9000\u6b3e\u5c06\u57287~15\u4e2a\u5de5\u4f5c\u65e5\u5185\u5230\u8d26\u3002")
    // Holds four lines and feeds the last entry.
    private val refundFailureTips = arrayListOf("\u5df2\u53d6\u51fa\u7eb8\u8d28\u8f66\u7968\uff1b",
        "\u5df2\u6253\u5370\u62a5\u9500\u51ed\u8bc1\uff08\u9000\u7968\u65f6\u9700\u4ea4\u56de\u53d1\u7968\uff09\uff1b",
        "\u8d2d\u7968\u65f6\u4f7f\u7528\u768412306\u8d26\u53f7\u5df2\u6ce8\u9500\uff1b",
        "\u540c\u4e00\u65f6\u95f4\u9000\u7968\u4eba\u6570\u8fc7\u591a\u5bfc\u81f4\u7f51\u7edc\u670d\u52a1\u5f02\u5e38\uff0c\u82e5\u65e0\u6cd5\u7f51\u4e0a\u9000\u7968\uff0c\u60a8\u53ef\u6301\u8d2d\u7968\u8bc1\u4ef6\u5728\u53d1\u8f66\u524d\u524d\u5f80\u8f66\u7ad9\u529e\u7406\u3002")

    // Created with an empty list so setupRecyclerView can bind it before any entries exist;
    // onSupportVisible fills it later.
    private var noticeAdapter = TicketNoticeTwoAdapter(arrayListOf())

    companion object {
        // Returns a plain instance with no arguments Bundle, since the fragment reads nothing from
        // arguments.
        fun create() = RefundTicketFragment()
    }

    // Returns a new list of four entries in fixed order on every call, while the tips lists inside
    // are the same field instances each time. Each entry takes a title, a tips list, a note, a
    // flag and a drawable id. Only the second entry passes true and a drawable; the others pass
    // false and 0. The last entry passes an empty note.
    private fun buildRefundItems(): List<TicketRefundOrUpdateResponse> {
        return mutableListOf(
            TicketRefundOrUpdateResponse(
                "\u600e\u4e48\u9000\u7968\uff1f",
                departureTips,
                "\u82e5\u5df2\u53d6\u5b9e\u4f53\u8f66\u7968\uff0c\u9000\u7968\u53ea\u80fd\u5230\u8f66\u7ad9\u7a97\u53e3\u529e\u7406\u3002\n*\u81ea6\u670817\u65e50\u65f6\u8d77\uff0c\u65c5\u5ba2\u5728\u5404\u6e20\u9053\u529e\u740616\u65e524\u65f6\u524d\u5df2\u8d2d\u7684\u8fdb\u51fa\u5317\u4eac\u5730\u533a\u5404\u5217\u8f66\u6709\u6548\u8f66\u7968\u9000\u7968\u65f6\uff0c\u4e0d\u6536\u53d6\u9000\u7968\u624b\u7eed\u8d39\u3002",
                false,
                0
            ),
            TicketRefundOrUpdateResponse(
                "\u5927\u9646\u8f66\u6b21\u9000\u7968\u624b\u7eed\u8d39\u591a\u5c11\uff1f",
                serviceFeeTips,
                "\u6539\u7b7e\u81f3\u6625\u8fd0\u671f\u95f4\uff082020.1.11~2020.2.20\uff09\uff0c\u7136\u540e\u9000\u7968\uff0c\u65e0\u8bba\u9000\u7968\u65f6\u95f4\uff0c\u90fd\u6536\u53d620%\u624b\u7eed\u8d39\uff1b\n\u8ddd\u79bb\u5f00\u8f6648\u5c0f\u65f6-15\u5929\u4ee5\u5185\u7684\u8f66\u7968\uff0c\u6539\u7b7e\u81f315\u5929\u4ee5\u540e\u7684\u8f66\u7968\uff0c\u7136\u540e\u9000\u7968\uff0c\u5219\u65365%\u624b\u7eed\u8d39\u3002\n*\u81ea2\u67086\u65e50\u65f6\u8d77\uff0c\u65c5\u5ba2\u5728\u5404\u6e20\u9053\u529e\u7406\u6b64\u524d\u5df2\u8d2d\u7684\u6709\u6548\u8f66\u7968\u9000\u7968\u65f6\uff0c\u4e0d\u6536\u53d6\u9000\u7968\u624b\u7eed\u8d39\u3002",
                true,
                R.drawable.refund_ticket
            ),
            TicketRefundOrUpdateResponse(
                "\u9000\u6b3e\u4ec0\u4e48\u65f6\u5019\u5230\u8d26\uff1f",
                refundArrivalTips,
                "\u5468\u672b\u5047\u65e5\u4e0d\u5c5e\u4e8e\u5de5\u4f5c\u65e5\uff0c\u82e5\u8d85\u51fa\u65f6\u95f4\u4ecd\u672a\u5230\u8d26\uff0c\u53ef\u54a8\u8be2\u5ba2\u670d",
                false,
                0
            ),
            TicketRefundOrUpdateResponse(
                "\u4e3a\u4ec0\u4e48\u9000\u7968\u5931\u8d25\uff1f",
                refundFailureTips,
                "",
                false,
                0
            ))
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The module gets this fragment as the RefundTicketView, so the presenter it builds can
        // call back into this view; inject must run before the presenter is used.
        DaggerRefundTicketComponent
            .builder()
            .appComponent(appComponent)
            .refundTicketModule(RefundTicketModule(this))
            .build()
            .inject(this)
    }

    override fun setData(data: Any?) {

    }

    override fun killMyself() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    // attachToRoot is false because the fragment host adds the returned view to the container
    // itself.
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_refund_ticket, container, false)

    override fun onSupportVisible() {
        super.onSupportVisible()
        // setList replaces the adapter's contents rather than appending, so showing the fragment
        // again leaves four items, not eight.
        noticeAdapter.setList(buildRefundItems())
    }

    override fun launchActivity(intent: Intent) {
        // Starts the activity through ArmsUtils instead of this fragment's own context.
        ArmsUtils.startActivity(intent)
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning false leaves back-press handling to the host.
        return false
    }

    private fun setupRecyclerView() {
        // 2 dp is converted to pixels for the device density, so a screen with density 3 gets 6
        // px; the second argument is 0.
        ry_refund_ticket.addItemDecoration(SpaceItemDecorationLinearVertical(SizeUtils.dp2px(2F), 0))
        // The synthetic view lookup needs the layout from initView to be in place, so this step
        // must not run before the view exists.
        ry_refund_ticket.adapter = noticeAdapter
    }
}
