/*
 * Runs the first-launch guide: a pager of intro pages, dot indicators and skip/enter buttons that
 * lead to the home screen. initView stores the first-open flag, asks GuideViewModel for the page
 * views and reports the install channel to analytics. When the views arrive through LiveData,
 * setupPager installs GuidAdapter and registers this activity as the page listener. onPageSelected
 * then drives the four dots and the enter button, and onClick is shared by both buttons.
 */
package com.fenvolia.train.advert.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.advert.R
import com.fenvolia.train.advert.databinding.AdvertActivityGuideBinding
import com.fenvolia.train.advert.viewmodel.GuideViewModel
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.ext.getChannelId
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.utils.DoubleClickUtils
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import me.hgj.jetpackmvvm.ext.view.gone

@Route(path = "/advert/GuideActivity")
class GuideActivity : BaseActivityNew<GuideViewModel, AdvertActivityGuideBinding>(),
    ViewPager.OnPageChangeListener, View.OnClickListener {

    override fun createObserver() {
        mViewModel.guideViews.observe(this) {
            setupPager(it)
        }
    }


    /**
     * The steps here do not depend on each other's results; the pager itself is built later, when
     * guideViews emits.
     */
    override fun initView(savedInstanceState: Bundle?) {
        isCopyLink = false
        // Written as soon as the guide opens, so the flag is already false even if the user leaves
        // before finishing.
        mmkv.encode("first_open", false)
        mViewModel.loadGuideViews(this)
        mDatabind.startSkip.setOnClickListener(this)
        mDatabind.startSkipOpen.setOnClickListener(this)
        // The channel id is logged and then passed to the install-tracking call.
        val channelId = getChannelId(true)
        Log.d(TAG, "initView: $channelId")
        ScDataAPIUtil.trackInstallation(channelId)
    }


    /**
     * Left empty; it and onPageScrolled exist only to satisfy ViewPager.OnPageChangeListener.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Index 4 is treated as the last page: the dots are hidden and the enter button is shown.
     * Pages 0 to 3 each map to one of the four dots.
     */
    override fun onPageSelected(position: Int) {
        //最后一页隐藏指示器，显示进入按钮
        if (position == 4) {
            mDatabind.guideImgSelectOne.visibility = View.GONE
            mDatabind.guideImgSelectTwo.visibility = View.GONE
            mDatabind.guideImgSelectThree.visibility = View.GONE
            mDatabind.guideImgSelectFour.visibility = View.GONE
            mDatabind.startSkipOpen.visibility = View.VISIBLE
        } else {
            mDatabind.guideImgSelectOne.visibility = View.VISIBLE
            mDatabind.guideImgSelectTwo.visibility = View.VISIBLE
            mDatabind.guideImgSelectThree.visibility = View.VISIBLE
            mDatabind.guideImgSelectFour.visibility = View.VISIBLE
            // Only positions 0 to 3 change anything in updateIndicator, which matches the else
            // branch here.
            updateIndicator(position)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Rapid repeat taps that fail this check skip navigation. The analytics call below still
        // runs for every tap.
        if (DoubleClickUtils.isValid(view)) {
            "/home/HomeActivity".navigation(this) { finish() }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Serves a fixed list of pre-built views. Each page's key object is the view itself.
     */
    inner class GuidAdapter(mList: ArrayList<View>) : PagerAdapter() {
        //界面列表
        private val views: java.util.ArrayList<View> = mList

        override fun getCount(): Int {
            return views.size
        }

        /**
         * Works because instantiateItem returns the same view it added.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * Pages are never inflated here; they are added from the list and removed again in
         * destroyItem.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            (container as ViewPager).addView(views[position])
            return views[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            (container as ViewPager).removeView(views[position] as View?)
        }
    }

    override fun layoutId() = R.layout.advert_activity_guide

    /**
     * Called once for each list that guideViews emits; each call replaces the adapter.
     */
    private fun setupPager(list: ArrayList<View>) {
        mDatabind.guideViewpager.adapter = GuidAdapter(list)
        mDatabind.guideViewpager.addOnPageChangeListener(this)
    }

    /**
     * Marks exactly one dot as selected and keeps the enter button hidden. For example, position 2
     * highlights the third dot and sets the other three to the unselected drawable.
     */
    private fun updateIndicator(position: Int) {
        when (position) {
            0 -> {
                mDatabind.guideImgSelectOne.setBackgroundResource(R.drawable.advert_guide_select)
                mDatabind.guideImgSelectTwo.setBackgroundResource(R.drawable.advert_gudie_no_select)
                mDatabind.guideImgSelectThree.setBackgroundResource(R.drawable.advert_gudie_no_select)
                mDatabind.guideImgSelectFour.setBackgroundResource(R.drawable.advert_gudie_no_select)
                mDatabind.startSkipOpen.gone()
            }
            1 -> {
                mDatabind.guideImgSelectOne.setBackgroundResource(R.drawable.advert_gudie_no_select)
                mDatabind.guideImgSelectTwo.setBackgroundResource(R.drawable.advert_guide_select)
                mDatabind.guideImgSelectThree.setBackgroundResource(R.drawable.advert_gudie_no_select)
                mDatabind.guideImgSelectFour.setBackgroundResource(R.drawable.advert_gudie_no_select)
                mDatabind.startSkipOpen.gone()
            }
            2 -> {
                mDatabind.guideImgSelectOne.setBackgroundResource(R.drawable.advert_gudie_no_select)
                mDatabind.guideImgSelectTwo.setBackgroundResource(R.drawable.advert_gudie_no_select)
                mDatabind.guideImgSelectThree.setBackgroundResource(R.drawable.advert_guide_select)
                mDatabind.guideImgSelectFour.setBackgroundResource(R.drawable.advert_gudie_no_select)
                mDatabind.startSkipOpen.gone()
            }
            3 -> {
                mDatabind.guideImgSelectOne.setBackgroundResource(R.drawable.advert_gudie_no_select)
                mDatabind.guideImgSelectTwo.setBackgroundResource(R.drawable.advert_gudie_no_select)
                mDatabind.guideImgSelectThree.setBackgroundResource(R.drawable.advert_gudie_no_select)
                mDatabind.guideImgSelectFour.setBackgroundResource(R.drawable.advert_guide_select)
                mDatabind.startSkipOpen.gone()
            }
        }
    }

}
