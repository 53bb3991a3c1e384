/*
 * Shows the follow-up step of a 12306 registration. It reads the Register12306Response passed in
 * through newInstance and shows its errorMsg as HTML. It lets the user open the SMS app with the
 * response's smsTarget and smsContent, then submits the typed verification code through the
 * presenter. initData runs initIntent before initEvent so the lateinit response is set before
 * either click handler can read it. When showRegisterSuccess is called, toTicketInfoData is handed
 * on to a new Login12306Fragment.
 */
package com.fenvolia.train.mvp.ui.fragment.about12306.login

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PhoneUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.about12306.Register12306Response
import com.fenvolia.train.app.entity.ticket.ToTicketInfoData
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.core.contract.Register12306Ui as Register12306View
import com.fenvolia.train.di.component.Register12306Component
import com.fenvolia.train.di.module.Register12306Module
import com.fenvolia.train.mvp.presenter.Register12306Presenter
import com.jess.arms.di.component.AppComponent

/**
 * 12306注册
 */
class Register12306Fragment : BaseFragment<Register12306Presenter>(), Register12306View {
    /**
     * 注册时服务返回的信息
     */
    private lateinit var register12306Response: Register12306Response
    /**
     * Optional data forwarded unchanged to the login page after success; null when the caller
     * passed none.
     */
    private var toTicketInfoData: ToTicketInfoData? = null

    /**
     * Builds the component from the app component and a module holding this fragment, then injects
     * into this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        Register12306Component.builder().appComponent(appComponent)
                .register12306Module(Register12306Module(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_register12306, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        toTicketInfoData = arguments?.getParcelable("toTicketInfoData")
        initToolbar()
        initIntent()
        initEvent()
    }

    /**
     * 初始化ToolBar
     */
    private fun initToolbar() {
        // The variable named toolbarTitle is the btRegisterDone button, so setting its text
        // relabels the same button whose click submits the registration.
        val toolbarTitle: Button? = view?.findViewById(R.id.btRegisterDone)
        toolbarTitle?.text = "完成注册"
        val toolbarBack: Button? = view?.findViewById(R.id.btn_back)
        toolbarBack?.setOnClickListener { killMyself() }
    }

    override fun killMyself() {
        pop()
    }

    /**
     * 从 arguments 中获取启动这个页面时传入的数据
     */
    private fun initIntent() {
        // The !! makes a missing "register12306Response" argument throw here, so the fragment must
        // be created through newInstance.
        register12306Response = arguments?.getParcelable("register12306Response")!!

        // Any exception from String.format, which gets errorMsg as its pattern with no arguments,
        // or from HTML parsing is swallowed, leaving the TextView with its layout text.
        try {
            val tvSendInfo: TextView? = view?.findViewById(R.id.tvSendInfo_layoutSpace1)
            tvSendInfo?.text = Html.fromHtml(String.format(register12306Response.errorMsg))
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        /* 点击跳转到系统短信 */
        val btJumpToSendMessage: Button? = view?.findViewById(R.id.btJumpToSendMessage)
        // Target number and message body both come from the server response; the handler reads
        // them at click time, after initIntent has set the field.
        btJumpToSendMessage?.setSafeOnClick { PhoneUtils.sendSms(register12306Response.smsTarget, register12306Response.smsContent) }
        /* 点击完成注册 */
        val btRegisterDone: Button? = view?.findViewById(R.id.btRegisterDone)
        btRegisterDone?.setSafeOnClick {
            val etVerifyCode: EditText? = view?.findViewById(R.id.etVerifyCode)
            val passCode = etVerifyCode?.text.toString().trim()
            // Blank or whitespace-only input shows a toast and returns, so the presenter is not
            // called.
            if (TextUtils.isEmpty(passCode)) {
                ToastUtils.showShort("请输入验证码")
                return@setSafeOnClick
            }
            // The code is written into the same response object that arrived as an argument, so
            // the presenter gets the server's registration data and passCode together.
            register12306Response.passCode = passCode
            mPresenter?.submitRegister12306(register12306Response)
        }
    }

    /**
     * 注册成功，返回登录页面
     */
    override fun showRegisterSuccess() {
        ToastUtils.showShort("注册成功")
        // The final true asks to pop back to and including the existing Login12306Fragment before
        // starting the new one that carries toTicketInfoData.
        startWithPopTo(Login12306Fragment.newInstance(toTicketInfoData), Login12306Fragment::class.java, true)
    }

    companion object {
        /**
         * toTicketInfoData defaults to null; both values go into the bundle under the keys that
         * initData and initIntent read back.
         */
        fun newInstance(register12306Response: Register12306Response, toTicketInfoData: ToTicketInfoData? = null): Register12306Fragment {
            val fragment = Register12306Fragment()
            val bundle = Bundle()
            bundle.putParcelable("register12306Response", register12306Response)
            bundle.putParcelable("toTicketInfoData", toTicketInfoData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
