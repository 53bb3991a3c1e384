/*
 * View model for a profile page that holds LiveData for banner ads, wallet detail, out-of-service
 * count, coupon count and user level info, and links header icons to content scrolling.
 * bindScrollLayout should be called once the views exist: it copies the icons' starting margins,
 * then its scroll listener rebuilds their layout params on every scroll event. getAllService runs
 * its repository calls one after another inside a single rxHttpRequestNew block and then asks the
 * advert service to fill ads. getUserLevelInfo refreshes only the level info.
 */
package com.fenvolia.train.mine.viewmodel

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.bean.WalletDetail
import com.fenvolia.train.commonres.bean.WalletDetailResponse
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonres.ext.getRealCity
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.advert.bean.AdRequest
import com.fenvolia.train.commonservice.repository.CouponRepository
import com.fenvolia.train.commonservice.repository.UserRepository
import com.fenvolia.train.commonservice.repository.WalletRepository
import com.fenvolia.train.commonservice.ticket.bean.CouponResponse
import com.fenvolia.train.commonservice.user.response.UserLevelInfoResponse

import java.util.ArrayList

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import rxhttp.async
import rxhttp.tryAwait

class MinePageNewViewModel : BaseViewModel() {
    val ads: MutableLiveData<ArrayList<AdResponse>> = MutableLiveData()

    /**
     * Copied from the icons' layout params when bindScrollLayout runs, then mutated in place on
     * every scroll, so each scroll starts from the previous margins.
     */
    private var firstViewParams: ViewGroup.MarginLayoutParams? = null
    private var secondViewParams: ViewGroup.MarginLayoutParams? = null
    val walletDetail = MutableLiveData<WalletDetailResponse>()
    val outOfServiceNum = MutableLiveData<String>()
    val couponCount = MutableLiveData<CouponResponse>()

    val userLevelInfo = MutableLiveData<UserLevelInfoResponse>()
    var longData = MutableLiveData<Long>()
    @RequiresApi(Build.VERSION_CODES.M)
    fun bindScrollLayout(
        rootView: ConstraintLayout?,
        ivSearch: ImageView?,
        ivMessage: ImageView?,
        nsContent: NestedScrollView?,
    ){
        // The root gets top padding equal to the status bar height so the header sits below it,
        // plus 10 px at the bottom.
        val statusBarHeight: Int = BarUtils.getStatusBarHeight()
        rootView?.setPadding(0, statusBarHeight, 0, 10)
        firstViewParams = ViewGroup.MarginLayoutParams(ivSearch?.layoutParams)
        secondViewParams = ViewGroup.MarginLayoutParams(ivMessage?.layoutParams)
        // Fade in the header and shrink/move both icons while the content scrolls
        nsContent?.setOnScrollChangeListener(
            View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                rootView?.alpha = scrollY / 200f

                // Integer division: with a status bar height of 24 this is (24 + 44 - 30) / 3 =
                // 12, which is then passed to dp2px as a dp value.
                val height = (statusBarHeight + 44 - 30) / 3
                // The search icon's top margin is 66dp minus the scroll distance, and it stops
                // shrinking at the floor from height.
                if ((SizeUtils.dp2px(66f) - scrollY) < SizeUtils.dp2px(height.toFloat())) {
                    firstViewParams!!.setMargins(SizeUtils.dp2px(18f), SizeUtils.dp2px(height.toFloat()), 0, 0)
                } else {
                    firstViewParams!!.setMargins(
                        SizeUtils.dp2px(18f),
                        SizeUtils.dp2px(66f) - scrollY,
                        0,
                        0
                    )
                }
                // A new FrameLayout.LayoutParams is built from the updated margins on every scroll
                // event, and assigning it relayouts the icon.
                val firstLayoutParams = FrameLayout.LayoutParams(firstViewParams!!)
                // The icon shrinks from 48dp by one pixel per scrolled pixel and stops at 30dp.
                val realSize = if ((SizeUtils.dp2px(48f) - scrollY) < SizeUtils.dp2px(30f)) {
                    SizeUtils.dp2px(30f)
                } else {
                    SizeUtils.dp2px(48f) - scrollY
                }
                firstLayoutParams.width = realSize
                firstLayoutParams.height = realSize
                ivSearch?.layoutParams = firstLayoutParams

                // Floating-point result: a status bar height of 24 gives 46 / 2.6 ≈ 17.7, which
                // becomes the dp floor for the message icon's top margin.
                val re = (statusBarHeight + 44 - 22) / 2.6
                if ((SizeUtils.dp2px(80f) - scrollY) < SizeUtils.dp2px(re.toFloat())) {
                    secondViewParams!!.setMargins(0, SizeUtils.dp2px(re.toFloat()), SizeUtils.dp2px(24f), 0)
                } else {
                    secondViewParams!!.setMargins(0, SizeUtils.dp2px(80f) - scrollY, SizeUtils.dp2px(24f), 0)
                }
                val secondLayoutParams = FrameLayout.LayoutParams(secondViewParams!!)
                // END gravity with a 24dp end margin keeps the message icon on the right edge.
                secondLayoutParams.gravity = Gravity.END
                ivMessage?.layoutParams = secondLayoutParams
            })
    }

    /**
     * Each call is awaited before the next starts. tryAwait swallows a failure and yields null, so
     * a failed call sets its LiveData to null. The banner request then uses the current city's
     * region and writes into ads.
     */
    fun getAllService(iAdvertService: IAdvertService?) {
        rxHttpRequestNew(this) {
            onRequest = {
                WalletRepository.getOutOfServiceNum().async(this).tryAwait { }?.data.run {
                    outOfServiceNum.value = this
                }
                CouponRepository.getCouponCount().async(this).tryAwait { }?.data.run {
                    couponCount.value = this
                }
                WalletRepository.getWalletDetail(WalletDetail(memberId = mmkv.decodeString("member_id", "0"), flowType = "1")).async(this).tryAwait { }?.data.run {
                    walletDetail.value = this
                }
                UserRepository.getUserLevelInfo().async(this).tryAwait { }?.data.run {
                    userLevelInfo.value = this
                }
                val city = getRealCity()
                iAdvertService?.onAdBanner(
                    this@MinePageNewViewModel,
                    AdRequest(
                        place = "1",
                        regionName = city.regionName,
                        regionCode = city.regionCode,
                    ),
                    visibility = false,
                    data = ads,
                )
            }
            requestCode = "/member/v1/app/member/level/info"
            loadingType = 0
        }
    }

    fun getUserLevelInfo(isLoading: Boolean = false) {
        rxHttpRequestNew(this) {
            onRequest = {
                UserRepository.getUserLevelInfo().await().data.run {
                    userLevelInfo.value = this
                }
            }
            requestCode = "/member/v1/app/member/level/info"
            // loadingType is 1 only when the caller passes isLoading = true. getAllService always
            // uses 0.
            loadingType = if (isLoading) 1 else 0
        }
    }
}
