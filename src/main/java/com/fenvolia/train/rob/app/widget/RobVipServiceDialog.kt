/*
 * Builds a bottom popup that offers an acceleration package: a struck-through original price, the
 * current price, an optional description, an ad title and list, and an option to spend member
 * vouchers. Everything is wired once in onCreate from the entry. The close icon and one button
 * dismiss the popup. The start row passes the user's choice to entry.onConfirmClick. A checkbox
 * toggles isUse and redraws the voucher label. size is worked out from userSize and
 * voucherMemberSize before the checkbox listener is attached. The listener and the confirm click
 * read isUse and size whenever they fire.
 */
package com.fenvolia.train.rob.app.widget

import android.text.TextUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.commonservice.rob.bean.RobVipServiceEntry
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.adapter.VipRobServiceInfoAdapter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import java.math.BigDecimal

class RobVipServiceDialog(private val entry: RobVipServiceEntry) :
    BaseBottomPopupView(entry.context) {

	override fun getImplLayoutId(): Int {
		return R.layout.rob_diaolg_rob_vip_service
	}

	/**
	 * Number of vouchers to apply; stays 0 until onCreate computes it from the entry.
	 */
	private var size = 0
	private var isUse = false
	/**
	 * Built lazily on first access; a missing package or ad list gives an empty list, so the
	 * RecyclerView shows no rows.
	 */
	private val adapter: VipRobServiceInfoAdapter by lazy {
		VipRobServiceInfoAdapter(entry.acceleratePackage?.popUpAdsContentArr ?: arrayListOf())
	}

	override fun onCreate() {
		super.onCreate()
		SpanUtils.with(findViewById<TextView>(R.id.tv_vsd_title))
			.append(context.getString(R.string.rob_sy))
			.append(context.getString(R.string.rob_jsqprw))
			.setForegroundColor(getColor(R.color.rob_528ECE))
			.append(context.getString(R.string.rob_qpgl)).create()

		findViewById<ImageView>(R.id.iv_vsd_cancel).onClick {
			dismiss()
		}

		findViewById<Button>(R.id.btn_vsd_service_thick).onClick {
			dismiss()
		}

		SpanUtils.with(findViewById<TextView>(R.id.tv_vsd_old_people_price))
			.append(
				StringUtils.getString(R.string.rmb) + showNoZeroString(entry.acceleratePackage?.originalAmount) + entry.acceleratePackage?.unitDesc
			)
			.setStrikethrough()
			.create()
		findViewById<TextView>(R.id.tv_vsd_people_price).text =
			StringUtils.getString(R.string.rmb) + showNoZeroString(entry.acceleratePackage?.currentAmount) + entry.acceleratePackage?.unitDesc
		findViewById<TextView>(R.id.tv_vsd_used).apply {
			// Both a null and an empty description hide the view instead of showing blank text.
			if (entry.acceleratePackage?.description.isNullOrEmpty()) {
				this.gone()
			} else {
				this.text(entry.acceleratePackage?.description
				)
				this.visible()
			}
		}
		findViewById<TextView>(R.id.tv_vsd_info_top).apply {
			this.text(entry.acceleratePackage?.adsTitle ?: "")
		}
		findViewById<RecyclerView>(R.id.rv_vsd_info).apply {
			adapter = this@RobVipServiceDialog.adapter
		}
		val rightsInterestsTextView = findViewById<TextView>(R.id.tv_rsd_rights_interests_function)
		val rightsInterestsLayoutUn = findViewById<ConstraintLayout>(R.id.cl_rsd_rights_interests_un)
		rightsInterestsTextView.onClick {
			entry.interestClick?.invoke()
		}
		findViewById<LinearLayout>(R.id.ll_vsd_start).onClick {
			// The count is sent only when the box is checked. With size 2 the callback gets (true,
			// 2) when checked and (false, 0) when unchecked.
			entry.onConfirmClick?.invoke(isUse, if (isUse) size else 0)
			smartDismiss()
		}

		// A non-empty newestUrl shows the rights link and hides the voucher row, whatever the
		// voucher count. Otherwise the voucher row appears only when voucherMemberSize is neither
		// null nor 0.
		entry.apply {
			if (!TextUtils.isEmpty(newestUrl)) {
				rightsInterestsTextView.visible()
				rightsInterestsLayoutUn.gone()
			} else {
				rightsInterestsTextView.gone()
				when(voucherMemberSize) {
					0 -> {
						rightsInterestsLayoutUn.gone()
					}
					null -> {
						rightsInterestsLayoutUn.gone()
					}
					else -> {
						rightsInterestsLayoutUn.visible()
					}
				}
			}

			// Number of cards used: the smaller of passenger count and available cards
			if ((userSize ?: 0) >= (voucherMemberSize ?: 0)) {
				// Example: userSize 3 and voucherMemberSize 2 give size 2. A null userSize counts
				// as 0, so size becomes 0.
				size = voucherMemberSize ?: 0
			} else {
				size = userSize ?: 0
			}
		}

		// Discount is the current price times size, for example 9.9 × 2 = 19.8. It is null when
		// the package or its current amount is null. It is computed once, so later checkbox
		// toggles reuse this value.
		val privilege =
			entry.acceleratePackage?.currentAmount?.multiply(BigDecimal(size))
		val textView = findViewById<TextView>(R.id.tv_rsd_rights_interests_un)
		// Unchecked label text; the else branch below rebuilds the same text so unchecking
		// restores it.
		val textViewSpan = SpanUtils.with(textView)
			.append(context.getString(R.string.rob_ny))
		textViewSpan.append((entry.voucherMemberSize ?: 0).toString())
			.setUnderline()
			.append(context.getString(R.string.rob_qpkdsy))
			.create()
		val vipRightsIcon = findViewById<ImageView>(R.id.iv_rsd_rights_interests_un)
		val vipRightsBackground = findViewById<TextView>(R.id.tv_rsd_rights_interests_select)
		// Each toggle replaces the label's icon, text and colour and the checkbox background.
		// Checking hides the icon and shows the savings summary. Unchecking hides both.
		findViewById<CheckBox>(R.id.cb_rsd_rights_interests_un).setOnCheckedChangeListener { button, isChecked ->
			isUse = isChecked
			if (isChecked) {
				val drawable = ResourceUtils.getDrawable(R.drawable.rob_rights_interests_select)
				// Bounds must be set because setCompoundDrawables draws using the drawable's own
				// bounds, unlike the intrinsic-bounds variant.
				drawable.setBounds(0, 0, SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))
				textView.compoundDrawablePadding = SizeUtils.dp2px(4f)
				textView.setCompoundDrawables(drawable, null, null, null)
				textView.text = context.getString(R.string.rob_ysxglgg)
				textView.setTextColor(getColor(R.color.rob_15B88E))
				button.setBackgroundResource(R.drawable.rob_shape_rob_interests_select)
				vipRightsIcon.gone()
				vipRightsBackground.visible()
				// The summary shows the passenger count, the vouchers used (size) and the total
				// discount (privilege), with the last two coloured.
				SpanUtils.with(vipRightsBackground)
					.append("当前订单有")
					.append(entry.userSize.toString())
					.append("位乘客，已使用")
					.append("$size" + "张")
					.setForegroundColor(getColor(R.color.rob_FA5740))
					.append("抢票卡，共减免")
					.append("￥" + showNoZeroString(privilege))
					.setForegroundColor(getColor(R.color.rob_FA5740))
					.create()
			} else {
				val drawable = ResourceUtils.getDrawable(R.drawable.rob_rights_interests_un)
				drawable.setBounds(0, 0, SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))
				textView.compoundDrawablePadding = SizeUtils.dp2px(4f)
				textView.setCompoundDrawables(drawable, null, null, null)
				SpanUtils.with(textView)
					.append(context.getString(R.string.rob_ny))
					.append("${entry.voucherMemberSize ?: 0}")
					.setUnderline()
					.append(StringUtils.getString(R.string.rob_qpkdsy))
					.create()
				// The colour is set after the span is created so the whole label text takes it.
				textView.setTextColor(getColor(R.color.rob_FA5740))
				button.setBackgroundResource(R.drawable.rob_shape_rob_interests_un)
				vipRightsIcon.gone()
				vipRightsBackground.gone()
			}
		}
	}
}
