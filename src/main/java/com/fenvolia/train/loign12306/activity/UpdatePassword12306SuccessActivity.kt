/*
 * Shows the screen after a 12306 password change and hands the account back to login. The phone
 * number and new password arrive as intent extras and are read lazily on first use. When the login
 * button is tapped, they are packed into a Login12306Bean, and the app navigates to the 12306
 * login route with that bundle.
 */
package com.fenvolia.train.loign12306.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.login12306.bean.Login12306Bean
import com.fenvolia.train.login12306.R
import com.fenvolia.train.login12306.databinding.ActivityUpdatePassword12306SuccessBinding
import com.fenvolia.train.loign12306.viewmodel.UpdatePassword12306SuccessViewModel

/**
 * 修改密码成功
 */
@Route(path = "/login12306/UpdatePassword12306SuccessActivity")
class UpdatePassword12306SuccessActivity : BaseActivityNew<UpdatePassword12306SuccessViewModel, ActivityUpdatePassword12306SuccessBinding>() {
    /**
     * Both values are read lazily on first access; a missing extras bundle or key yields "", so
     * the bean may carry empty strings.
     */
    private val userPhone: String by lazy { this.intent.extras?.getString("login_12306_update_user_phone") ?: "" }
    private val passWord: String by lazy { this.intent.extras?.getString("login_12306_update_user_pass_word") ?: "" }

    override fun layoutId(): Int = R.layout.activity_update_password12306_success

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbarBinding.publicToolbar.initBlack(ToolbarBlack())
        mDatabind.loginOneKeyButton.onClick {
            val bundle = Bundle()
                .apply {
                    // The phone number goes in as userName, so the login route receives the
                    // account together with its new password.
                    putParcelable("LOGIN_12306_TO_BEAN", Login12306Bean(userName = userPhone, passWord = passWord))
                }
            "/login12306/Login12306Activity".navigation(this@UpdatePassword12306SuccessActivity, bundle) {
                // This finish() call is in the block given to navigation, so this screen closes
                // through that navigation step.
                this.finish()
            }
        }
    }

    /**
     * Nothing is observed here; the screen reacts only to the button tap.
     */
    override fun createObserver() {
    }
}
