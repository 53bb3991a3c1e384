/*
 * Shows the detail of one refund application. initData reads the apply id from the arguments that
 * newInstance set, sets up the title bar and the status list, and asks the presenter to load the
 * detail. When showRefundDetail receives the response, it shows the total amount and splits the
 * ticket items into the first type "3" item and the cost lines with a nonzero amount. It then
 * builds a timeline of status rows into statusItems. refundState is stored before the timeline is
 * built, because both buildStatusItems and TestAdapter.convert branch on it.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.response.ItemRe
import com.fenvolia.train.app.entity.response.TicketRefundListResponse
import com.fenvolia.train.app.utils.MyLinearLayoutManager
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.core.contract.RefundDetailView
import com.fenvolia.train.di.component.DaggerRefundDetailComponent
import com.fenvolia.train.di.module.RefundDetailModule
import com.fenvolia.train.mvp.presenter.RefundDetailPresenter
import com.fenvolia.train.mvp.ui.adapter.grabvotes.RefundCostListAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_refund_detail.*
import java.math.BigDecimal
import java.text.SimpleDateFormat

class RefundDetailFragment : BaseFragment<RefundDetailPresenter>(), RefundDetailView {
    /**
     * Filled from the arguments in initData and passed to the presenter; the value is "0" when the
     * key is absent.
     */
    private var refundApplyId = ""
    /**
     * Follows the response's codes (1 applying, 2 failed, 3 succeeded). buildStatusItems reads it
     * while building rows, and TestAdapter reads it while binding them.
     */
    private var refundState: Int? = null
    /**
     * Created only when the response has itemRes; otherwise it keeps its previous value, which
     * starts as null.
     */
    private var costAdapter: RefundCostListAdapter? = null
    /**
     * The first type "3" item of the response. It is handed to the cost adapter alongside the cost
     * lines.
     */
    private var refundTicketItem: ItemRe? = null
    /**
     * Timeline rows in display order, top first, appended by buildStatusItems.
     */
    private val statusItems =
        ArrayList<RefundStatusItem>()


    @SuppressLint("SetTextI18n")
    override fun showRefundDetail(item: TicketRefundListResponse) {
        // Shows the refund amount with a ¥ prefix.
        tv_total_price.text = "¥${item.refundAmount.formatDecimalPlain()}"
        item.ticketRes?.itemRes?.let {
            //筛出 type 为 3 的项
            val listT: ArrayList<ItemRe> = ArrayList()
            // Collects the type "3" items, but only the first is kept, at the next step.
            for (i in it) {
                if (i.type == "3") {
                    listT.add(i)
                }
            }
            // With no type "3" item, refundTicketItem keeps its earlier value, so it stays null on
            // the first load.
            if (listT.isNotEmpty()) {
                refundTicketItem = listT[0]
            }
            //剔除 type 为 3 的项
            val list: ArrayList<ItemRe> = ArrayList()
            for (i in it) {
                if (i.type != "3") {
                    list.add(i)
                }
            }

            // A null amount counts as zero. compareTo ignores scale, so 0.00 is dropped as well as
            // 0: for example, amounts 0.00, null and 12.50 leave one cost line.
            val costItems = list.filter { itemRe ->
                (itemRe.amount ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) != 0
            }

            costAdapter = RefundCostListAdapter(ArrayList(costItems), refundTicketItem)
        }
        // Safe call in case the view is not there.
        rv_refund_detail_price?.adapter = costAdapter

        //退款状态 1 申请中 2 失败 3 成功
        refundState = item.refundState
        // buildStatusItems must run after refundState is set, since it picks rows from it.
        buildStatusItems(item)
        // A new adapter is attached over the same statusItems list.
        recyclerView.adapter = TestAdapter(statusItems)
    }


    override fun initData(savedInstanceState: Bundle?) {
        // The default applies when the key is missing or holds null, so the !! throws only when
        // the fragment has no arguments at all.
        refundApplyId = arguments?.getString(
            "REFUND_DETAIL_REFUND_APPLY_ID",
            "0"
        )!!
        // The status list is configured before the load, so showRefundDetail only has to attach an
        // adapter.
        ArmsUtils.configRecyclerView(recyclerView, MyLinearLayoutManager(mContext, false))
        btn_back?.setStartDrawableImage(R.drawable.icon_back_white)
        titleBar?.text = getString(R.string.refund_detail_title)
        titleBar?.setTextColor(ColorUtils.getColor(R.color.white))
        // The back button pops this fragment; the subscription is handed to addDisposable.
        addDisposable(btn_back.clicks().subscribe { pop() })
        // The presenter reports back through RefundDetailView, such as showRefundDetail.
        mPresenter?.loadRefundDetail(refundApplyId)
    }

    /**
     * Builds rows top-down: first the outcome rows for the current state, then four rows shared by
     * every state, each dated from submitTime.
     */
    private fun buildStatusItems(item: TicketRefundListResponse) {
        tv_refund_details_state_info?.text = item.refundStateInfo ?: ""
        tv_refund_details_state_depict?.text = item.refundHint ?: ""


        tv_refund_details_state_info?.text = item.refundStateInfo
        tv_refund_details_state_depict?.text = item.refundHint
        var status: RefundStatusItem? = null
        var status2: RefundStatusItem? = null
        var status3: RefundStatusItem? = null
        var status4: RefundStatusItem? = null
        // refundState must be 1, 2 or 3. Any other value leaves status null, and the !! further
        // down throws.
        when (refundState) {
            // Success: four outcome rows, the only case that fills status2; the top row takes its
            // date from completeTime.
            3 -> {
                status = RefundStatusItem()
                status.icon = ArmsUtils.getDrawablebyResource(mContext, R.drawable.ic_status_4)
                status.title = getString(R.string.refund_detail_success)
                status.titleColor = Color.parseColor("#171717")
                item.completeTime?.let {
                    status.date = TimeUtils.string2Date(it)
                }

                status2 = RefundStatusItem()
                status2.icon = ArmsUtils.getDrawablebyResource(mContext, R.drawable.ic_status_2)
                status2.message = getString(R.string.refund_detail_success_message)
                item.submitTime?.let {
                    status2.date = TimeUtils.string2Date(it)
                }

                status3 = RefundStatusItem()
                status3.icon = ArmsUtils.getDrawablebyResource(mContext, R.drawable.ic_status_3)
                status3.title = getString(R.string.refund_detail_confirm)
                status3.titleColor = Color.parseColor("#171717")
                item.submitTime?.let {
                    status3.date = TimeUtils.string2Date(it)
                }

                status4 = RefundStatusItem()
                status4.icon = ArmsUtils.getDrawablebyResource(mContext, R.drawable.ic_status_1)
                status4.message = getString(R.string.refund_detail_confirm_info)
                item.submitTime?.let {
                    status4.date = TimeUtils.string2Date(it)
                }
            }
            // Failure: three outcome rows, with no status2. completeTime is passed in without a
            // null check.
            2 -> {
                status = RefundStatusItem()
                status.icon = ArmsUtils.getDrawablebyResource(mContext, R.drawable.ic_status_4)
                status.title = getString(R.string.refund_detail_fail)
                status.titleColor = Color.parseColor("#171717")
                status.date = TimeUtils.string2Date(item.completeTime)

                status3 = RefundStatusItem()
                status3.icon = ArmsUtils.getDrawablebyResource(mContext, R.drawable.ic_status_3)
                status3.title = getString(R.string.refund_detail_confirm)
                status3.titleColor = Color.parseColor("#171717")
                item.submitTime?.let {
                    status3.date = TimeUtils.string2Date(it)
                }

                status4 = RefundStatusItem()
                status4.icon = ArmsUtils.getDrawablebyResource(mContext, R.drawable.ic_status_1)
                status4.message = getString(R.string.refund_detail_confirm_info)
                item.submitTime?.let {
                    status4.date = TimeUtils.string2Date(it)
                }
            }
            // Still applying: the success row appears with a grey #C5C5C5 title and no date, so
            // the adapter hides its date and time.
            1 -> {
                status = RefundStatusItem()
                status.icon = ArmsUtils.getDrawablebyResource(mContext, R.drawable.ic_status_3)
                status.title = getString(R.string.refund_detail_success)
                status.titleColor = Color.parseColor("#C5C5C5")

                status3 = RefundStatusItem()
                status3.icon = ArmsUtils.getDrawablebyResource(mContext, R.drawable.ic_status_4)
                status3.title = getString(R.string.refund_detail_confirm)
                status3.titleColor = Color.parseColor("#171717")
                item.submitTime?.let {
                    status3.date = TimeUtils.string2Date(it)
                }

                status4 = RefundStatusItem()
                status4.icon = ArmsUtils.getDrawablebyResource(mContext, R.drawable.ic_status_2)
                status4.message = getString(R.string.refund_detail_confirm_info)
                item.submitTime?.let {
                    status4.date = TimeUtils.string2Date(it)
                }
            }
        }

        // The shared rows follow. If submitTime is null their date stays null, and the adapter
        // hides the date and time views.
        val status5 = RefundStatusItem()
        status5.icon = ArmsUtils.getDrawablebyResource(mContext, R.drawable.ic_status_1)
        status5.message = getString(R.string.refund_detail_agent_agree)
        item.submitTime?.let {
            status5.date = TimeUtils.string2Date(it)
        }

        val status7 = RefundStatusItem()
        status7.icon = ArmsUtils.getDrawablebyResource(mContext, R.drawable.ic_status_3)
        status7.title = getString(R.string.refund_detail_review)
        status7.titleColor = Color.parseColor("#171717")
        item.submitTime?.let {
            status7.date = TimeUtils.string2Date(it)
        }

        val status9 = RefundStatusItem()
        status9.icon = ArmsUtils.getDrawablebyResource(mContext, R.drawable.ic_status_1)
        status9.message = getString(R.string.refund_detail_reviewing)
        item.submitTime?.let {
            status9.date = TimeUtils.string2Date(it)
        }

        val status11 = RefundStatusItem()
        status11.icon = ArmsUtils.getDrawablebyResource(mContext, R.drawable.ic_status_3)
        status11.title = getString(R.string.refund_detail_submit_success)
        status11.titleColor = Color.parseColor("#171717")
        item.submitTime?.let {
            status11.date = TimeUtils.string2Date(it)
        }

        // Row order is outcome, status2 (success only), confirm, confirm info, then the four
        // shared rows. State 3 gives 8 rows; states 1 and 2 give 7.
        statusItems.add(status!!)
        if (refundState == 3) {
            statusItems.add(status2!!)
        }
        statusItems.add(status3!!)
        statusItems.add(status4!!)

        statusItems.add(status5)
        statusItems.add(status7)
        statusItems.add(status9)
        statusItems.add(status11)
    }

    /**
     * Inflates the layout without attaching it; the framework attaches the returned view.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_refund_detail, container, false)
    }


    /**
     * Injects the presenter, with this fragment given to RefundDetailModule.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerRefundDetailComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .refundDetailModule(RefundDetailModule(this))
            .build()
            .inject(this)
    }

    /**
     * Inner class, so convert can read the fragment's refundState and string resources.
     */
    inner class TestAdapter(test: ArrayList<RefundStatusItem>) :
        BaseQuickAdapter<RefundStatusItem, BaseViewHolder>(
            R.layout.refund_status,
            test
        ) {
        /**
         * Kept so convert can spot the last position.
         */
        private val items: ArrayList<RefundStatusItem>
        @SuppressLint("SimpleDateFormat")
        override fun convert(helper: BaseViewHolder, item: RefundStatusItem) {
            val tv1 = helper.getView<TextView>(R.id.tv1)
            val tv2 = helper.getView<TextView>(R.id.tv2)
            val iv = helper.getView<ImageView>(R.id.iv1)
            val msg = helper.getView<TextView>(R.id.msg)
            val title = helper.getView<TextView>(cn.udesk.R.id.title)
            val lineUp = helper.getView<View>(R.id.line_up)
            val lineUp1 = helper.getView<View>(R.id.line_up1)
            val lineDown = helper.getView<View>(R.id.line_down)
            val lineDown1 = helper.getView<View>(R.id.line_down1)
            // Connector lines by position. Row 0 always hides its upper line; its lower line shows
            // only in state 3. Row 1 shows its upper line only in state 3. The last row hides its
            // lower line. With at least 7 rows, the first two branches never meet the last one.
            when (helper.adapterPosition) {
                0 -> {
                    when (refundState) {
                        3 -> {
                            lineUp.visibility = View.INVISIBLE
                            lineDown.visibility = View.VISIBLE
                            lineDown1.visibility = View.VISIBLE
                        }
                        else -> {
                            lineUp.visibility = View.INVISIBLE
                            lineDown.visibility = View.INVISIBLE
                            lineDown1.visibility = View.VISIBLE
                        }
                    }
                }
                1 -> {
                    when (refundState) {
                        3 -> {
                            lineUp1.visibility = View.VISIBLE
                            lineUp.visibility = View.VISIBLE
                            lineDown1.visibility = View.VISIBLE
                        }
                        else -> {
                            lineUp1.visibility = View.VISIBLE
                            lineUp.visibility = View.INVISIBLE
                            lineDown1.visibility = View.VISIBLE
                        }
                    }
                }
                items.size - 1 -> lineDown.visibility = View.INVISIBLE
            }
            // Date and time are formatted with two patterns from string resources. Rows without a
            // date hide both views.
            if (item.date != null) {
                val date = TimeUtils.date2String(item.date, SimpleDateFormat(getString(R.string.mm_dd)))
                val time = TimeUtils.date2String(item.date, SimpleDateFormat(getString(R.string.hhmm)))
                tv1.text = date
                tv2.text = time
            } else {
                tv1.visibility = View.INVISIBLE
                tv2.visibility = View.INVISIBLE
            }
            iv.setImageDrawable(item.icon)

            // An empty message or title is removed with GONE, so each row shows only the parts it
            // has; the title color comes from the row.
            if (item.message.isNullOrEmpty()) {
                msg.visibility = View.GONE
            } else {
                msg.text = item.message
            }
            if (item.title.isNullOrEmpty()) {
                title.visibility = View.GONE
            } else {
                title.text = item.title
                title.setTextColor(item.titleColor)
            }
        }

        /**
         * Stores the same list that was passed to the base adapter.
         */
        init {
            items = test
        }
    }

    companion object {
        /**
         * Puts the id under the same key that initData reads.
         */
        fun newInstance(refundApplyId: String) = RefundDetailFragment().apply {
            arguments = Bundle().apply {
                putString("REFUND_DETAIL_REFUND_APPLY_ID", refundApplyId)
            }
        }
    }
}
