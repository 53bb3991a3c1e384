/*
 * Runs the splash screen: it goes full screen, drops a duplicate launcher instance, and on a first
 * launch shows the user agreement dialog before any setup. Accepting starts the LaunchInitTask
 * graph and runs init. init collects device info, reports notification state, loads BLE mode
 * signal strengths into modeDeviceMap and sets launchStep. The observers then chain the rest:
 * launchStep triggers the permission check, and checkStatus triggers an ad banner request whose
 * response lands in adResponses. That observer either hands the ad to the view model or switches
 * activity directly, as a failed ad request also does.
 */
package com.fenvolia.train.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.effective.android.anchors.Project
import com.fenvolia.train.R
import com.fenvolia.train.app.UserAgreementDialog
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.StratifiedBean
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.getChannelId
import com.fenvolia.train.commonres.ext.getMmkv
import com.fenvolia.train.commonres.ext.getRealCity
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.utils.HeadsUtils
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.advert.bean.AdRequest
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.commonservice.card.modeDeviceMap
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.databinding.ActivityLauncherBinding
import com.fenvolia.train.viewmodel.LauncherViewModel

import me.hgj.jetpackmvvm.network.LoadStatusEntity
import me.jessyan.autosize.internal.CancelAdapt

import unnamed.LaunchInitTask

@Route(path = "/APP/LauncherActivity")
class LauncherActivity : BaseActivityNew<LauncherViewModel, ActivityLauncherBinding>(), CancelAdapt {

    /**
     * Filled by ARouter from the named service path; every use goes through ?., so a missing
     * service skips that step.
     */
    @Autowired(name = "/advert/service/IAdvertServiceImpl")
    @JvmField
    var advertService: IAdvertService? = null

    @Autowired(name = "/home/service/HomeServiceImpl")
    @JvmField
    var homeService: IHomeService? = null


    @Autowired(name = "/card/service/ICardServiceImpl")
    @JvmField
    var cardService: ICardService? = null


    override fun layoutId(): Int = R.layout.activity_launcher

    override fun initView(savedInstanceState: Bundle?) {
        ScreenUtils.setFullScreen(this)
        // When a launcher MAIN intent starts this activity into a task that already holds other
        // activities, it finishes at once instead of running the launch flow again.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.startsWith(
                    Intent.ACTION_MAIN
                )
            ) {
                finish()
                return
            }
        }
        initBlack(
            mDatabind.publicToolbar.publicToolbar,
            ToolbarBlack(isShowBack = false)
        )
        // The flag defaults to true when unset, so a fresh install shows the dialog. Only choice 3
        // writes false, and after that later launches call init directly.
        val isFirst = getMmkv().decodeBool("user_agreement", true)
        if (isFirst) {
            val userAgreementDialog: UserAgreementDialog =
                UserAgreementDialog(this, listener = StratifiedBean(itemClickListener = {
                    when (it) {
                        1 -> startWebProcotolActivity(
                            getString(R.string.glzhyhxy),
                            getString(R.string.user_pact_title)
                        )
                        2 -> startWebProcotolActivity(
                            getString(R.string.public_ysxy),
                            getString(R.string.private_pact)
                        )
                        3 -> {
                            // Choice 3 accepts. It starts the same task graph that MainApplication
                            // starts on later launches, here adding the tasks in the order 3, 4,
                            // 1, 2. It then runs init and records installation. The flag is
                            // written last, so if the process dies before that, the dialog appears
                            // again on the next launch.
                            com.effective.android.anchors.AnchorsManager.getInstance().debuggable(false).addAnchor(
                                "1",
                                "2",
                                "4",
                                "3"
                            )
                                .start(
                                    Project.Builder("app", LaunchInitTask()).add("3")
                                        .add("4").add("1")
                                        .add("2").build()
                                )
                            init()
                            ScDataAPIUtil.trackInstallation(getChannelId(true))
                            getMmkv().encode("user_agreement", false)
                        }
                        // Declining closes the launcher without calling init, so no launch step is
                        // set.
                        4 -> finish()
                    }
                }))
            userAgreementDialog.showPopupView(this, false, false).toggle()
        } else {
            init()
        }
    }

    private fun init() {
        HeadsUtils.getDeviceInfo()
        val isOpen = ScDataAPIUtil.isNotificationEnabled(this)
        if (isOpen) {
            ScDataAPIUtil.messageSensorsData("开启")
        } else {
            ScDataAPIUtil.messageSensorsData("关闭")
        }
        // Each returned mode's intensity is stored under model.toString(); a null intensity is
        // stored as 0, and a repeated model keeps the last value.
        cardService?.onBleModeInfo(mViewModel) {
            if (CollectionUtils.isNotEmpty(it)) {
                it?.forEach {
                    Log.v(
                        "BleService",
                        "服务器信号强度：${it.intensity?.toInt()}"
                    )
                    modeDeviceMap[it.model.toString()] = it.intensity?.toInt() ?: 0
                }
            }
        }
        // Set right after the card request is issued, without waiting for its callback; this value
        // starts the observer chain in createObserver.
        mViewModel?.launchStep?.value = 0
    }

    override fun createObserver() {
        // A non-null response is stored in appViewModel.adInfo before the view model handles it; a
        // null response skips the ad and switches activity.
        mViewModel?.adResponses?.observe(this) {
            if (it != null) {
                appViewModel.adInfo.value = it
                mViewModel?.handleAdResponse(this, it, this)
            } else {
                mViewModel?.switchActivity(this)
            }
        }

        mViewModel?.launchStep?.observe(this) {
            mViewModel?.checkPermissionState(this)
        }
        mViewModel?.checkStatus?.observe(this) {
            Log.d(TAG, "createObserver: BaseApplication  ====")
            val city = getRealCity()
            // The request carries a fixed "0" first argument plus the current region's name and
            // code; its result is posted to adResponses, which feeds the observer above.
            val request = AdRequest("0", city.regionName, city.regionCode)
            advertService?.onAdBanner(mViewModel, request, false, mViewModel.adResponses)
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // A failed ad request goes straight to switchActivity so the launch continues; every other
        // failed request falls back to the base handler.
        when (loadStatus.requestCode) {
            "/v1/operation/app/api/ad/get" -> {
                mViewModel?.switchActivity(this)
            }
            else -> super.onRequestError(loadStatus)
        }
    }

    override fun onResume() {
        // Clears the inherited isCopyLink flag before the base onResume runs.
        isCopyLink = false
        super.onResume()
    }
}
