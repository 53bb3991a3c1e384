/*
 * Shows luggage details passed in the launching intent: it reads a QrCodeInfoResponse from the
 * extras, shows or hides its notice text, then picks the start screen of an embedded navigation
 * graph. The graph is inflated lazily from the NavHostFragment's NavController. Its start
 * destination is set first, and only then is it installed with setGraph, along with the same
 * response as an argument. This lets the start fragment read the response under the same key.
 * Without a response in the intent, nothing beyond the toolbar is set up.
 */
package com.fenvolia.train.card.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.card.R
import com.fenvolia.train.card.databinding.CardLuggageActivityBinding
import com.fenvolia.train.card.viewmodel.LuggageViewModel
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonservice.card.QrCodeInfoResponse
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * PS: 行李信息主页面
 */

@Route(path = "/card/LuggageActivity")
class LuggageActivity: BaseActivityNew<LuggageViewModel, CardLuggageActivityBinding>() {

    /**
     * Null when the intent has no extras or no parcel under this key.
     */
    private val bundleLuggageInfo: QrCodeInfoResponse? by lazy { intent.extras?.getParcelable<QrCodeInfoResponse>("key_luggage_info_bundle") }

    private val navHost: NavHostFragment by lazy {
        // The cast throws if the layout's container is not a NavHostFragment.
        supportFragmentManager.findFragmentById(R.id.fragment_luggage_info_main) as NavHostFragment
    }

    private val nav: NavGraph by lazy {
        navHost.navController.navInflater.inflate(R.xml.nav_luggage_main_graph)
    }

    override fun createObserver() {

    }

    override fun layoutId(): Int = R.layout.card_luggage_activity

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(ToolbarBlack(title = getString(R.string.card_xlwpxx), titleColor = R.color.white))

        if (bundleLuggageInfo != null) {
            mDatabind.luggageMessageView.text(bundleLuggageInfo?.noticeMsg)
            // An empty or null notice hides the view instead of leaving a blank line.
            if (TextUtils.isEmpty(bundleLuggageInfo?.noticeMsg)) mDatabind.luggageMessageView.gone() else mDatabind.luggageMessageView.visible()
            // Status 0 or 1 chooses the start screen by isBelong, status 2 always starts at the
            // self fragment, and any other status leaves no graph set.
            when (bundleLuggageInfo?.status) {
                0, 1 -> {
                    if (bundleLuggageInfo?.isBelong == true) {
                        nav.setStartDestination(R.id.luggage_self_fragment)
                        navHost.navController.setGraph(nav, bundleOf("key_luggage_info_bundle" to bundleLuggageInfo))
                    } else {
                        nav.setStartDestination(R.id.luggage_other_fragment)
                        navHost.navController.setGraph(nav, bundleOf("key_luggage_info_bundle" to bundleLuggageInfo))
                    }
                }
                2 -> {
                    nav.setStartDestination(R.id.luggage_self_fragment)
                    navHost.navController.setGraph(nav, bundleOf("key_luggage_info_bundle" to bundleLuggageInfo))
                }
            }
        }
    }


}
