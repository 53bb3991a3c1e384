/*
 * Builds a two-tab screen whose pages are the all-orders list and the refund/after-sales list,
 * with a MagicIndicator tab strip above a ViewPager. Both the pager adapter and the navigator
 * adapter take their tab count from tabTitles, and ViewPagerHelper.bind keeps the strip and the
 * pager in step. initData sets the title, builds the pager and indicator, then binds the back
 * button. Every view lookup goes through view?, so these steps need the inflated layout. Dagger
 * injects the presenter through setupFragmentComponent.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.contract.mvp.MyCommodityMainView
import com.fenvolia.train.di.component.DaggerMyCommodityMainComponent
import com.fenvolia.train.di.module.MyCommodityMainModule
import com.fenvolia.train.mvp.presenter.MyCommodityMainPresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import io.reactivex.functions.Consumer
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MyCommodityMainFragment: BaseFragment<MyCommodityMainPresenter>(), MyCommodityMainView {

    /**
     * Assigned in setupPagerAndIndicator; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Order must match ViewPagerAdapter.getItem: index 0 is all orders, any other index is
     * refund/after-sales.
     */
    private val tabTitles = arrayOf("全部订单","退款/售后")

    /**
     * 加载布局
     */
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_my_commodity_main, container, false)

    /**
     * 初始化
     */
    override fun initData(savedInstanceState: Bundle?) {
        setupTitleBar()
        bindBackButton()
    }

    /**
     * 初始化 titleBar
     */
    private fun setupTitleBar() {
        view?.findViewById<TextView>(R.id.titleBar)?.text = "我的商品"
        // Pager setup is chained here, so it runs before bindBackButton.
        setupPagerAndIndicator()
    }

    /**
     * 初始化 ViewPager 和 MagicIndicator
     */
    private fun setupPagerAndIndicator() {
        // Uses childFragmentManager so the page fragments are nested under this fragment and
        // follow its lifecycle.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        view?.findViewById<ViewPager>(R.id.vp_my_commodity_main)?.adapter = viewPagerAdapter

        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size

            override fun getIndicator(context: Context?): IPagerIndicator? =
                LinePagerIndicator(mContext).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = SizeUtils.dp2px(27f).toFloat()
                    lineHeight = SizeUtils.dp2px(3f).toFloat()
                    roundRadius = SizeUtils.dp2px(2f).toFloat()
                    setColors(Color.parseColor("#007AFF"))
                }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                // The title colour moves between normalColor and selectedColor as the selected
                // page changes.
                return ColorTransitionPagerTitleView(mContext).apply {
                    normalColor = Color.parseColor("#171717")
                    selectedColor = Color.parseColor("#007AFF")
                    text = tabTitles[index]
                    textSize = 14f
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    // Each title is half of ScreenUtils.getAppScreenWidth() wide; with two tabs they split it evenly.
                    width = ScreenUtils.getAppScreenWidth()/2
                    // A tap only changes the pager's current item; the bind call below then moves
                    // the indicator to match.
                    setOnClickListener {
                        view?.findViewById<ViewPager>(R.id.vp_my_commodity_main)?.currentItem = index
                    }
                }
            }

            // Returns the same value the titles use as their width, so both tabs get equal weight;
            // on a 1080 px app width each gets 540, and a 1081 px width also gives 540 after
            // integer division.
            override fun getTitleWeight(context: Context?, index: Int): Float = (ScreenUtils.getAppScreenWidth()/2).toFloat()
        }
        view?.findViewById<MagicIndicator>(R.id.magic_my_commodity_main)?.navigator = commonNavigator
        // Without this bind, swiping the pager would leave the indicator on the old tab.
        ViewPagerHelper.bind(view?.findViewById(R.id.magic_my_commodity_main),view?.findViewById(R.id.vp_my_commodity_main))
    }

    /**
     * 绑定点击事件
     */
    private fun bindBackButton() {
        val button = view?.findViewById<Button>(R.id.btn_back)
        // The click subscription goes to addDisposable instead of being kept here; each click
        // calls pop().
        addDisposable(button!!.clicks().subscribe(Consumer { pop() }))
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and the
     * others stop at STARTED.
     */
    inner class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = tabTitles.size

        /**
         * Any position other than 0 falls to the refund/after-sales page, and each call builds a
         * new instance.
         */
        override fun getItem(position: Int): Fragment =
            when(position) {
                0 -> AllOrderFragment.newInstance()
                else -> AllRefundSalesFragment.newInstance()
            }
    }

    /**
     * 将 Intent 发送给 Activity
     */
    override fun launchActivity(intent: Intent) = ArmsUtils.startActivity(intent)

    /**
     * 设置数据
     */
    override fun setData(data: Any?) {

    }

    /**
     * 依赖注入
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the component with a module wrapping this view, then injects this fragment's
        // dependencies.
        DaggerMyCommodityMainComponent.builder()
            .appComponent(appComponent)
            .myCommodityMainModule(MyCommodityMainModule(this))
            .build()
            .inject(this)
    }

    /**
     * 结束自己
     */
    override fun killMyself() {

    }

    companion object {
        /**
         * Takes no arguments, because the tab pages need no input from the caller.
         */
        fun create(): MyCommodityMainFragment = MyCommodityMainFragment()
    }
}
