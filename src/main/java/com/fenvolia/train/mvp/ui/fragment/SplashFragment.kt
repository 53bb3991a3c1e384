/*
 * Runs the startup screen: it records the tracking identity, asks the presenter for ads, and
 * either shows the user-agreement popup or goes straight to the permission request. Once the
 * presenter reports that permissions were granted, it loads the bundled country list into the
 * database and moves on to the guide, ad or home page. All coroutines run on the fragment's main
 * scope, which is cancelled in onDestroy. The ad shown later is kept only after its image has
 * finished loading.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.utils.AppStartupHelper
import com.fenvolia.train.app.utils.BannerUtil
import com.fenvolia.train.app.utils.EventTracker
import com.fenvolia.train.app.widget.citypicker.model.Country
import com.fenvolia.train.app.widget.dialog.UserAgreementDialog
import com.fenvolia.train.common.AppNavigationListener
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.mvp.contract.SplashContract.View as SplashView
import com.fenvolia.train.data.db.dao.DaoManager
import com.fenvolia.train.di.component.DaggerSplashComponent
import com.fenvolia.train.di.module.SplashModule
import com.fenvolia.train.mvp.presenter.SplashPresenter
import com.fenvolia.traintravel.R
import com.google.gson.reflect.TypeToken
import com.jess.arms.di.component.AppComponent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.yokeyword.fragmentation.ISupportFragment

/**
 * Delegating to MainScope makes each launch here run on the main thread, so navigation calls
 * inside coroutines need no thread switch.
 */
class SplashFragment : BaseFragment<SplashPresenter>(), SplashView, CoroutineScope by MainScope() {

    /**
     * Built in initData only while the agreement is still pending; onSupportVisible displays it.
     */
    private var userAgreementPopup: BasePopupView? = null
    private var showUserAgreement: Boolean = false
    /**
     * Assigned only once Glide has loaded the ad image, so a null value here after the delay means
     * home is shown instead of the ad.
     */
    private var adResponse: AdResponse? = null

    companion object SplashFragmentFactory {
        fun newInstance() = SplashFragment()
    }

    /**
     * Starts true so the first onSupportVisible does not request permissions (initData does).
     * showPermissionsSuccess sets it true, so later visible events do not request them again.
     */
    private var splashDone: Boolean = true

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSplashComponent.builder()
            .appComponent(appComponent)
            .splashModule(SplashModule(this)).build()
            .inject(this)

    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        AppConfig.instance.mmkv.encode("new_splash", false)
        // A logged-in user gets the stored member id as tracking id; a visitor has the id cleared
        // and push tag and alias updated with request code 2005.
        if (isLogin()) {
            val memberId = AppConfig.instance.mmkv.decodeString("member_id")
            EventTracker.setUserId(memberId)
            val phone = AppConfig.instance.mmkv.decodeString("member_id", "")
            if (!TextUtils.isEmpty(phone)) {
                AppNavigationListener.memberId = phone
            }
        } else {
            EventTracker.clearUserId()
            JPushInterface.addTags(_mActivity, 2005, setOf("visitor"))
            JPushInterface.deleteAlias(_mActivity, 2005)
        }

        // Requested before the agreement or permission step so the ad can load while the dialog or
        // the two-second wait is running.
        mPresenter?.loadAds("0")
        // Defaults to true, so a fresh install sees the dialog until option 2 stores false.
        showUserAgreement = AppConfig.instance.mmkv.decodeBool("user_agreement", true)
        if (showUserAgreement) {
            userAgreementPopup = XPopup.Builder(requireContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(UserAgreementDialog(requireContext()) { option ->
                    when (option) {
                        // Options 0 and 1 open a web page on top without closing the popup; only
                        // option 2 records acceptance and moves on.
                        0 -> {
                            val title = getString(R.string.user_pact_title)
                            start(WebProcotolFragment.newInstance(title, "https://static.company.example/agreement/service/userServiceProtocol.html"), ISupportFragment.SINGLETOP)
                        }
                        1 -> {
                            val title = getString(R.string.private_pact)
                            start(WebProcotolFragment.newInstance(title, "https://static.company.example/agreement/service/privacy.html"), ISupportFragment.SINGLETOP)
                        }
                        2 -> {
                            AppConfig.instance.mmkv.encode("user_agreement", false)
                            launch {
                                mPresenter?.requestPermissions()
                            }
                        }
                    }
                })
        } else {
            // Agreement already accepted, so permissions are requested right away.
            launch {
                mPresenter?.requestPermissions()
            }
        }
    }






    override fun getFragment(): Fragment {
        return this
    }

    /**
     * Country import runs in its own coroutine, so navigation below does not wait for it.
     */
    override fun showPermissionsSuccess() {
        launch {
            readAssets()
        }
        AppStartupHelper.init(mContext)
        splashDone = true
        // Defaults to true; this fragment never writes first_open, so it stays on the guide path
        // until other code clears it.
        if (AppConfig.instance.mmkv.decodeBool("first_open", true)) {
            startPage(GuideFragment.newInstance())
        } else {
            launch {
                // The two-second wait gives the ad request and image load time to finish;
                // adResponse is read only after it.
                delay(2000)
                adResponse?.let {
                    startPage(AdFragment.newInstance(it))
                } ?: kotlin.run {
                    startPage(MyHomeFragment.newInstance())
                    // With no ad, splashDone is cleared after home is started.
                    splashDone = false
                }
            }
        }
    }

    fun startPage(fragment: ISupportFragment) {
        startWithPop(fragment)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The stored flag is read again on every visible event, so the popup reappears until
        // option 2 is chosen.
        if (AppConfig.instance.mmkv.decodeBool("user_agreement", true)) {
            if (userAgreementPopup?.isShow == false) {
                userAgreementPopup?.show()
            }
        } else {
            // splashDone is false only after the no-ad branch of showPermissionsSuccess, so that
            // is the only case in which becoming visible requests permissions again.
            if (!splashDone) {
                // 每一次onResume都会调用
                launch {
                    mPresenter?.requestPermissions()
                }
            }
        }

    }

    override fun showAds(adResponses: ArrayList<AdResponse>) {
        // An empty list leaves adResponse null, so the no-ad branch opens home.
        if (adResponses.size > 0) {
            val b = BannerUtil.pickFirstExternalAd(adResponses)
            val ad = b?.adList?.firstOrNull()
            val adPic = ad?.adPic
            // The ad path is appended to a fixed image host, and only successful loads reach
            // onResourceReady.
            Glide.with(mContext).load("https://img.company.example$adPic")
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        adResponse = b
                    }
                })
        }
    }

    /**
     * 初始化国家
     */
    suspend fun readAssets() {
        // File reading, JSON parsing and database writes run on the IO dispatcher, off the main
        // thread.
        withContext(Dispatchers.IO) {
            try {
                val inputStream = ResourceUtils.readAssets2String("country.json")
                val data = GsonUtils.fromJson<ArrayList<Country>>(
                    inputStream,
                    object : TypeToken<ArrayList<Country>>() {}.type
                )

                // Old rows are cleared before saving, so repeated runs do not duplicate countries.
                DaoManager.getInstance().countryDao.deleteAll()
                DaoManager.getInstance().countryDao.saveObjects(data)
            } catch (e: Exception) {
                // On any read or parse failure the table is left empty rather than half-filled.
                DaoManager.getInstance().countryDao.deleteAll()
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancelling the scope stops a pending delay, so no page is started after the fragment is
        // destroyed.
        cancel()
        super.onDestroy()
    }

}
