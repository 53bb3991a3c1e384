/*
 * Shows a titled screen that pages through seven ticket notice topics, with a tab strip of titles
 * above a ViewPager. The presenter is injected first, then initView inflates the layout and
 * initData reads the starting tab index and builds the title bar and tabs. ViewPagerAdapter and
 * the CommonNavigator adapter both size themselves from tabTitles, so each title lines up with the
 * fragment at the same position. ViewPagerHelper links the indicator to the pager, so swiping and
 * tapping a tab keep both in step.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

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
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.feature.contract.TicketNoticeContract.View as TicketNoticeView
import com.fenvolia.train.di.component.DaggerTicketNoticeComponent
import com.fenvolia.train.di.module.TicketNoticeModule
import com.fenvolia.train.mvp.presenter.TicketNoticePresenter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import kotlinx.android.synthetic.main.fragment_ticket_notice.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TicketNoticeFragment : BaseFragment<TicketNoticePresenter>(), TicketNoticeView {
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Both adapters take their count from this array, so adding a title adds a page and needs a
     * matching branch in getItem.
     */
    private val tabTitles = arrayOf("取票说明", "改签说明", "退票说明", "电子客票", "儿童票说明", "学生票说明", " 抢票说明 ")
    /**
     * Index of the tab to open first, read from the fragment arguments in initData and applied at
     * the end of setupTabs.
     */
    private var currentId: Int = 0

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, and the
     * rest stop at STARTED. FragmentPagerAdapter keeps created pages attached, so getItem runs
     * only for a position that has no fragment yet.
     */
    inner class ViewPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            // Positions follow tabTitles order; the else branch serves position 6 and would also
            // catch any index beyond it.
            return when (position) {
                0 -> TicketGetInstructionsFragment.newInstance()
                1 -> TicketUpdatExplainFragment.newInstance()
                2 -> RefundTicketFragment.create()
                3 -> TicketElectronicExplainFragment.newInstance()
                4 -> TicketChildrenExplainFragment.newInstance()
                5 -> TikcetStudentExplainFragment.newInstance()
                else -> TikcetGrabbingExplainFragment.newInstance()
            }
        }

        override fun getCount(): Int {
            return tabTitles.size
        }
    }

    /**
     * Builds the Dagger component with this fragment as the contract view, so the presenter can be
     * injected before the view is used.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerTicketNoticeComponent
            .builder()
            .appComponent(appComponent)
            .ticketNoticeModule(TicketNoticeModule(this))
            .build()
            .inject(this)
    }
    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }
    override fun setData(data: Any?) {}
    override fun initData(savedInstanceState: Bundle?) {
        // Arguments must exist or the !! throws; if the Bundle has no current_id, getInt returns 0
        // and the first tab opens.
        currentId = arguments?.getInt("current_id")!!
        initTitleBar()
    }
    override fun killMyself() {}
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ticket_notice, container, false)
    }
    /**
     * 初始化头部titlebar
     */
    private fun initTitleBar() {
        titleBar?.text = getString(R.string.the_ticket_info)
        // The click subscription goes through addDisposable, so its lifetime is tied to the base
        // fragment's disposable handling.
        addDisposable(btn_back.clicks().subscribe { pop() })
        setupTabs()
    }
    // 设置头部标签栏
    private fun setupTabs() {
        // The pages are nested fragments, so they use childFragmentManager rather than the
        // activity's manager.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        vp_ticket_notice.adapter = viewPagerAdapter
        val commonNavigator = CommonNavigator(mContext).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabTitles.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(mContext).apply {
                        mode = 2
                        lineWidth = SizeUtils.dp2px(27.0f).toFloat()
                        lineHeight = SizeUtils.dp2px(3.0f).toFloat()
                        roundRadius = SizeUtils.dp2px(2.0f).toFloat()
                        setColors(Color.parseColor("#007AFF"))
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ColorTransitionPagerTitleView(mContext).apply {
                        normalColor = Color.parseColor("#171717")
                        selectedColor = Color.parseColor("#007AFF")
                        text = tabTitles[index]
                        textSize = 14f
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        setOnClickListener {
                            // A tab tap only moves the pager, and the binding from ViewPagerHelper
                            // then updates the indicator.
                            vp_ticket_notice?.currentItem = index
                        }
                    }
                }

                override fun getTitleWeight(context: Context, index: Int): Float {
                    // Every title returns the same value, so all tabs get equal relative weight.
                    return (ScreenUtils.getAppScreenWidth() / 2).toFloat()
                }
            }
        }
        magic_ticket_list_notice?.navigator = commonNavigator
        ViewPagerHelper.bind(magic_ticket_list_notice, vp_ticket_notice)// 关联显示的viewpage
        // ViewPager sends no page-selected event when currentItem is set to the page it already
        // shows, as with index 0. The explicit call therefore makes the indicator mark the
        // starting tab in that case too.
        magic_ticket_list_notice.onPageSelected(currentId)
        vp_ticket_notice?.currentItem = currentId
    }
}
