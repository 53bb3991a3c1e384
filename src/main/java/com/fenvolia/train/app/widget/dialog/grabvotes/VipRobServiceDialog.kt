/*
 * Shows a bottom popup that offers a paid acceleration package with its struck-through original
 * price, current price, optional description and a list of feature entries, and lets the user
 * apply grab-ticket cards against it. All setup happens in onCreate, which computes how many cards
 * apply and the amount they cover. It stores the card count and amount in fields that the checkbox
 * listener reads for display. The confirm row's callback then receives whether cards are in use
 * and the count. Choosing the interests link runs its callback and then dismisses the popup.
 */
package com.fenvolia.train.app.widget.dialog.grabvotes

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.app.entity.grabvotes.RobInterests
import com.fenvolia.train.app.entity.response.AcceleratePackageResponse
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.mvp.ui.adapter.grabvotes.VipRobServiceInfoAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.core.BottomPopupView

import java.math.BigDecimal

/**
 * Both callbacks are optional; when either is null, tapping its view does nothing besides any
 * dismissal tied to it.
 */
class VipRobServiceDialog(
    context: Context,
    private val acceleratePackageResponse: AcceleratePackageResponse,
    private val robInterests: RobInterests,
    private var onConfirmClick: ((used: Boolean, size: Int) -> Unit)? = null,
    private var interestClick: (() -> Unit)? = null
) : BottomPopupView(
    context
) {
    override fun getImplLayoutId(): Int = R.layout.dialog_bottom_rob_vip_service

    /**
     * Created on first use when the RecyclerView is bound at the end of onCreate; a null content
     * list from the response falls back to an empty list.
     */
    private val adapter by lazy {
        VipRobServiceInfoAdapter(
            acceleratePackageResponse.popUpAdsContentArr ?: arrayListOf()
        )
    }

    /**
     * Set only by the checkbox listener, so it stays false unless the user ticks the card box.
     */
    private var isUse = false
    private var size = 0
    private var price: BigDecimal? = BigDecimal.ZERO

    override fun onCreate() {
        super.onCreate()
        // Resets the shared card state so the card starts unselected before size and price are
        // recomputed below.
        size = 0
        price = BigDecimal.ZERO
        isUse = false
        findViewById<TextView>(R.id.tv_vip_rob_info_top).text =
            acceleratePackageResponse.adsTitle ?: ""
        SpanUtils.with(findViewById<TextView>(R.id.tv_vip_rob_info_old_people_price)).apply {
            // The original amount is drawn with strikethrough so it reads as the pre-discount
            // price beside the current amount.
            append("¥${acceleratePackageResponse.originalAmount.formatDecimalPlain()}${acceleratePackageResponse.unitDesc}")
            setStrikethrough()
            create()
        }
        (findViewById<View>(R.id.tv_vip_rob_info_people_price) as TextView)
            .also { span ->
                span.text =
                    "¥${acceleratePackageResponse.currentAmount.formatDecimalPlain()}${acceleratePackageResponse.unitDesc}"
            }
        SpanUtils.with(findViewById<TextView>(R.id.tv_vip_rob_title)).apply {
            append("使用")
            append("极速抢票服务").setForegroundColor(Color.parseColor("#528ECE"))
            append("，享受最高抢票概率")
            create()
        }
        val used = findViewById<TextView>(R.id.tv_vip_rob_info_used)
        // A null or empty description hides the line entirely instead of showing blank space.
        if (acceleratePackageResponse.description.isNullOrEmpty()) {
            used.visibility = View.GONE
        } else {
            used.text = acceleratePackageResponse.description
            used.visibility = View.VISIBLE
        }
        // The close icon and the secondary button both dismiss without invoking either callback.
        findViewById<ImageView>(R.id.iv_vip_rob_service_cancel).setOnClickListener {
            smartDismiss()
        }
        findViewById<Button>(R.id.btn_vip_rob_service_thick).setOnClickListener {
            smartDismiss()
        }
        findViewById<LinearLayout>(R.id.ll_vip_rob_service_start).setSafeOnClick {
            // Reports 0 cards whenever the box is unticked, so the caller never gets a nonzero
            // count for unused cards.
            onConfirmClick?.invoke(isUse, if (isUse) size else 0)
        }
        val tVFunction = findViewById<TextView>(R.id.tv_rights_interests_function)
        val rightsInterestUn = findViewById<ConstraintLayout>(R.id.cl_rights_interests_un)
        tVFunction.setOnClickListener {
            interestClick?.invoke()
            dismiss()
        }

        // When isShow is true, the interests link replaces the card row. Otherwise the card row is
        // hidden only when robCardSize is exactly 0, so a null count still shows it.
        if (robInterests.isShow == true) {
            tVFunction.visibility = View.VISIBLE
            rightsInterestUn.visibility = View.GONE
        } else {
            tVFunction.visibility = View.GONE
            if (robInterests.robCardSize == 0) {
                rightsInterestUn.visibility = View.GONE
            } else {
                rightsInterestUn.visibility = View.VISIBLE
            }
        }
        // use at most one card per passenger
        size = if ((robInterests.userSize ?: 0) >= (robInterests.robCardSize ?: 0)) {
            // With nulls taken as 0, this is the smaller of passengers and cards. For example,
            // userSize 3 with robCardSize 2 gives 2, and userSize 1 with robCardSize 4 gives 1.
            robInterests.robCardSize ?: 0
        } else {
            robInterests.userSize ?: 0
        }
        // The amount covered is the current price per unit times the card count. For example, 9.9
        // with size 2 gives 19.8. A null currentAmount leaves price null.
        price = acceleratePackageResponse.currentAmount?.multiply(BigDecimal(size))
        val tVInterest = findViewById<TextView>(R.id.tv_rights_interests_un)
        SpanUtils.with(tVInterest).apply {
            append("您有")
            append("${robInterests?.robCardSize ?: 0}").setBold()
            append("张春运专享“牛”转乾坤抢票卡待使用")
            create()
        }
        val divideIcon = findViewById<ImageView>(R.id.iv_rights_interests_un)
        val selectInfo = findViewById<TextView>(R.id.tv_rights_interests_select)
        findViewById<CheckBox>(R.id.cb_rights_interests_un)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                isUse = isChecked
                // Ticking swaps in the selected icon, green text and a summary line that uses the
                // size and price fixed in onCreate. Toggling never recomputes them.
                if (isChecked) {
                    ResourceUtils.getDrawable(R.drawable.rights_interests_select).apply {
                        setBounds(0, 0, SizeUtils.dp2px(16F), SizeUtils.dp2px(16F))
                        tVInterest.setCompoundDrawablePadding(SizeUtils.dp2px(4F))
                        tVInterest.setCompoundDrawables(this, null, null, null)
                        tVInterest.text = "春运专享“牛”转乾坤抢票卡已生效,抢票概率更高"
                        tVInterest.setTextColor(Color.parseColor("#15B88E"))
                        buttonView.setBackgroundResource(R.drawable.shape_rob_interests_select)
                        divideIcon.visibility = View.GONE
                        selectInfo.visibility = View.VISIBLE
                        SpanUtils.with(selectInfo).apply {
                            append("当前订单有")
                            append("${robInterests.userSize}")
                            append("位乘客，已使用")
                            append("${size}张").setForegroundColor(Color.parseColor("#FA5740"))
                            append("抢票卡，共减免")
                            append("￥${price.formatDecimalPlain()}")
                                .setForegroundColor(Color.parseColor("#FA5740"))
                            create()
                        }
                    }
                } else {
                    // Unticking restores the icon, the original card-count text and its colour,
                    // and hides the summary line.
                    ResourceUtils.getDrawable(R.drawable.rights_interests_un).apply {
                        setBounds(0, 0, SizeUtils.dp2px(16F), SizeUtils.dp2px(16F))
                        tVInterest.setCompoundDrawablePadding(SizeUtils.dp2px(4F))
                        tVInterest.setCompoundDrawables(this, null, null, null)
                        SpanUtils.with(tVInterest).apply {
                            append("您有")
                            append("${robInterests?.robCardSize ?: 0}").setBold()
                            append("张春运专享“牛”转乾坤抢票卡待使用")
                            create()
                        }
                        tVInterest.setTextColor(Color.parseColor("#FA5740"))
                        buttonView.setBackgroundResource(R.drawable.shape_rob_interests_un)
                        divideIcon.visibility = View.GONE
                        selectInfo.visibility = View.GONE
                    }
                }
            }
        findViewById<RecyclerView>(R.id.rv_vip_rob_info).apply {
            // Binding the adapter here triggers the lazy adapter creation.
            ArmsUtils.configRecyclerView(this, LinearLayoutManager(this@VipRobServiceDialog.context))
            adapter = this@VipRobServiceDialog.adapter
        }
    }
}
