/*
 * Shows the payment screen for a ticket-grab task. The user picks WeChat or Alipay in a
 * single-choice list and taps pay, and the view model requests payment for the task's scramble id.
 * On success, a response with a body is paid through payWithBody; otherwise its fields are wrapped
 * in TicketPayResponse for SDK payment. The screen then opens the result page, posts the
 * clear-task event and finishes. Back press, or confirming the toolbar dialog, also posts that
 * event and opens the grab-ticket screen.
 */
package com.fenvolia.train.pay.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseActivity
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.RobCreateTaskResponse
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isWxInstall
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.track.BaseTrackKeyProvider
import com.fenvolia.train.commonres.widget.track.BaseTrackLookUp
import com.fenvolia.train.commonservice.pay.bean.RobPayBean
import com.fenvolia.train.commonservice.pay.bean.RobPayRequest
import com.fenvolia.train.commonservice.pay.bean.RobPayResultBundle
import com.fenvolia.train.commonservice.ticket.bean.response.TicketPayResponse
import com.fenvolia.train.pay.R
import com.fenvolia.train.pay.adapter.RobPayAdapter
import com.fenvolia.train.pay.app.widget.RobPayConfirmDialog
import com.fenvolia.train.pay.viewmodel.RobPayViewModel

import com.jeremyliao.liveeventbus.LiveEventBus

import java.util.Calendar

import me.hgj.jetpackmvvm.ext.parseState

@Route(path = "/pay/RobPayActivity")
class RobPayActivity : BaseActivity<RobPayViewModel>() {

    /**
     * Pay codes are "2" for WeChat and "1" for Alipay; the list order decides which one index 0
     * preselects.
     */
    private val payWays = arrayListOf(
        RobPayBean(R.drawable.pay_wechat, StringUtils.getString(R.string.pay_wx), "2"),
        RobPayBean(R.drawable.pay_ali, StringUtils.getString(R.string.pay_zfb), "1")
    )

    /**
     * Lazy, so the adapter is built on first use in initView over the same payWays list.
     */
    private val robPayAdapter by lazy { RobPayAdapter(payWays) }

    /**
     * Null until initView builds it; if the list view is not found it stays null, and every later
     * call through it does nothing.
     */
    private var selectionTracker: SelectionTracker<RobPayBean>? = null

    /**
     * Read once from the launching intent's extras; if it is absent, the price views are left
     * untouched and a null scramble id goes to toStrings.
     */
    private val taskResponse: RobCreateTaskResponse? by lazy { intent.extras?.getParcelable("rob_pay_bundle") }

    override fun createObserver() {
        // Each new entry posted by the toolbar back button shows a fresh confirm dialog, whose
        // single-click callback is the returnToTicket lambda set in initView.
        mViewModel.popViewEntry().observe(this) {
            RobPayConfirmDialog(this, it).showPopupView(this).toggle()
        }
        mViewModel.robPayState().observe(this) {
            // Only a success handler is passed. The result screen opens with status 1 right after
            // the pay call starts, without waiting for the pay outcome.
            parseState(it, { response ->
                if (!TextUtils.isEmpty(response?.body)) {
                    // 有body时按body支付
                    mViewModel.payWithBody(this, response?.body.toStrings())
                } else {
                    // SDK支付
                    mViewModel.payWithParams(
                        TicketPayResponse(
                            response?.appId,
                            nonceStr = response?.nonceStr,
                            packageValue = response?.packageValue,
                            partnerId = response?.partnerId,
                            prepayId = response?.prepayId,
                            sign = response?.sign,
                            timeStamp = response?.timeStamp
                        )
                    )
                }
                "/pay/RobPayResultActivity".navigation(
                    this,
                    bundleOf(
                        "rob_pay_result_bundle" to RobPayResultBundle(
                            1,
                            taskResponse?.scrambleId.toStrings()
                        )
                    )
                )
                // Other screens listening on this key clear the grab task, then finish closes this
                // one.
                LiveEventBus.get<Boolean>("event_rob_pay_clear_task").post(true)
                finish()
            })
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, this still posts the clear-task event and opens the
        // grab-ticket screen.
        returnToTicket()
    }

    /**
     * Shared by back press and the dialog confirm; order is post event, navigate, finish.
     */
    private fun returnToTicket() {
        LiveEventBus.get<Boolean>("event_rob_pay_clear_task").post(true)
        "/rob/RobTicketActivity".navigation(this)
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar back button does not leave directly; it sets popViewEntry so the observer
        // shows the confirm dialog first.
        initBlack(
            findViewById<Toolbar>(R.id.public_toolbar),
            ToolbarBlack(
                title = getString(R.string.pay_zfxq),
                titleColor = R.color.white,
                backOnClickListener = {
                    mViewModel.popViewEntry().value = BasePopViewEntry(
                        singleClickListener = { returnToTicket() }
                    )
                }
            )
        )
        selectionTracker =
            findViewById<RecyclerView>(R.id.rv_rob_pay_way)?.let { recyclerView ->
                recyclerView.setHasFixedSize(true)
                recyclerView.adapter = robPayAdapter
                // The id includes the current time in millis, so each build gets a distinct
                // selection id; only one item can be selected at a time, and selections are stored
                // as Parcelable RobPayBean keys.
                SelectionTracker.Builder<RobPayBean>(
                    "items-selection${Calendar.getInstance().timeInMillis}",
                    recyclerView,
                    BaseTrackKeyProvider(robPayAdapter),
                    BaseTrackLookUp(recyclerView),
                    StorageStrategy.createParcelableStorage(RobPayBean::class.java)
                ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything())
                    .build()
                    .also { tracker -> robPayAdapter.mSelectionTracker = tracker }
            }
        // Preselects the first pay way, WeChat by payWays order, so a selection exists before the
        // first tap.
        selectionTracker?.select(robPayAdapter.data[0])

        findViewById<TextView>(R.id.tv_rob_pay_go)?.onClick {
            // Falls back to "2", WeChat, when nothing is selected.
            val payType = selectionTracker?.selection?.firstOrNull()?.payType ?: "2"
            // 微信支付，没有微信App
            if (payType == "2" && !isWxInstall("WX_APP_ID")) {
                // Example: with WeChat chosen and WeChat not installed, only this message shows
                // and no pay request is sent.
                showMessage(getString(R.string.pay_hwazwx))
                return@onClick
            }
            // Starts the pay request; its result comes back through robPayState in createObserver.
            mViewModel.robPay(taskResponse?.scrambleId.toStrings(), RobPayRequest(payType))
        }

        // 价格
        taskResponse?.let {
            // The amount is shown with two decimals, e.g. 12.5 shows as 12.50, after a smaller
            // currency sign.
            SpanUtils.with(findViewById<TextView>(R.id.tv_rob_pay_price))
                .append(getString(R.string.rmb))
                .setFontSize(17, true)
                .append("${it.totalAmount?.setScale(2)}")
                .setFontSize(32, true)
                .create()
            // Same amount again, with font sizes 12 and 20 instead of 17 and 32.
            SpanUtils.with(findViewById<TextView>(R.id.tv_rob_pay_b_price))
                .append(getString(R.string.rmb))
                .setFontSize(12, true)
                .append("${it.totalAmount?.setScale(2)}")
                .setFontSize(20, true)
                .create()
        }
    }

    override fun layoutId(): Int = R.layout.pay_activity_rob
}
