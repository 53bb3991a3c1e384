/*
 * Shows a full-screen splash advert and then moves on to the home screen. The AdResponse comes
 * from the launching intent and is read lazily; only its first Ad is used, for the background
 * image and the click target. initView starts a countdown in the view model, and createObserver
 * wires the clicks and listens for each tick. The home screen is reached by the skip button, by a
 * tap on the ad when it has a jump URL, or by the countdown reaching zero; each route finishes
 * this activity.
 */
package com.fenvolia.train.advert.activity

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenvolia.train.advert.R
import com.fenvolia.train.advert.databinding.AdvertActivityBinding
import com.fenvolia.train.advert.viewmodel.AdvertViewModel
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.advert.Ad
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonres.ext.checkUrl
import com.fenvolia.train.commonres.ext.countDown
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.realCity
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonsdk.sensors.ScOpenScreamClickBean
import com.fenvolia.train.commonservice.advert.BannerUtil
import eventbus.EventBus

@Route(path = "/advert/AdvertActivity")
class AdvertActivity : BaseActivityNew<AdvertViewModel, AdvertActivityBinding>() {

    /**
     * Null when the response has no ad list, which turns off the image and the click handling
     * below.
     */
    private val adLazy: Lazy<Ad?> =
        lazy { adResponse.adList?.get(0) }

    private val adResponseLazy: Lazy<AdResponse> =
        lazy {
            // A missing extra falls back to an empty AdResponse, so the later reads give null
            // fields rather than failing.
            intent.extras?.getParcelable<AdResponse>("advert_ad") ?: AdResponse()
        }

    private val adResponse: AdResponse
        get() = adResponseLazy.value

    private val ad
        get() = adLazy.value


    override fun createObserver() {
        ad?.adPic?.let {
            loadImage(
                mDatabind.adImgBg,
                "https://img.train-app.example$it",
                isCenterCrop = true,
                diskCacheStrategy = DiskCacheStrategy.ALL
            )
        }
        // Shows the starting number before the first tick arrives, using the same "3" default that
        // initView counts down from.
        mDatabind.adStartHome.text =
            String.format(getString(R.string.advert_tg), (adResponse.autoCloseSec ?: "3"))
        // clearTask removes the back stack, so Back from home cannot return to the splash.
        mDatabind.adStartHome.onClick {
            "/home/HomeActivity".navigation(
                this,
                clearTask = true
            ) {
                finish()
            }
        }
        mDatabind.adImgBg.onClick {
            val realCity = realCity

            // A blank URL after trimming makes the tap do nothing, so no tracking event is sent
            // and the ad stays on screen.
            ad?.jumpUrl?.trim()?.let {
                if (!TextUtils.isEmpty(it)) {
                    //开屏广告点击
                    ScDataAPIUtil.openScreamSensorsData(
                        ScOpenScreamClickBean(
                            BannerUtil.getBannerType(ad?.bizType ?: ""),
                            ad?.id,
                            realCity.regionCode.toLong(),
                            realCity.regionName,
                            ad?.bizName ?: "",
                            ad?.bizId ?: 0,
                            ad?.jumpUrl.checkUrl("https://ad.train-app.example")
                        )
                    )
                    // The jump URL is handed over on the event bus rather than in the navigation
                    // call, and the home screen is opened without clearing the task.
                    EventBus.get("event_push_msg").post(ad?.jumpUrl.toString())
                    "/home/HomeActivity".navigation(this) {
                        finish()
                    }
                }
            }
        }
        //订阅自动跳转
        mViewModel.countDownData.observe(this) {
            handleCountDown(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.publicToolbar.publicToolbar.initBlack(ToolbarBlack(isShowBack = false))
        // The countdown length comes from autoCloseSec as a string parsed to Long, so a value of
        // "5" gives ticks counting down from 5.
        isCopyLink = false
        //自动跳转
        mViewModel.countDown(
            ((adResponse.autoCloseSec ?: "3").toLong()),
            mViewModel.countDownData
        )
    }


    override fun layoutId() = R.layout.advert_activity

    /**
     * Called for every value the view model publishes; any value of 0 or below navigates and
     * finishes, and any other value only refreshes the label.
     */
    private fun handleCountDown(countDown: Long) {
        if (countDown <= 0) {
            "/home/HomeActivity".navigation(this) {
                finish()
            }
        } else {
            mDatabind.adStartHome.text(
                String.format(getString(R.string.advert_tg), countDown)
            )
        }
    }
}
