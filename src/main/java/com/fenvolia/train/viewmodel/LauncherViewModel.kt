/*
 * Drives the launcher screen. It keeps launch state in live-data fields, reports a
 * permission-check status, and picks the next screen from ad responses. handleAdResponse looks for
 * a screen ad whose first entry has a non-empty picture and passes that ad to switchActivity.
 * switchActivity then opens the advert page with the ad in its bundle, or the home page otherwise.
 * Both routes finish the launcher activity in their callback.
 */
package com.fenvolia.train.viewmodel

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.activity.LauncherActivity
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonservice.advert.BannerUtil
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.Date

/**
 * @description 启动页View model
 */
class LauncherViewModel : BaseViewModel() {

    private val TAG = "LauncherViewModel"

    val adResponses = MutableLiveData<ArrayList<AdResponse>>()

    val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)

    val launchStep = MutableLiveData<Int>()

    val checkStatus = MutableLiveData<Int>()

    var popupView: BasePopupView? = null


    /**
     * 检查权限
     */
    fun checkPermissionState(context: FragmentActivity) {
        val lastTime = mmkv.decodeLong("key_check_permission")
        DateUtil.daysBetween(Date(lastTime), Date())
        // Status 0 is set on every call, whatever time was stored.
        checkStatus.value = 0
    }

    /**
     * 处理广告的跳转
     */
    fun handleAdResponse(context: Context, it: java.util.ArrayList<AdResponse>, launcherActivity: LauncherActivity) {
        val ad = BannerUtil.getScreenAd(it)
        // A null at any step (no screen ad, an empty list or no picture) leads to the home route.
        val adPic = ad?.adList?.firstOrNull()?.adPic
        if (!TextUtils.isEmpty(adPic)) {
            switchActivity(launcherActivity, ad)
        } else {
            switchActivity(launcherActivity)
        }
    }

    /**
     * 跳转
     * @param ad 跳转到ad页面
     */
    fun switchActivity(activityLauncherBinding: LauncherActivity, ad: AdResponse? = null) {
        Log.d(TAG, "switchActivity: BaseApplication 0000")
        if (ad != null) {
            "/advert/AdvertActivity".navigation(activityLauncherBinding, bundleOf("advert_ad" to ad), finish = true) {
                activityLauncherBinding.finish()
            }
        } else {
            "/home/HomeActivity".navigation(activityLauncherBinding) {
                activityLauncherBinding.finish()
            }
        }
    }
}
