/*
 * Runs the 12306 account login screen. It loads previously used accounts, fills and checks the
 * username and password fields, and passes the credentials to the view model's login request.
 * Observers set up in createObserver react to view model results. A login response stores a flag
 * in mmkv, notifies eventViewModel, then closes the screen or opens the target path from the
 * intent extras. A login request that fails parsing becomes a loginFail call with the decoded
 * response, and popup data opens a register-verify or captcha-fail dialog.
 */
package com.fenvolia.train.loign12306.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.commonres.api.ResponseParseException
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.PopViewEnum
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.isLogin12306
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.mText
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.getData
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.fromJson
import com.fenvolia.train.commonres.utils.AsteriskPasswordTransformationMethod
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CaptchaFailDialog
import com.fenvolia.train.commonservice.login12306.bean.Login12306Bean
import com.fenvolia.train.commonservice.login12306.bean.Login12306Response
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.login12306.R
import com.fenvolia.train.login12306.databinding.Login12306ActivityBinding
import com.fenvolia.train.loign12306.adapter.Used12306Adapter
import com.fenvolia.train.loign12306.app.bean.RegisterVerifyBean
import com.fenvolia.train.loign12306.app.widget.RegisterVerifyDialog
import com.fenvolia.train.loign12306.viewmodel.Login12306ViewModel
import kotlin.jvm.JvmField
import kotlin.random.Random
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/login12306/Login12306Activity")
class Login12306Activity : BaseActivityNew<Login12306ViewModel, Login12306ActivityBinding>() {

    /**
     * ARouter injects this from the "ticket_to_type" extra, and it stays 0 when the extra is
     * absent. onStop publishes the login state only while it is 0.
     */
    @Autowired(name = "ticket_to_type")
    @JvmField
    var ticketToType: Int = 0

    /**
     * This is null when there are no extras or no bean under the key. When present, initView
     * prefills both fields from it and may start an automatic login.
     */
    private val loginBean by lazy {
        intent.extras?.getParcelable<Login12306Bean>("LOGIN_12306_TO_BEAN")
    }

    /**
     * This may be null. It is forwarded unchanged to the register and forgot-password screens and
     * to initChannelList.
     */
    private val ticketInfoParams by lazy {
        intent.extras?.getParcelable<ToTicketInfoParams>("to_ticket_info_params")
    }

    /**
     * The adapter starts empty and is filled only by the usedAccounts observer.
     */
    private val adapter by lazy { Used12306Adapter(arrayListOf())}

    override fun createObserver() {
        // The clear button shows only while the username text is non-empty. accountResult is
        // written by the TextWatcher on the username field.
        mViewModel.accountResult.observe(this) { account ->
            mDatabind.ivCleanInput.visibleOrGone(account.isNotEmpty())
        }

        mViewModel.loginResponse.observe(this) { loginResponse ->
            showMessage(getString(R.string.login12306_login_success))
            mmkv.encode("IS_LOGIN_12306", true)
            eventViewModel.login12306Success.value = true
            // This reads the route the user was sent to log in for. The value comes from the
            // extras passed to this activity.
            val path = intent.extras?.getString(com.fenvolia.train.commonres.network.interceptor.NavigationCallbackImpl.KEY_TARGET_PATH)
            // A target equal to this activity's own route would just reopen the login screen, so
            // the screen only closes.
            if (path == "/login12306/Login12306Activity") {
                finish()
                return@observe
            }
            // When no target path was passed, the navigation call is skipped and the screen simply
            // closes.
            path?.navigation(this, intent.extras)
            finish()
        }

        mViewModel.usedAccounts.observe(this) { list ->
            list.isNotEmptyList {
                mViewModel.passengers.value = it
                // With 2 saved accounts, the list is visible and the checkbox unchecked. With 5
                // accounts, the list is hidden and the checkbox checked. The user can expand it
                // through the listener set in initView.
                mDatabind.llNumberOf12306UsedLayout.rvNumberOf12306Used.visibleOrGone(it.size <= 3)
                mDatabind.llNumberOf12306UsedLayout.cbNumberOf12306.isChecked = it.size > 3
                adapter.setList(it)
            }
            // The whole used-accounts block is shown or hidden according to isNotEmptyList on the
            // received list, including when it is empty.
            findViewById<View>(R.id.llNumberOf12306UsedLayout).visibleOrGone(list.isNotEmptyList())
        }

        mViewModel.deleteResult.observe(this) {
            // After a delete, the list is requested again so the adapter reflects the server's
            // current accounts.
            mViewModel.used12306ListReq()
        }

        // A verification result sends the login request again, using whatever username, password
        // and check code are already on login12306Request.
        mViewModel.verifyResult.observe(this) { url ->
            mViewModel.loginWith12306Req()
        }

        mViewModel.popView.observe(this) {
            // RegisterVerifyBean is tested before the popEnum key. Data matching neither case
            // opens no dialog.
            if (it is RegisterVerifyBean) {
                RegisterVerifyDialog(this, it).showPopupView(this, false, false, true, false, false, false, false, false).toggle()
            } else if (it.popEnum == PopViewEnum.CaptchaFailDialog.key) {
                CaptchaFailDialog(this, it).showPopupView(this).toggle()

            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The used-accounts request starts first. Its result arrives later through the
        // usedAccounts observer.
        mViewModel.used12306ListReq()
        initBlack(findViewById<Toolbar>(R.id.public_toolbar), ToolbarBlack())

        mDatabind.etUserName12306.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                mViewModel.accountResult.value = s.toString()
            }

        })
        // The password starts masked. The cbIsShow listener switches between this and plain text.
        mDatabind.etPassWord.transformationMethod  = AsteriskPasswordTransformationMethod()
        loginBean?.let {
            mDatabind.etUserName12306.text(it.userName)
            mDatabind.etPassWord.text(it.passWord)
            // Automatic login copies the bean's credentials into login12306Request directly,
            // without the empty-field checks the login button applies.
            if (it.needAutoLogin) {
                mViewModel.login12306Request.username = it.userName
                mViewModel.login12306Request.password = it.passWord
                mViewModel.loginWith12306Req()
            }
        }
        SpanUtils.with(mDatabind.tv12306Tips)
            .append(getString(R.string.login12306_pro_again))
            .append(getString(R.string.login12306_pro_xieyi))
            .setClickSpan(com.fenvolia.train.commonres.ext.getColor(R.color.color_text_press), false) {
                // The protocol URL's format argument is a new random Long generated on every tap.
                startWebProcotolActivity(String.format(getString(R.string.login12306_zhxy), Random.nextLong()))
            }
            .create()
        mViewModel.initRecycleView(mDatabind.llNumberOf12306UsedLayout.rvNumberOf12306Used, adapter)

        mViewModel.initChannelList(this, ticketInfoParams,
            mDatabind.layoutFreeBuyTicket.tvTicketTitle,
            mDatabind.layoutFreeBuyTicket.tvTicketSubtitle,
            mDatabind.layoutFreeBuyTicket.clFreeBuyTicket,
            mDatabind.layoutFreeBuyTicket.ivTicketTips,
            mDatabind.layoutFreeBuyTicket.tvGoBuyTicket)
        // Setting empty text fires the TextWatcher. That sets accountResult to "", which hides
        // this clear button.
        mDatabind.ivCleanInput.onClick { mDatabind.etUserName12306.text("") }

        mDatabind.cbIsShow.setOnCheckedChangeListener { buttonView, isChecked ->
            mDatabind.etPassWord.transformationMethod = if (isChecked) HideReturnsTransformationMethod.getInstance() else AsteriskPasswordTransformationMethod()
        }

        mDatabind.llNumberOf12306UsedLayout.cbNumberOf12306.setOnCheckedChangeListener { buttonView, isChecked ->
            mDatabind.llNumberOf12306UsedLayout.rvNumberOf12306Used.visibleOrGone(!isChecked)
        }

        mDatabind.tvRegister12306.onClick {
            "/login12306/Register12306VerifyActivity".navigation(this, bundleOf("to_ticket_info_params" to ticketInfoParams))
        }

        mDatabind.btLogin12306.onClick {
            // The username is checked before the password, so at most one prompt is shown per tap.
            // A request is sent only when both are non-empty.
            if (TextUtils.isEmpty(mDatabind.etUserName12306.mText()))  ToastUtils.showShort(getString(R.string.login12306_enter_user))
            else if (TextUtils.isEmpty(mDatabind.etPassWord.mText())) ToastUtils.showShort(getString(R.string.login12306_enter_password))
            else {
                // The check code is reset so that a code from an earlier verification is not sent
                // with a fresh manual login.
                mViewModel.login12306Request.checkCode = null
                mViewModel.login12306Request.username = mDatabind.etUserName12306.mText()
                mViewModel.login12306Request.password = mDatabind.etPassWord.mText()
                mViewModel.loginWith12306Req()
            }

        }

        mDatabind.tvForgetPassword.onClick {
            "/login12306/UpdatePassword12306VerifyActivity".navigation(this, Bundle().apply { putParcelable("to_ticket_info_params", ticketInfoParams) }, true)
        }

    }

    override fun layoutId(): Int = R.layout.login12306_activity

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        when(loadStatus.requestCode) {
            "/v1/train/app/railway/login" -> {
                // A parse failure on login still carries the login response in its data
                if (loadStatus.throwable is ResponseParseException) {
                    // If the data cannot be turned into a Login12306Response, the let block is
                    // skipped and nothing is reported for this failure.
                    loadStatus.throwable.getData().fromJson(Login12306Response::class.java)?.let { response ->
                        mViewModel.loginFail(loadStatus.errorCode, loadStatus.errorMessage, response)
                    }
                } else {
                    // Login failures of any other kind fall back to the base activity's error
                    // handling.
                    super.onRequestError(loadStatus)
                }

            }
            else -> super.onRequestError(loadStatus)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Republishes the stored login state whenever the screen stops, so observers get it even
        // if the user leaves without logging in.
        if (ticketToType == 0) {
            eventViewModel.login12306Success.value = isLogin12306()
        }
    }
}
