/*
 * Shows a splash ad built from the AdResponse in the fragment arguments, loads its first ad's
 * image and shows a skip countdown. The presenter ticks the countdown back through
 * updateCountdown. Reaching zero or tapping skip replaces this fragment with MyHomeFragment.
 * Tapping the image reports a banner load and, when the ad has a jump URL, tracks the click and
 * opens that URL in CommodityWebViewFragment. pendingNavigate carries an expired countdown over to
 * onSupportVisible.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.response.Ad
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.utils.BannerUtil
import com.fenvolia.train.app.utils.EventTracker
import com.fenvolia.train.app.utils.PhoneFormatUtils
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.train.di.component.DaggerAdComponent
import com.fenvolia.train.di.module.AdModule
import com.fenvolia.train.mvp.contract.AdView
import com.fenvolia.train.mvp.presenter.AdPresenter
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.CommodityWebViewFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import org.json.JSONObject

class AdFragment : BaseFragment<AdPresenter>(), AdView {

    /**
     * Set only when the countdown reaches zero; onSupportVisible repeats the home navigation while
     * it is true.
     */
    private var pendingNavigate = false

    private lateinit var adResponse: AdResponse

    private lateinit var ad: Ad

    companion object {
        val AD_BEAN_KEY = "ad_bean"
        fun newInstance(adResponse: AdResponse): AdFragment {
            val fragment = AdFragment()
            val args = Bundle()
            // initData reads this entry with !!, so a fragment created without newInstance throws
            // on start.
            args.putParcelable(AD_BEAN_KEY, adResponse)
            fragment.arguments = args
            return fragment
        }
    }

    // 更新倒计时显示
    override fun updateCountdown(seconds: Long) {
        // For example, 2 shows "跳过 2s", while 0 or a negative value navigates home instead.
        if (seconds > 0) {
            val tv = view?.findViewById<TextView>(R.id.ad_start_home)
            tv?.text = "跳过 ${seconds}s"
        } else {
            // 倒计时结束：标记并跳转首页
            pendingNavigate = true
            startWithPop(MyHomeFragment.newInstance())
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        val bean = arguments?.getParcelable<AdResponse>(AD_BEAN_KEY)!!
        adResponse = bean
        // Only the first ad is used; a null list throws NullPointerException and an empty list
        // throws IndexOutOfBoundsException.
        ad = bean.adList?.get(0)!!
        // 广告图片加载
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(
            mContext,
            ImageLoadConfig.builder()
                .url("https://img.train-app.example${ad.adPic}")
                .circleCrop(true)
                .imageView(view?.findViewById<ImageView>(R.id.ad_img_bg))
                .build()
        )

        // 跳过按钮初始化倒计时显示
        val btn = view?.findViewById<TextView>(R.id.ad_start_home)
        // A null autoCloseSec falls back to "3" here and in the next call, so the label and the
        // countdown agree; "5" gives "跳过 5s" and a 5-second countdown, and a non-numeric value
        // makes toLong throw.
        btn?.text = "跳过 ${adResponse.autoCloseSec ?: "3"}s"

        // 启动倒计时
        mPresenter?.startCountdown((adResponse.autoCloseSec ?: "3").toLong())


        // 点击事件
        setupClickListeners()
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_ad, container, false)

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // 如果倒计时已经在不可见时到期，确保现在可见时执行 pop
        if (pendingNavigate) {
            startWithPop(MyHomeFragment.newInstance())
        }
    }

    fun trackAdClick(url: String) {
        val eventParams = JSONObject()
        // Null fields become an empty string or 0, so every key is always present in the event.
        eventParams.put("banner_name", BannerUtil.getAdTypeName(ad.bizType ?: ""))
        eventParams.put("banner_id", ad.id ?: 0L)
        eventParams.put("activity_name", ad.bizName ?: "")
        eventParams.put("activity_id", ad.bizId ?: 0L)
        eventParams.put("url", if (!PhoneFormatUtils.isHttpUrl(url)) "https://ad.train-app.example$url" else url)
        EventTracker.track("OpenScreamClick", eventParams)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerAdComponent
            .builder()
            .appComponent(appComponent)
            .adModule(AdModule(this))
            .build()
            .inject(this)
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun hideLoading() {
    }

    override fun setData(data: Any?) {

    }

    override fun killMyself() {
    }


    fun setupClickListeners() {
        // 跳过按钮与广告图点击事件

        addDisposable(requireView().findViewById<TextView>(R.id.ad_start_home).clicks()
            .subscribe {
                startWithPop(MyHomeFragment.newInstance())
            })

        addDisposable(requireView().findViewById<ImageView>(R.id.ad_img_bg).clicks()
            .subscribe {
                // Runs on every image tap, even with no jump URL; a null id sends 0, and a Long id
                // is narrowed to Int.
                mPresenter?.loadBanner(ad.id?.toInt() ?: 0)
                // A URL of only whitespace counts as empty, so there is no tracking or navigation.
                if (!TextUtils.isEmpty(ad.jumpUrl?.trim())) {
                    trackAdClick(ad.jumpUrl.toString())
                    startWithPop(CommodityWebViewFragment.newInstance(ad.jumpUrl.toString()))
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
