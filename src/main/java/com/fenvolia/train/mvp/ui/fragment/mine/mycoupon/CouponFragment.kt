/*
 * Hosts the coupon screen: a title bar with back and exchange buttons, a three-tab indicator and a
 * ViewPager with one child fragment per tab. The tab strip and pager are only built in
 * onEnterAnimationEnd, so commonNavigator and viewPagerAdapter stay unset until the enter
 * animation finishes. Child pages call back into this fragment in two ways. updateCouponCount
 * rewrites the tab titles with counts. handleCouponDetails routes a tapped coupon by its scope
 * type.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycoupon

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
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clickObservable
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.app.entity.response.CouponResponse
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.contract.ui.CouponView
import com.fenvolia.train.di.component.DaggerCouponComponent
import com.fenvolia.train.di.module.CouponModule2
import com.fenvolia.train.mvp.presenter.CouponPresenter
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.CommodityWebViewFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_coupon.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 *@Description 我的卡券
 */

class CouponFragment : BaseFragment<CouponPresenter>() , CouponView {


    companion object {
        fun newInstance(): CouponFragment = CouponFragment()
    }

    /**
     * Lateinit and assigned in initPagerAndIndicator, so reading it earlier, including from
     * updateCouponCount, throws UninitializedPropertyAccessException.
     */
    lateinit var commonNavigator: CommonNavigator
    /**
     * Holds the last counts applied to the titles, so an equal response arriving again does not
     * rebuild the tab views.
     */
    private var lastResponse:CouponResponse?=null
    private lateinit var viewPagerAdapter:ViewPagerAdapter
    /**
     * Both the navigator adapter and the pager adapter read their counts from this list. It must
     * keep exactly three entries to match the three pages that getItem builds.
     */
    private var titles= arrayListOf("未使用","已使用","已失效")
    override fun setData(data: Any?) {

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_coupon,container,false)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCouponComponent.builder()
            .appComponent(appComponent)
            .couponModule2(CouponModule2(this))
            .build()
            .inject(this)
    }



    override fun killMyself() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Building the UI here rather than in initData delays the child fragments and the tab strip
     * until the transition has ended.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        initTitleAndButtons()
        initPagerAndIndicator()
    }


    /**
     *@Description 初始化标题和导航栏按钮
     */
    private fun initTitleAndButtons() {
        titleBar?.text = getString(R.string.coupon)
        btn_right?.setEndText("兑换", Color.parseColor("#ff171717"))
        // Each click subscription goes through addDisposable, which keeps it alongside the
        // fragment's other disposables. The back button pops this fragment, and the right button
        // pushes the exchange screen.
        addDisposable(btn_back.clickObservable().subscribe {
            pop()
        })
        addDisposable(btn_right.clickObservable().subscribe {
            start(CouponExchangeFragment.newInstance())
        })
    }

    /**
     *@Description 初始化导航栏指示器和内容区域
     */
    private fun initPagerAndIndicator() {
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        vp_coupon?.adapter = viewPagerAdapter
        commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter=object : CommonNavigatorAdapter(){
            override fun getCount(): Int {
                return titles.size
            }

            // A single indicator is shared by all tabs. MODE_EXACTLY draws it at the fixed
            // lineWidth, not the title width.
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator=LinePagerIndicator(mContext)
                indicator.mode=LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth= SizeUtils.dp2px(27f).toFloat()
                indicator.lineHeight= SizeUtils.dp2px(3f).toFloat()
                indicator.roundRadius= SizeUtils.dp2px(2f).toFloat()
                indicator.setColors(Color.parseColor("#007AFF"))
                return indicator
            }

            // Title views are rebuilt from titles[index] whenever notifyDataSetChanged is called.
            // That is how the counts from updateCouponCount appear on screen.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {

                val view=ColorTransitionPagerTitleView(mContext)
                view.normalColor=Color.parseColor("#171717")
                view.selectedColor=Color.parseColor("#007AFF")
                view.text=titles[index]
                view.textSize=14f
                view.typeface=Typeface.defaultFromStyle(Typeface.BOLD)
                // Each title is a third of the screen width, which fits the three tabs across the
                // screen.
                view.width=ScreenUtils.getAppScreenWidth()/3
                // Tapping a title moves the pager. The bind call below then moves the indicator to
                // match.
                view.setOnClickListener {
                    vp_coupon?.currentItem=index
                }
                return view
            }

            // Every index returns the same value, so all tabs get equal weight.
            override fun getTitleWeight(context: Context?, index: Int): Float {
                return (ScreenUtils.getAppScreenWidth()/2).toFloat()
            }
        }
        magic_coupon_list_notice?.navigator=commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so the two stay in
        // sync.
        ViewPagerHelper.bind(magic_coupon_list_notice,vp_coupon)
    }

    fun updateCouponCount(couponResponse: CouponResponse){
        // The comparison uses equals. A response equal to the previous one returns early and
        // leaves the titles untouched.
        if (lastResponse==couponResponse){
            return
        }
        // Builds a new list with each count appended in parentheses. For example, with UNUSED = 3
        // the first title becomes its base text followed by "(3)". The list size stays at three,
        // so the pager count does not change.
        titles= arrayListOf("未使用(${couponResponse.UNUSED})","已使用(${couponResponse.USED})","已失效(${couponResponse.INVALID})")
        commonNavigator.adapter.notifyDataSetChanged()
        lastResponse=couponResponse
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to RESUMED, while
     * neighbouring pages stop at STARTED.
     */
    inner class ViewPagerAdapter constructor(fm:FragmentManager): FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
        override fun getItem(position: Int): Fragment {
            // Position 0 builds the no-used page and position 1 the used page. Every other
            // position falls into else and builds the expired page.
            return when(position){
                0 -> CouponNoUsedFragment.newInstance()
                1 -> CouponUsedFragment.newInstance()
                else -> CouponExpiredFragment.newInstance()
            }
        }

        override fun getCount(): Int {
            return titles.size
        }
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }


    fun handleCouponDetails(couponResponse: CouponDetailsResponse){
        // A null scopeType is treated as 0. Any value other than 0 or 1 matches no branch and does
        // nothing.
        when(couponResponse.scopeType ?: 0){
            0 ->{
                // Opens the mall web page with the coupon's id appended as the couponId query
                // value.
                start(CommodityWebViewFragment.newInstance("/gf-h5-mall/#/coupon?couponId=${couponResponse.couponId}"))
            }
            1 ->{
                // Posts the "event_login_back" message through the event bus instead of
                // navigating.
                EventBusManager.getInstance().post(EventMessage("event_login_back"))
            }
        }
    }
}
