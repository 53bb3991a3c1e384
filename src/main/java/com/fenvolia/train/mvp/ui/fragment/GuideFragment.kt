/*
 * Shows a five-page swipeable onboarding pager and, if fine-location permission is already
 * granted, starts a location lookup whose city name is trimmed and saved to MMKV. initData runs
 * the location request first and then builds the page views, which are kept in mList and served by
 * the inner GuidAdapter. The fragment listens to its own pager: onPageSelected hides the four
 * indicator dots and shows the enter button on the last page, and otherwise calls updateIndicator
 * to highlight one dot. Both skip buttons open MyHomeFragment through startWithPop, and each
 * onResume stores "first_open" as false.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ClickUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicksWithSingle
import com.fenvolia.train.app.utils.LocationManager
import com.fenvolia.train.core.contract.GuideContract
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerGuideComponent
import com.fenvolia.train.di.module.GuideModule
import com.fenvolia.train.mvp.presenter.GuidePresenter
import com.fenvolia.traintravel.R
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_guide.*
import kotlinx.android.synthetic.main.item_guide_one.view.*

/**
 * Description: com.fenvolia.train.mvp.ui.fragment.GuideFragment
 */
class GuideFragment : BaseFragment<GuidePresenter>(), GuideContract, ViewPager.OnPageChangeListener {

    // Each page view is inflated from the same item_guide_one layout, so only one of its guide
    // images is made visible per page.
    private lateinit var viewOne: View
    private lateinit var viewTwo: View
    private lateinit var viewThree: View
    private lateinit var viewFour: View
    private lateinit var viewFive: View

    /**
     * 引导页view
     */
    val mList = ArrayList<View>()

    // Binds the status_bar_view placeholder to the status bar height, then applies dark or light
    // status bar text from isStatusBarDarkFont() with 0.5 alpha.
    override fun initImmersionBar() { //设置共同沉浸式样式
        val immersionBar = ImmersionBar.with(this)
        ImmersionBar.setStatusBarView(_mActivity, status_bar_view)
        immersionBar.statusBarDarkFont(isStatusBarDarkFont(), 0.5f).init()
    }

    override fun setData(data: Any?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Permission is only checked here, never requested, so without a prior grant no location
        // lookup runs and no city is saved.
        if (ContextCompat.checkSelfPermission(AppConfig.getInstance().context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager.getInstance().startService {
                // An empty or null city writes nothing, so any previously saved city keys keep
                // their old values.
                if (!TextUtils.isEmpty(it.city)) {
                    // City names without the suffix character are skipped entirely, so none of the
                    // three keys is written for them.
                    if (it.city.contains("市")) {
                        // Stores the text before the first suffix character; for example, a
                        // seven-character city name whose suffix is at index 2 stores its first
                        // two characters.
                        AppConfig.getInstance().mmkv.encode("key_form_city", it.city?.substring(0, it.city.indexOf("市")))
                        // The comparison uses the full, untrimmed city string, and only on a match
                        // is the destination key preset to the fixed value.
                        if ("上海市" == it.city) {
                            AppConfig.getInstance().mmkv.encode("key_to_city", "北京")
                        }
                        // Saves the same trimmed name under a second key.
                        AppConfig.getInstance().mmkv.encode("location_city", it.city?.substring(0, it.city.indexOf("市")))
                    }
                }
            }
        }
        // The page views are built even when the location lookup is skipped.
        creatGuideViews()
    }

    /**
     * 创建引导页
     */
    private fun creatGuideViews() {
        //第五张图
        viewFive = View.inflate(context, R.layout.item_guide_one, null)
        viewFive.guide_img_five.run {
            visibility = View.VISIBLE
        }
        viewFive.gudit_title.run {
            text = "新手见面礼"
        }
        viewFive.guide_msg.run {
            text = "领88元红包 出行立享优惠"
        }
        //第一张图
        viewOne = View.inflate(context, R.layout.item_guide_one, null)
        viewOne.guide_img_one.run {
            visibility = View.VISIBLE
        }
        viewOne.gudit_title.run {
            text = "智能芯片行李卡"
        }
        viewOne.guide_msg.run {
            text = "智能防丢 及时预警 双向提醒"
        }
        //第二张图
        viewTwo = View.inflate(context, R.layout.item_guide_one, null)
        viewTwo.guide_img_two.run {
            visibility = View.VISIBLE
        }
        viewTwo.gudit_title.run {
            text = getString(R.string.guide_fast_buy_ticket)
        }
        viewTwo.guide_msg.run {
            text = getString(R.string.guide_fast_buy_ticket_msg)
        }
        //第三张图
        viewThree = View.inflate(context, R.layout.item_guide_one, null)
        viewThree.guide_img_three.run {
            visibility = View.VISIBLE
        }
        viewThree.gudit_title.run {
            text = getString(R.string.guide_carefully_store)
        }
        viewThree.guide_msg.run {
            text = getString(R.string.guide_carefully_store_msg)
        }
        //第四张图
        viewFour = View.inflate(context, R.layout.item_guide_one, null)
        viewFour.guide_img_four.run {
            visibility = View.VISIBLE
        }
        viewFour.gudit_title.run {
            text = getString(R.string.login_app_name)
        }
        viewFour.guide_msg.run {
            text = getString(R.string.guide_last_msg)
        }
        // List order sets page order, so viewFive is page 0 and viewFour is page 4, the page that
        // shows start_skip_open.
        mList.add(viewFive)
        mList.add(viewOne)
        mList.add(viewTwo)
        mList.add(viewThree)
        mList.add(viewFour)
        // mList must be filled before the adapter is set, because getCount reads its size.
        gudie_viewpager.adapter = GuidAdapter()
        gudie_viewpager.addOnPageChangeListener(this)
        // Enlarges the touch area of the skip button by 20 on each side without changing how it
        // looks.
        ClickUtils.expandClickArea(start_skip, 20)
        // Both subscriptions go to addDisposable, which keeps them tied to the fragment rather
        // than leaving them unmanaged.
        start_skip.clicksWithSingle().subscribe {
            //跳过主页
            startWithPop(MyHomeFragment.newInstance())
        }.run {
            addDisposable(this)
        }
        start_skip_open.clicksWithSingle().subscribe {
            //跳过主页
            startWithPop(MyHomeFragment.newInstance())
        }.run {
            addDisposable(this)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionPixelOffset: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Index 4 is the last of the five pages; there the dots are hidden and only the enter
        // button is shown.
        if (position == 4) {
            guide_img_select_one.visibility = View.GONE
            guide_img_select_two.visibility = View.GONE
            guide_img_select_three.visibility = View.GONE
            guide_img_select_four.visibility = View.GONE
            start_skip_open.visibility = View.VISIBLE
        } else {
            guide_img_select_one.visibility = View.VISIBLE
            guide_img_select_two.visibility = View.VISIBLE
            guide_img_select_three.visibility = View.VISIBLE
            guide_img_select_four.visibility = View.VISIBLE
            // Pages 0 to 3 map one to one to the four dots, and updateIndicator also hides
            // start_skip_open again when the user swipes back from the last page.
            updateIndicator(position)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * 更新指示器
     */
    private fun updateIndicator(position: Int) {
        // Each branch sets all four backgrounds, so exactly one dot is highlighted; position 1,
        // for example, highlights the second dot. Positions outside 0 to 3 change nothing.
        if (position == 0) {
            guide_img_select_one.setBackgroundResource(R.drawable.splash_guide_select)
            guide_img_select_two.setBackgroundResource(R.drawable.splash_gudie_no_select)
            guide_img_select_three.setBackgroundResource(R.drawable.splash_gudie_no_select)
            guide_img_select_four.setBackgroundResource(R.drawable.splash_gudie_no_select)
            start_skip_open.visibility = View.GONE
        } else if (position == 1) {
            guide_img_select_one.setBackgroundResource(R.drawable.splash_gudie_no_select)
            guide_img_select_two.setBackgroundResource(R.drawable.splash_guide_select)
            guide_img_select_three.setBackgroundResource(R.drawable.splash_gudie_no_select)
            guide_img_select_four.setBackgroundResource(R.drawable.splash_gudie_no_select)
            start_skip_open.visibility = View.GONE
        } else if (position == 2) {
            guide_img_select_one.setBackgroundResource(R.drawable.splash_gudie_no_select)
            guide_img_select_two.setBackgroundResource(R.drawable.splash_gudie_no_select)
            guide_img_select_three.setBackgroundResource(R.drawable.splash_guide_select)
            guide_img_select_four.setBackgroundResource(R.drawable.splash_gudie_no_select)
            start_skip_open.visibility = View.GONE
        } else if (position == 3) {
            guide_img_select_one.setBackgroundResource(R.drawable.splash_gudie_no_select)
            guide_img_select_two.setBackgroundResource(R.drawable.splash_gudie_no_select)
            guide_img_select_three.setBackgroundResource(R.drawable.splash_gudie_no_select)
            guide_img_select_four.setBackgroundResource(R.drawable.splash_guide_select)
            start_skip_open.visibility = View.GONE
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the per-screen Dagger component, passing this fragment as the view for
        // GuideModule, and injects the presenter field.
        DaggerGuideComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .guideModule(GuideModule(this))
                .build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_guide, container, false)
    }

    override fun hideLoading() {
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location lookup started in initData, even if it was never started because
        // permission was missing.
        LocationManager.getInstance().stopService()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Runs on every resume, not only the first one, so the flag is false once this screen has been
    // shown.
    override fun onResume() {
        super.onResume()
        //标记不是第一次启动
        AppConfig.getInstance().mmkv.encode("first_open", false)
    }

    // Serves the prebuilt views in mList rather than inflating new ones, so each page keeps its
    // state when it leaves and re-enters the pager.
    inner class GuidAdapter : PagerAdapter() {
        override fun getCount() = mList.size

        override fun isViewFromObject(view: View, `object`: Any) = view == `object`

        /**
         * The view itself is returned as the page key, which is why isViewFromObject can compare
         * by equality.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            (container as ViewPager).addView(mList[position])
            return mList[position]
        }

        /**
         * Removes the view from the pager only; it stays in mList so instantiateItem can add it
         * back later.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            (container as ViewPager).removeView(mList[position])
        }
    }

    companion object {
        /**
         * Takes no arguments, and the instance is created without a Bundle.
         */
        fun newInstance(): GuideFragment {
            val fragment = GuideFragment()
            return fragment
        }
    }

}
