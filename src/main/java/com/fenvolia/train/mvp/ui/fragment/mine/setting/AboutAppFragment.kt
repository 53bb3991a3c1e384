/*
 * Shows an about screen: initView inflates the layout, and initData sets the title and a version
 * label, then wires three click streams. The back button pops this fragment through killMyself.
 * The user-agreement and privacy rows each push a WebProcotolFragment, built from a localized
 * title and a fixed page address. setupFragmentComponent builds AboutAppComponent, passing this
 * fragment to AboutAppModule, and injects into this fragment.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.mvp.contract.AboutAppView
import com.fenvolia.train.di.component.AboutAppComponent
import com.fenvolia.train.di.module.AboutAppModule
import com.fenvolia.train.mvp.presenter.AboutAppPresenter
import com.fenvolia.train.mvp.ui.fragment.WebProcotolFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class AboutAppFragment : BaseFragment<AboutAppPresenter>(), AboutAppView {
    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle; callers push the returned instance
         * themselves.
         */
        fun newInstance() = AboutAppFragment()
    }

    /**
     * Hands this fragment to AboutAppModule so the module can supply it as the AboutAppView that
     * the injected presenter calls back through.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        AboutAppComponent
            .builder()
            .appComponent(appComponent)
            .aboutAppModule(AboutAppModule(this))
            .build()
            .inject(this)
    }

    /**
     * Inflates without attaching to container (false), leaving attachment to the fragment
     * framework; this view is what requireView returns later in initData.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_about_app, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        requireView()
            .findViewById<TextView>(R.id.titleBar)
            ?.text = getString(com.fenvolia.traintravel.R.string.about_app_name)

        // Each click subscription is handed to addDisposable so the base class holds it; a back
        // click goes to killMyself, which pops this fragment.
        addDisposable(
            requireView()
                .findViewById<Button>(R.id.btn_back)
                .clicks()
                .subscribe { killMyself() }
        )

        // The version label is the string from AppUtils.getAppVersionName() with a "V" prefix. For example, "3.2.0"
        // shows as "V3.2.0".
        requireView()
            .findViewById<TextView>(R.id.tv_about_app_version)
            ?.text = "V" + AppUtils.getAppVersionName()

        addDisposable(
            requireView()
                .findViewById<TextView>(R.id.about_user_agreement)
                .clicks()
                .subscribe {
                    // The page address is a literal here, so pointing the agreement at another
                    // document means editing this call; the title comes from string resources.
                    start(
                        WebProcotolFragment.newInstance(
                            getString(com.fenvolia.traintravel.R.string.user_pact_title),
                            "https://static.app.example/agreement/service/userServiceProtocol.html"
                        ),
                        1
                    )
                }
        )

        addDisposable(
            requireView()
                .findViewById<TextView>(R.id.about_private_pact)
                .clicks()
                .subscribe {
                    start(
                        WebProcotolFragment.newInstance(
                            getString(com.fenvolia.traintravel.R.string.private_pact),
                            "https://static.app.example/agreement/service/privacy.html"
                        ),
                        1
                    )
                }
        )
    }

    /**
     * Left empty, because this screen takes no data from the presenter and shows no loading state
     * to hide.
     */
    override fun setData(data: Any?) {}

    /**
     * Messages from the presenter appear as a snackbar through ArmsUtils.
     */
    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun hideLoading() {}

    override fun killMyself() {
        pop()
    }

    /**
     * Activity launches requested through the view interface go through ArmsUtils rather than this
     * fragment's own startActivity.
     */
    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }
}
