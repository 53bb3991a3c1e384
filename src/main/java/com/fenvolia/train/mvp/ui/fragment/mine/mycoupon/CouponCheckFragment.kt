/*
 * Shows a coupon picker with an available-coupons tab and an unavailable-coupons tab, and returns
 * the chosen coupon to the fragment that opened it. newInstance packs the request, a coupon id and
 * a type into the arguments. onLazyInitView reads them back, shows the empty summary and asks the
 * presenter to check coupons. showCoupons receives the response, flags the coupon whose id matches
 * couponId, puts the counts into the tab titles, and only then builds the pager and the indicator.
 * selectCoupon updates the summary, and the confirm button hands back the choice under
 * "ADDRESS_SELECT" before popping.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycoupon

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.request.QueryCouponRequest
import com.fenvolia.train.app.entity.response.CanUse
import com.fenvolia.train.app.entity.response.CantUse
import com.fenvolia.train.app.entity.response.QueryCouponResponse
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.train.di.component.DaggerCouponCheckComponent
import com.fenvolia.train.di.module.CouponCheckModule
import com.fenvolia.train.mvp.contract.CouponCheckContract.CouponCheckView
import com.fenvolia.train.mvp.presenter.CouponCheckPresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import java.math.BigDecimal
import kotlinx.android.synthetic.main.fragment_coupon_check.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 优惠券选择
 */
class CouponCheckFragment : BaseFragment<CouponCheckPresenter>(), CouponCheckView {


    /**
     * Read from the "bean" argument and passed unchanged to checkCoupon; as a lateinit, any access
     * before onLazyInitView throws.
     */
    private lateinit var queryCouponRequest: QueryCouponRequest
    /**
     * Compared with each available coupon's id in showCoupons to set maxDiscountFlag.
     */
    private var couponId = ""
    /**
     * Comes from the "type" argument and is handed to every page fragment; it can be read from
     * outside but set only here.
     */
    var type = 0
        private set
    private lateinit var commonNavigator: CommonNavigator
    /**
     * Index 0 is the available tab and index 1 the unavailable tab, and both adapters rely on this
     * order; showCoupons swaps in labels with counts, such as "可用优惠券(3)".
     */
    private var tabTitles = arrayListOf("可用优惠券", "不可用优惠券")

    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Assigned only in showCoupons; the pager adapter reads cantUse from it, which is why
     * setupTabs runs after that assignment.
     */
    private lateinit var data: QueryCouponResponse
    /**
     * The list that selectCoupon positions index into; showCoupons replaces it with the response's
     * canUse list.
     */
    private var availableCoupons = arrayListOf<CanUse>()
    /**
     * Null means nothing is chosen; the confirm handler replaces null with a zero-amount coupon.
     */
    private var selectedCoupon: CanUse? = null

    override fun setData(data: Any?) {

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_coupon_check, container, false)
        return view
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The keys must match those written in newInstance; a missing request or coupon id throws
        // through the !! operator.
        queryCouponRequest = arguments?.getParcelable("bean")!!
        couponId = arguments?.getString("couponId")!!
        type = arguments?.getInt("type")!!
        // Starts in the same no-selection state that selectCoupon(-1) restores, except that the
        // button text is left as it is.
        tv_coupon_check_msg.text = getString(R.string.coupon_check_zero)
        tv_coupon_check_price.text = getString(R.string.coupon_check_zero_price)
        // The pager is wrapped for load-state display until showCoupons calls showSuccess.
        bindLoadSir(vp_coupon_check)
        // The response arrives through showCoupons; the tabs and pager stay unbuilt until then.
        mPresenter?.checkCoupon(queryCouponRequest)
        bindClickListeners()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCouponCheckComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .couponCheckModule(CouponCheckModule(this))
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun showLoading(active: Boolean) = showInitialLoading()

    override fun showMessage(message: String) = ArmsUtils.snackbarText(message)

    override fun killMyself() {

    }

    inner class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = tabTitles.size

        /**
         * Both pages get the same lists and type and differ only in the leading 0 or 1, which
         * matches the tab position.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> CouponsAvailableFragment.newInstance(
                    0, availableCoupons, data.cantUse as ArrayList<CantUse>,type
                )
                else -> CouponsAvailableFragment.newInstance(
                    1, availableCoupons, data.cantUse as ArrayList<CantUse>,type
                )
            }
        }
    }

    /**
     * Example: 3 usable and 2 unusable coupons give the titles "可用优惠券(3)" and "不可用优惠券(2)". A null
     * response or a null list throws through the !! operator. Only a coupon whose id equals
     * couponId gets maxDiscountFlag set to true; every other coupon is set to false.
     */
    override fun showCoupons(couponData: QueryCouponResponse?) {
        loadService?.showSuccess()
        this.data = couponData!!
        val canUse = data.canUse?.size!!
        val cantUse = data.cantUse?.size!!
        availableCoupons = data.canUse as ArrayList<CanUse>
        availableCoupons.forEach {
            it.maxDiscountFlag = it.id.equals(couponId)
        }
        tabTitles = arrayListOf(
            "可用优惠券" + "($canUse)",
            "不可用优惠券" + "($cantUse)"
        )
        setupTabs()
    }

    /**
     * Builds a new adapter and navigator on each call, so the titles and pages reflect the latest
     * tabTitles and data.
     */
    private fun setupTabs() {
        titleBar.text = getString(R.string.coupon_check)
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        vp_coupon_check?.adapter=viewPagerAdapter
        // 初始化指示器
        commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(mContext)
                // MODE_EXACTLY draws the line at the given lineWidth, 27dp, rather than at the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = SizeUtils.dp2px(27F).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(3F).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(2F).toFloat()
                indicator.setColors(Color.parseColor("#007AFF"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = ColorTransitionPagerTitleView(mContext)
                commonPagerTitleView.normalColor = Color.parseColor("#171717")
                commonPagerTitleView.selectedColor = Color.parseColor("#007AFF")
                commonPagerTitleView.text = tabTitles[index]
                commonPagerTitleView.textSize = 14f
                commonPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Each title is given half of ScreenUtils.getAppScreenWidth(), matching the weight returned below for the
                // two tabs.
                commonPagerTitleView.width = ScreenUtils.getAppScreenWidth() / 2
                // Tapping a title moves the pager; the binding below keeps the indicator in step
                // when the user swipes.
                commonPagerTitleView.setOnClickListener {
                    vp_coupon_check?.currentItem = index
                }
                return commonPagerTitleView
            }

            // Both tabs return the same weight, so the navigator splits the width evenly between
            // them.
            override fun getTitleWeight(context: Context, index: Int): Float {
                return (ScreenUtils.getAppScreenWidth() / 2).toFloat()
            }
        }
        magic_coupon_check?.navigator = commonNavigator
        // Bound after the navigator is attached, so that page changes reach the navigator that was
        // just created.
        ViewPagerHelper.bind(magic_coupon_check, vp_coupon_check)
    }

    /**
     * 选中可用优惠券，position 为 -1 时取消选择
     */
    @SuppressLint("SetTextI18n")
    fun selectCoupon(position: Int) {
        // Any position other than -1 must lie within availableCoupons. Example: position 2 selects
        // the third usable coupon and shows "¥" followed by its actualDiscountAmount, formatted by
        // formatDecimalPlain.
        if (position != -1) {
            selectedCoupon = availableCoupons[position]
            tv_coupon_check_msg.text = getString(R.string.coupon_check_one)
            tv_coupon_check_price.text = "¥${selectedCoupon?.actualDiscountAmount.formatDecimalPlain()}"
            btn_check_coupon.text = getString(R.string.coupon_confirm_use)
        } else {
            // Clearing restores the zero texts and the plain confirm label.
            selectedCoupon = null
            tv_coupon_check_msg.text = getString(R.string.coupon_check_zero)
            tv_coupon_check_price.text = getString(R.string.coupon_check_zero_price)
            btn_check_coupon.text = getString(R.string.coupon_confirm)
        }
    }

    private fun bindClickListeners() {
        // Each subscription goes through addDisposable, and throttleClicks limits repeated taps.
        addDisposable(btn_back.throttleClicks().subscribe {
            pop()
        })
        addDisposable(btn_check_coupon.throttleClicks().subscribe {
            // Confirming with nothing selected still returns RESULT_OK, carrying a CanUse built
            // from BigDecimal.ZERO, so the receiver always gets a parcel under "ADDRESS_SELECT".
            if (selectedCoupon == null) selectedCoupon = CanUse(BigDecimal.ZERO)
            val bundle = Bundle()
            bundle.putParcelable("ADDRESS_SELECT", selectedCoupon)
            setFragmentResult(Activity.RESULT_OK, bundle)
            pop()
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Writes the "bean", "couponId" and "type" arguments that onLazyInitView reads back with
         * the same keys.
         */
        fun newInstance(queryCouponRequest: QueryCouponRequest, couponId: String,type:Int): CouponCheckFragment {
            val fragment = CouponCheckFragment()
            val args = Bundle().apply {
                putParcelable("bean", queryCouponRequest)
                putString("couponId", couponId)
                putInt("type", type)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
