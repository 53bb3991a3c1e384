/*
 * Shows the old-phone verification screen: it inflates its layout, injects its presenter through
 * Dagger, starts activities through ArmsUtils and reports messages as a snackbar. initData and
 * killMyself are left empty, so the fragment sets up no listeners and does not close itself.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.selfinfo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.di.component.DaggerVerifyOldPhoneComponent
import com.fenvolia.train.di.module.VerifyOldPhoneModule
import com.fenvolia.train.base.contract.VerifyOldPhoneView
import com.fenvolia.train.mvp.presenter.VerifyOldPhonePresenter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class VerifyOldPhoneFragment : BaseFragment<VerifyOldPhonePresenter>(), VerifyOldPhoneView {
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun killMyself() {
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Dagger builds the component from the app component and a module holding this view, then
     * injects the presenter into this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        val builder = DaggerVerifyOldPhoneComponent.builder()
        builder.appComponent(appComponent)
        builder.verifyOldPhoneModule(VerifyOldPhoneModule(this))
        builder.build().inject(this)
    }

    /**
     * Messages are shown as a snackbar through ArmsUtils.snackbarText.
     */
    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_verify_old_phone, container, false)
        return view
    }
}
