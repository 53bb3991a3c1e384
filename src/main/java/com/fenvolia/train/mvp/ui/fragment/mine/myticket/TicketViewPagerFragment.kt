/*
 * Hosts the ticket list screen: a title bar, a banner summarising grab-ticket tasks, and a
 * ViewPager of four order-list fragments tied to a MagicIndicator tab strip. Dagger injects the
 * presenter in setupFragmentComponent, and the presenter's rob status reply comes back through
 * showRobStatus, which shows or hides the banner. Building the title bar and pager waits for
 * onEnterAnimationEnd, where setupTitleBar ends by calling setupViewPager. Rob status is requested
 * again whenever the fragment becomes visible and whenever a page is selected. Child pages reach
 * this fragment as their parent fragment to push detail screens.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.myticket

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.response.RobStatusResponse
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.feature.contract.TicketViewPagerContract.View as TicketViewPagerView
import com.fenvolia.train.di.component.DaggerTicketViewPagerComponent
import com.fenvolia.train.di.module.TicketViewPagerModule
import com.fenvolia.train.mvp.presenter.TicketViewPagerPresenter
import com.fenvolia.train.mvp.ui.fragment.rob.GrabVotesListFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TicketViewPagerFragment : BaseFragment<TicketViewPagerPresenter>(), TicketViewPagerView {
  /**
   * Assigned only in setupViewPager, so reading it before onEnterAnimationEnd has run throws.
   */
  private lateinit var viewPagerAdapter: ViewPagerAdapter

  companion object {
    fun create(): TicketViewPagerFragment = TicketViewPagerFragment()
  }

  /**
   * Tab labels in page order; its size of four drives both the navigator's and the pager adapter's
   * getCount, so adding a page means adding a title here and a branch in getItem.
   */
  private val tabTitles = arrayOf("全部", "待出行", "待付款", "退款单")

  /**
   * Picks the banner text by priority, with unpaid tasks winning over scrambling ones. For
   * example, noPayCount 2 and scramblingCount 5 shows the unpaid message with 2; noPayCount 0 and
   * scramblingCount 3 shows the scrambling message; both 0, or a negative noPayCount, hides
   * cl_count. Every lookup goes through view?, so a reply that arrives after the view is gone
   * changes nothing.
   */
  override fun showRobStatus(data: RobStatusResponse) {
    if (data.noPayCount > 0) {
      view?.findViewById<ConstraintLayout>(R.id.cl_count)?.visibility = View.VISIBLE
      view?.findViewById<TextView>(R.id.tv_rob_count)?.text = "有${data.noPayCount}个抢票任务待付款，预付完成即可开启抢票"
    } else if (data.noPayCount == 0 && data.scramblingCount > 0) {
      view?.findViewById<ConstraintLayout>(R.id.cl_count)?.visibility = View.VISIBLE
      view?.findViewById<TextView>(R.id.tv_rob_count)?.text = "当前有${data.scramblingCount}个抢票任务，正在为您加急抢票中"
    } else {
      view?.findViewById<ConstraintLayout>(R.id.cl_count)?.visibility = View.GONE
    }
  }

  /**
   * Must run before mPresenter is used; the module is given this fragment as its view.
   */
  override fun setupFragmentComponent(appComponent: AppComponent) {
    DaggerTicketViewPagerComponent.builder().appComponent(appComponent)
            .module(TicketViewPagerModule(this))
            .build().inject(this)
  }

  override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
          inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_ticket_view_pager, container, false)

  override fun launchActivity(intent: Intent) {
    ArmsUtils.startActivity(intent)
  }

  override fun initData(savedInstanceState: Bundle?) {
  }

  override fun killMyself() {
  }

  /**
   * requireView throws if the view no longer exists when the animation ends. Tapping the cl_count
   * banner makes the same start call as the title bar's right button.
   */
  override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
    super.onEnterAnimationEnd(savedInstanceState)
    setupTitleBar()
    addDisposable(requireView().findViewById<ConstraintLayout>(R.id.cl_count).clicks().subscribe { start(GrabVotesListFragment.newInstance(), 1) })
  }

  /**
   * Asks for fresh task counts each time this screen becomes visible, for example on returning
   * from the grab-votes list.
   */
  override fun onSupportVisible() {
    super.onSupportVisible()
    mPresenter?.requestRobStatus()
  }

  private fun setupTitleBar() {
    view?.findViewById<TextView>(R.id.titleBar)?.text = "我的车票"
    // Back pops this fragment; each click subscription is registered through addDisposable.
    addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe { pop() })
    // setEndText and setTextColor both apply the same blue to the right button.
    view?.findViewById<Button>(R.id.btn_right)?.setEndText("抢票任务", Color.parseColor("#007AFF"))
    view?.findViewById<Button>(R.id.btn_right)?.setTextColor(Color.parseColor("#007AFF"))
    addDisposable(requireView().findViewById<Button>(R.id.btn_right).clicks().subscribe { start(GrabVotesListFragment.newInstance(), 1) })
    // The pager is set up only through this path, so it is built once per onEnterAnimationEnd.
    setupViewPager()
  }

  private fun setupViewPager() {
    // Using childFragmentManager makes this fragment the parentFragment of every page, which the
    // pages rely on when they cast their parent.
    viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
    view?.findViewById<ViewPager>(R.id.vp_ticket)?.adapter = viewPagerAdapter
    // Rob status is requested again on every page switch, whether it comes from a swipe or a tab
    // tap.
    view?.findViewById<ViewPager>(R.id.vp_ticket)?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        mPresenter?.requestRobStatus()
      }
    })
    // The navigator builds the tab strip from this adapter: a count, one shared indicator and one
    // title view per index.
    val commonNavigator = CommonNavigator(mContext)
    commonNavigator.adapter = (object : CommonNavigatorAdapter() {
      override fun getCount(): Int {
        return tabTitles.size
      }

      override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(mContext)
        // MODE_EXACTLY draws the line at lineWidth instead of the title's width, giving a fixed
        // 27dp by 3dp bar with 2dp rounded corners.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = SizeUtils.dp2px(27f).toFloat()
        indicator.lineHeight = SizeUtils.dp2px(3f).toFloat()
        indicator.roundRadius = SizeUtils.dp2px(2f).toFloat()
        indicator.setColors(Color.parseColor("#007AFF"))
        return indicator
      }

      override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = ColorTransitionPagerTitleView(mContext)
        titleView.normalColor = (Color.parseColor("#171717"))
        titleView.selectedColor = (Color.parseColor("#007AFF"))
        titleView.text = (tabTitles[index])
        titleView.textSize = (14f)
        titleView.typeface = (Typeface.defaultFromStyle(Typeface.BOLD))
        // One quarter of ScreenUtils.getAppScreenWidth() per title, one share for each of the four tabs.
        titleView.width = ScreenUtils.getAppScreenWidth() / 4
        // Tapping a title only sets the pager's current item; the indicator follows through the
        // binding made at the end of setupViewPager.
        titleView.setOnClickListener { view?.findViewById<ViewPager>(R.id.vp_ticket)?.currentItem = index }
        return titleView
      }

      // Every index gets the same weight, half the screen width, so the weights split space
      // equally between tabs.
      override fun getTitleWeight(context: Context, index: Int): Float {
        return (ScreenUtils.getAppScreenWidth() / 2).toFloat()
      }
    })
    view?.findViewById<MagicIndicator>(R.id.magic_ticket_list_main)?.navigator = commonNavigator
    // Forwards the pager's scroll and selection callbacks to the indicator, so the line and the
    // title colours track swipes.
    ViewPagerHelper.bind(view?.findViewById<MagicIndicator>(R.id.magic_ticket_list_main), view?.findViewById<ViewPager>(R.id.vp_ticket))
  }

  /**
   * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page reaches RESUMED and the
   * others stop at STARTED. getItem is called only when no fragment exists yet for a position.
   */
  inner class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
      // Positions must line up with tabTitles; any position past 2 falls through to
      // RefundFormFragment.
      return when (position) {
        0 -> AllTicketFragment.newInstance()
        1 -> ToTravelFragment.create()
        2 -> PendingPaymentFragment.newInstance()
        else -> RefundFormFragment.newInstance()
      }
    }

    override fun getCount(): Int {
      return tabTitles.size
    }

    /**
     * Returns PagerAdapter's default title; the visible tab labels come from the navigator's title
     * views.
     */
    override fun getPageTitle(position: Int): CharSequence? {
      Log.e("TAG", position.toString())
      return super.getPageTitle(position)
    }
  }
}
