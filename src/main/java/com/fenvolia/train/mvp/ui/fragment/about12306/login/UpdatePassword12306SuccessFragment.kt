/*
 * Confirms a finished password change and offers one-tap login. newInstance stores the username
 * and password as string arguments, and initData reads them back once. The lambda on the login
 * button captures those two values and passes them to a fresh Login12306Fragment while popping
 * back to the existing login page. The back button simply pops this fragment.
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
import com.fenvolia.train.core.contract.UpdatePassword12306SuccessView
import com.fenvolia.train.di.component.DaggerUpdatePassword12306SuccessComponent
import com.fenvolia.train.di.module.UpdatePassword12306SuccessModule
import com.fenvolia.train.mvp.presenter.UpdatePassword12306SuccessPresenter
import com.jess.arms.di.component.AppComponent

/**
 * 修改密码成功
 */
class UpdatePassword12306SuccessFragment : BaseFragment<UpdatePassword12306SuccessPresenter>(), UpdatePassword12306SuccessView {
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerUpdatePassword12306SuccessComponent.builder().appComponent(appComponent)
                .updatePassword12306SuccessModule(UpdatePassword12306SuccessModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  = inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_update_password12306_success, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        // 获取传入的用户名和密码
        val username = arguments?.getString("username")
        // Either value is null if the fragment was built without newInstance; nulls are passed on
        // unchanged to the login page.
        val password = arguments?.getString("password")
        initToolbar()
        initEvent(username, password)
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
     * @param username 用户名
     * @param password 密码
     */
    private fun initEvent(username: String?, password: String?) {
        val btLoginOneKey: Button? = view?.findViewById(R.id.btLoginOneKey)
        btLoginOneKey?.setSafeOnClick {
            // The values null, false, username, password and true are positional arguments whose
            // meaning is defined by Login12306Fragment.newInstance; the last true in
            // startWithPopTo includes the existing Login12306Fragment in what is popped.
            startWithPopTo(Login12306Fragment.newInstance(null, false, username, password, true), Login12306Fragment::class.java, true)
        }
    }

    override fun killMyself() {
        pop()
    }

    companion object {
        /**
         * Both parameters are non-null, so callers must supply them; the keys match those read in
         * initData.
         */
        fun newInstance(username: String, password: String): UpdatePassword12306SuccessFragment {
            val fragment = UpdatePassword12306SuccessFragment()
            val bundle = Bundle()
            bundle.putString("username", username)
            bundle.putString("password", password)
            fragment.arguments = bundle
            return fragment
        }
    }
}
