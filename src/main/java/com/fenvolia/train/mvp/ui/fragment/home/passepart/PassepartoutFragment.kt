/*
 * Hosts a three-tab timetable screen: a MagicIndicator tab strip on top and three child fragments
 * in one container, with one child shown at a time. initView keeps the inflated root, initData
 * sets up the title bar, the back button and the tab strip, and onActivityCreated fills pages,
 * either by creating the children or by finding ones already attached. A tab click moves the
 * indicator through navigatorHelper and shows the page at the same index, so titles and pages must
 * stay in the same order. The back button and killMyself pop this fragment.
 */
package com.fenvolia.train.mvp.ui.fragment.home.passepart

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.ExtendPagerIndicator
import com.fenvolia.train.contract.mvp.PassepartoutView
import com.fenvolia.train.di.component.DaggerPassepartoutComponent
import com.fenvolia.train.di.module.PassepartoutModule
import com.fenvolia.train.mvp.presenter.PassepartoutPresenter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import me.yokeyword.fragmentation.SupportFragment
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class PassepartoutFragment : BaseFragment<PassepartoutPresenter>(), PassepartoutView {

    companion object {
        fun newInstance(): PassepartoutFragment {
            val fragment = PassepartoutFragment()
            return fragment
        }
    }

    /**
     * Labels are read by index in getTitleView, and label i selects pages[i]; the
     * station-to-station page sits at currentIndex, which is 0.
     */
    private val titles = arrayOf("站站", "车次", "车站")
    private var currentIndex = 0
    // 车次查询标签下标
    private val trainNumberTabIndex = 1
    // 车站查询标签下标
    private val stationTabIndex = 2

    /**
     * Filled in onActivityCreated and read on each tab click; the slot order is the tab order.
     */
    private val pages: Array<SupportFragment?> = arrayOfNulls(3)
    /**
     * Holds the indicator's selection state; handlePageSelected moves the indicator without any
     * ViewPager.
     */
    private val navigatorHelper = FragmentContainerHelper()

    /**
     * Set in initView and read by initMagicIndicator, so the view must be inflated before initData
     * runs.
     */
    private lateinit var rootView: View

    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.titleBar)?.text = getString(R.string.l_precise_timetable)
        requireView().findViewById<TextView>(R.id.titleBar)?.setTextColor(ColorUtils.getColor(R.color.white))
        requireView().findViewById<Button>(R.id.btn_back)?.setStartDrawableImage(R.drawable.icon_back_white)

        initMagicIndicator()

        // Each click on the back button pops this fragment through killMyself; the subscription is
        // handed to addDisposable.
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe { killMyself() })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 这里通过栈顶有没 Fragment 的方式，来判断是否是初始加载的 Fragment
        val fragment = findChildFragment(Station2StationFragment::class.java)
        // Null means a first load: all three children are created and loaded into
        // fragment_container, and only the one at currentIndex is shown. Otherwise the children
        // were restored with this fragment, and creating new ones would stack duplicates, so the
        // existing instances are looked up instead.
        if (fragment == null) {
            pages[currentIndex] = Station2StationFragment.newInstance()
            pages[trainNumberTabIndex] = TrainNumberFragment.newInstance()
            pages[stationTabIndex] = StationFragment.newInstance()
            loadMultipleRootFragment(R.id.fragment_container, currentIndex, pages[currentIndex],
                    pages[trainNumberTabIndex], pages[stationTabIndex])
        } else {
            // 这里我们需要拿到 pages 的引用
            pages[currentIndex] = fragment
            pages[trainNumberTabIndex] = findChildFragment(TrainNumberFragment::class.java)
            pages[stationTabIndex] = findChildFragment(StationFragment::class.java)
        }

    }
    private fun initMagicIndicator() {
        val magicIndicator = rootView.findViewById<View>(R.id.magic_indicator) as MagicIndicator
        val commonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the three titles evenly across the width of the strip.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                return ExtendPagerIndicator(context).apply {
                    lineHeight = context.resources.getDimension(R.dimen.qb_px_47)
                    roundRadius = 18.0f
                    setColors(ColorUtils.getColor(R.color.white))
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ClipPagerTitleView(context)
                colorTransitionPagerTitleView.text = titles[index]
                // The title text is dark by default; the part covered by the clip color is drawn
                // in blue as the tab becomes selected.
                colorTransitionPagerTitleView.setTextColor(Color.parseColor("#171717"))
                colorTransitionPagerTitleView.clipColor = Color.parseColor("#007AFF")
                // A click selects the tab without a pager: the helper moves the indicator to
                // index, and showHideFragment shows pages[index] and hides the child that was
                // shown.
                colorTransitionPagerTitleView.setOnClickListener {
                    navigatorHelper.handlePageSelected(index)
                    showHideFragment(pages[index])
                }
                return colorTransitionPagerTitleView
            }
        }
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Attaching the helper lets handlePageSelected drive this indicator.
        navigatorHelper.attachMagicIndicator(magicIndicator)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Injects the presenter, with this fragment as its view through PassepartoutModule.
        DaggerPassepartoutComponent.builder()
            .appComponent(appComponent)
            .passepartoutModule(
                PassepartoutModule(
                    this
                )
            )
            .build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_passepartout, container, false).also {
            rootView = it
        }
    }

    override fun setData(data: Any?) {

    }

    override fun killMyself() {
        pop()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
