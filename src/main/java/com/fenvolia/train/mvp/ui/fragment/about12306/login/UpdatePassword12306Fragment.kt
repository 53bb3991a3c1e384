/*
 * Password-change screen for the 12306 account. Dagger injects the presenter through the generated
 * component, and initData then wires the back button to pop this fragment and attaches a click
 * handler to the commit button.
 */
package com.fenvolia.train.mvp.ui.fragment.about12306.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.core.contract.UpdatePassword12306View
import com.fenvolia.train.di.component.DaggerUpdatePassword12306Component
import com.fenvolia.train.di.module.UpdatePassword12306Module
import com.fenvolia.train.mvp.presenter.UpdatePassword12306Presenter
import com.jess.arms.di.component.AppComponent

/**
 * 修改密码
 */
class UpdatePassword12306Fragment : BaseFragment<UpdatePassword12306Presenter>(), UpdatePassword12306View {
    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the generated component from the app component and a module wrapping this
        // fragment, then injects into it.
        DaggerUpdatePassword12306Component.builder().appComponent(appComponent)
                .updatePassword12306Module(UpdatePassword12306Module(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_update_password12306, container, false)

    /**
     * Both steps find widgets through view with safe calls, so if the view is not yet created they
     * do nothing rather than throw.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initToolbar()
        initEvent()
    }

    /**
     * Closing pops this fragment off the stack, returning to the screen that started it.
     */
    override fun killMyself() {
        pop()
    }

    /**
     * 初始化ToolBar
     */
    private fun initToolbar() {
        val back: Button? = view?.findViewById(R.id.btn_back)
        back?.setOnClickListener { killMyself() }
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        val btUpdatePasswordCommit: Button? = view?.findViewById(R.id.btUpdatePasswordCommit)
        btUpdatePasswordCommit?.setSafeOnClick { }
    }
}
