/*
 * Lets a user sign in to a 12306 account: they can type credentials, reuse a previously used
 * account from a list, or be logged in at once from arguments passed to newInstance. The fragment
 * is the Login12306View of Login12306Presenter. It sends login, verify, delete and load requests
 * to the presenter and receives passenger lists, removal confirmations and login errors back
 * through the overridden view methods. One loginBean is shared by every login path and by the
 * SMS-verify retry. When the caller passes ticket data, the page also offers a shortcut that
 * replaces this page with the ticket information screen for a matching seat.
 */
package com.fenvolia.train.mvp.ui.fragment.about12306.login

import android.animation.LayoutTransition
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PhoneUtils
import com.bumptech.glide.Priority
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.about12306.Login12306Bean
import com.fenvolia.train.app.entity.about12306.Login12306Response
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.response.SeatDetailChild
import com.fenvolia.train.app.entity.ticket.ToTicketInfoData
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.commonres.utils.AsteriskPasswordTransformationMethod
import com.fenvolia.train.app.utils.setSafeOnClickListener
import com.fenvolia.train.app.utils.setViewVisibleIfNotEmpty
import com.fenvolia.train.app.widget.dialog.CaptchaFailDialog
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.RegisterVerifyDialog
import com.fenvolia.train.app.widget.ext.checkUrl
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.train.core.contract.Login12306View
import com.fenvolia.train.di.component.DaggerLogin12306Component
import com.fenvolia.train.di.module.Login12306Module
import com.fenvolia.train.mvp.presenter.Login12306Presenter
import com.fenvolia.train.mvp.ui.adapter.about12306.Used12306Adapter
import com.fenvolia.train.mvp.ui.fragment.MyHomeFragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketInformationFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.CommodityWebViewFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import java.util.ArrayList
import kotlin.random.Random
import me.yokeyword.fragmentation.ISupportFragment

class Login12306Fragment : BaseFragment<Login12306Presenter>(), Login12306View {

    companion object {

        /**
         * Packs every argument into the Bundle, so the fragment always has arguments when created
         * here. Null username, password and ticket data are stored as null, and initData reads
         * them back unchanged.
         */
        fun newInstance(
            toTicketInfoData: ToTicketInfoData? = null,
            isAuto: Boolean = false,
            username: String? = null,
            password: String? = null,
            autoLogin: Boolean = false
        ) = Login12306Fragment().apply {
            arguments = Bundle().apply {
                putParcelable("toTicketInfoData", toTicketInfoData)
                putBoolean("isAuto", isAuto)
                putString("username", username)
                putString("password", password)
                putBoolean("needAuto", autoLogin)
            }
        }

    }

    /**
     * Holds the popup shown when showLoginError receives code "303361". It is reassigned each time
     * that code arrives.
     */
    private var registerVerifyDialog: RegisterVerifyDialog? = null
    /**
     * When true, back navigation pops to MyHomeFragment instead of closing only this page. The
     * value comes from the "isAuto" argument.
     */
    private var isAuto: Boolean = false
    private var toTicketInfoData: ToTicketInfoData? = null

    /**
     * Starts empty and is filled by showPassengers. Its item positions index directly into
     * accountList.
     */
    private val used12306Adapter = Used12306Adapter(arrayListOf())

    /**
     * Replaced as a whole by showPassengers and shrunk by removeSelectedPassenger. Only this class
     * can reassign it.
     */
    var accountList: ArrayList<TrainPassengerResponse> = arrayListOf()
        private set

    /**
     * Credentials of the most recent login attempt. The SMS-verify callback adds checkCode to this
     * same object, so loginAndVerify resends whatever was last tried.
     */
    var loginBean: Login12306Bean = Login12306Bean()

    /**
     * Row index of the account to delete. It stays -1 until a delete is confirmed, and
     * removeSelectedPassenger uses it afterwards.
     */
    var selectedPosition = -1

    /**
     * Relies on selectedPosition having been set by the delete dialog. If it is still -1 or out of
     * range, removeAt throws, the exception is swallowed and nothing changes. When the last
     * account goes, the whole section is hidden instead of refreshing the adapter.
     */
    override fun removeSelectedPassenger() {
        try {
            accountList.removeAt(selectedPosition)
            if (accountList.size == 0) {
                view?.findViewById<View?>(R.id.llNumberOf12306UsedLayout)?.visibility = View.GONE
            } else {
                used12306Adapter.setList(accountList)
            }
        } catch (e: Exception) {

        }

    }

    /**
     * With more than three accounts the list starts collapsed: cbUsed is checked and the
     * RecyclerView is hidden. For example, 4 accounts are collapsed while 3 are shown. An empty
     * list hides the whole section.
     */
    override fun showPassengers(list: ArrayList<TrainPassengerResponse>) {
        accountList = list
        if (list.isNotEmpty()) {
            view?.findViewById<View?>(R.id.llNumberOf12306UsedLayout)?.visibility = View.VISIBLE
            if (list.size > 3) {
                view?.findViewById<CheckBox?>(R.id.cbUsed)?.isChecked = true
                view?.findViewById<RecyclerView?>(R.id.rvNumberOf12306Used)?.visibility = View.GONE
            } else {
                view?.findViewById<RecyclerView?>(R.id.rvNumberOf12306Used)?.visibility = View.VISIBLE
            }
            used12306Adapter.setList(list)
        } else {
            view?.findViewById<View?>(R.id.llNumberOf12306UsedLayout)?.visibility = View.GONE
        }
    }

    /**
     * Reads the arguments and wires every listener. It then may start an automatic login and
     * finally asks the presenter for the saved accounts. The !! on arguments holds whenever the
     * fragment comes from newInstance.
     */
    override fun initData(savedInstanceState: Bundle?) {
        isAuto = arguments?.getBoolean("isAuto", false)!!
        toTicketInfoData = arguments?.getParcelable("toTicketInfoData")
        val autoLogin = arguments?.getBoolean("needAuto", false)!!

        val username = arguments?.getString("username")
        val password = arguments?.getString("password")

        // Passes the new username text and the clear icon to setViewVisibleIfNotEmpty on every
        // edit.
        view?.findViewById<EditText?>(R.id.etUserName12306)?.textChanged {
            setViewVisibleIfNotEmpty(it, view?.findViewById<ImageView?>(R.id.ivCleanInput))
        }
        // Uses the same isAuto branching as onBackPressedSupport, so the on-screen back button and
        // the system back behave alike.
        view?.findViewById<Button?>(R.id.btn_back)?.setSafeOnClickListener {
            if (isAuto) {
                popTo(MyHomeFragment::class.java, false)
            } else {
                killMyself()
            }
        }
        //隐藏密码
        requireView().findViewById<EditText>(R.id.etPassWord).transformationMethod = AsteriskPasswordTransformationMethod()
        // The field is masked before this listener is attached, so it starts hidden whatever the
        // checkbox shows.
        view?.findViewById<CheckBox?>(R.id.cbIsShow)?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                //显示密码
                requireView().findViewById<EditText>(R.id.etPassWord).transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                //隐藏密码
                requireView().findViewById<EditText>(R.id.etPassWord).transformationMethod = AsteriskPasswordTransformationMethod()
            }
        }
        view?.findViewById<ImageView?>(R.id.ivCleanInput)?.setOnClickListener {
            requireView().findViewById<EditText>(R.id.etUserName12306).setText("")
        }
        // Checking cbUsed collapses the saved-account list and unchecking expands it.
        // showPassengers drives the same checkbox.
        view?.findViewById<CheckBox?>(R.id.cbUsed)?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<RecyclerView>(R.id.rvNumberOf12306Used).visibility = View.GONE
            } else {
                requireView().findViewById<RecyclerView>(R.id.rvNumberOf12306Used).visibility = View.VISIBLE
            }
        }
        // Prefills the fields from the arguments before any automatic login. The automatic login
        // itself uses the argument values, not the field text.
        requireView().findViewById<EditText>(R.id.etUserName12306).setText(username)
        requireView().findViewById<EditText>(R.id.etPassWord).setText(password)
        // The login is sent immediately, before the saved accounts are requested at the end of
        // this method.
        if (autoLogin) {
            loginBean = Login12306Bean(username, password)
            mPresenter?.login12306(loginBean)
        }
        // Builds the consent text with the agreement title as a clickable span. The span is
        // applied to tv12306Tips by create() further down.
        val spanBuilder =
            SpanUtils.with(view?.findViewById<TextView?>(R.id.tv12306Tips)).append("登录即代表您阅读并同意")
                .append("《火车票12306账号授权协议》")
                .setClickSpan(
                    ArmsUtils.getColor(
                        _mActivity, com.fenvolia.traintravel.R.color.color_text_press
                    ), false
                ) {
                    // The random number appended to the URL makes it differ on each tap. SINGLETOP
                    // avoids stacking a second web page if one is already on top.
                    start(
                        CommodityWebViewFragment.newInstance(
                            "https://static.provider.example/agreement/service/12306.html?android=${Random.nextLong()}"
                        ), ISupportFragment.SINGLETOP
                    )
                }
        spanBuilder.create()
        view?.findViewById<TextView?>(R.id.tvRegister12306)?.setSafeOnClickListener {
            start(Register12306VerifyFragment.newInstance(toTicketInfoData))
        }
        requireView().findViewById<RecyclerView>(R.id.rvNumberOf12306Used).adapter = used12306Adapter
        // Only these two child ids reach the child click listener below.
        used12306Adapter.addChildClickViewIds(com.fenvolia.traintravel.R.id.ivRemove, com.fenvolia.traintravel.R.id.tvLogin)
        used12306Adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == com.fenvolia.traintravel.R.id.ivRemove) {
                //删除当前账号
                CustomDialog.showDeleteCenterDialog(
                    mContext, "您确定要删除该账号吗？", "",
                    getString(com.fenvolia.traintravel.R.string.cancel),
                    getString(com.fenvolia.traintravel.R.string.splash_sure)
                ) {
                    // The position is saved before the request, because removeSelectedPassenger
                    // later removes exactly this index.
                    selectedPosition = position
                    mPresenter?.submitPassenger(accountList[position])
                }
            } else {
                if (view.id == com.fenvolia.traintravel.R.id.tvLogin) {
                    try {
                        // A quick login reuses the stored passengerName as the username and clears
                        // password and checkCode. A stale position that throws is ignored.
                        loginBean.username = accountList[position].passengerName
                        loginBean.password = null
                        loginBean.checkCode = null
                        mPresenter?.login12306(loginBean)
                    } catch (e: Exception) {

                    }
                }

            }
        }
        // The username is checked before the password, so an empty username toasts first. A fresh
        // bean replaces loginBean, dropping any earlier checkCode.
        view?.findViewById<Button?>(R.id.btLogin12306)?.setSafeOnClickListener {
            if (TextUtils.isEmpty(view?.findViewById<EditText?>(R.id.etUserName12306)?.text)) {
                ToastUtils.showShort("请输入12306账号")
            } else {
                if (TextUtils.isEmpty(view?.findViewById<EditText?>(R.id.etPassWord)?.text)) {
                    ToastUtils.showShort("请输入12306账号密码")
                } else {
                    loginBean = Login12306Bean(
                        view?.findViewById<EditText?>(R.id.etUserName12306)?.text.toString(),
                        view?.findViewById<EditText?>(R.id.etPassWord)?.text.toString()
                    )
                    mPresenter?.login12306(loginBean)
                }
            }
        }
        view?.findViewById<TextView?>(R.id.tvForgetPassword)?.setSafeOnClickListener {
            start(UpdatePassword12306VerifyFragment.newInstance(toTicketInfoData))
        }
        // Without ticket data the free-buy block is hidden.
        if (toTicketInfoData == null) {
            view?.findViewById<View?>(R.id.layoutFreeBuyTicket)?.gone()
        } else {
            // singleOrNull returns null when no child or more than one child has type "0". In that
            // case the block is neither shown nor hidden here.
            val seat: SeatDetailChild? =
                toTicketInfoData?.seatDetail?.mChildNode?.singleOrNull { it.type == "0" }
            if (seat != null) {
                view?.findViewById<View?>(R.id.layoutFreeBuyTicket)?.visible()
                view?.findViewById<TextView?>(R.id.tvTickerOrderTips)?.text =
                    seat.title
                // Loads the seat icon as a circle into ivTicketTips, using the default head
                // drawable as a placeholder.
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                    .loadImage(mContext,
                        ImageLoadConfig.builder().apply {
                            url(checkUrl(seat.icon))
                            placeholder(com.fenvolia.traintravel.R.drawable.icon_mine_default_head)
                            priority(Priority.HIGH)
                            isCircle(true)
                            imageView(view?.findViewById<ImageView?>(R.id.ivTicketTips))
                        }.build()
                    )
                view?.findViewById<TextView?>(R.id.tvTicketInfo)?.text =
                    seat.desc
                view?.findViewById<TextView?>(R.id.tvGoBuyTicket)?.setSafeOnClickListener {
                    // Copies the original ticket data but puts the matched seat in the last slot.
                    // startWithPop then replaces this login page with the ticket page.
                    val data = ToTicketInfoData(
                        toTicketInfoData!!.seatDetail, toTicketInfoData!!.trainItem,
                        toTicketInfoData!!.isStudentTicket, toTicketInfoData!!.hardSeat, seat
                    )
                    startWithPop(TicketInformationFragment.newInstance(data))
                }
            }
        }

        //开启布局变化动画
        view?.findViewById<ConstraintLayout?>(R.id.layoutOut)?.layoutTransition!!.enableTransitionType(
            LayoutTransition.CHANGING
        )
        // Requests the saved accounts, which come back through showPassengers.
        if (mPresenter != null) {
            mPresenter!!.loadTrainPassengers(mContext)
        }
    }

    /**
     * initData finds every view through view or requireView, so it depends on this inflated layout
     * being the fragment's view.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_login12306, container, false)
    }

    /**
     * Posts "BACK_SUCCESS_12306" on the event bus before popping, so subscribers see it as this
     * page closes.
     */
    override fun killMyself() {
        EventBusManager.getInstance().post(EventMessage("BACK_SUCCESS_12306", null))
        pop()
    }

    /**
     * Returning true means the Fragmentation framework does no back handling of its own.
     */
    override fun onBackPressedSupport(): Boolean {
        if (isAuto) {
            popTo(MyHomeFragment::class.java, false)
        } else {
            killMyself()
        }
        return true
    }

    /**
     * Builds the Dagger component with this fragment as the view, which injects mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLogin12306Component //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .login12306Module(Login12306Module(this))
            .build()
            .inject(this)
    }

    /**
     * Shows the message in a popup with a single "i_know" button.
     */
    override fun showCaptchaFail(msg: String) {
        XPopup.Builder(context)
            .asCustom(CaptchaFailDialog(mContext, msg, getString(com.fenvolia.traintravel.R.string.i_know)))
            .show()
    }


    override fun showLoginError(code: String, login12306Response: Login12306Response) {
        // Only code "303361" is handled here. Any other code produces no UI from this method.
        when (code) {
            //需要短信验证后再登录
            "303361" -> {
                // The first callback sends an SMS using the target and content from the response.
                // The second receives the code the user entered, stores it on loginBean and
                // retries with loginAndVerify. The popup that show() returns is cast back to
                // RegisterVerifyDialog.
                registerVerifyDialog = XPopup.Builder(context)
                    .asCustom(RegisterVerifyDialog(mContext,
                        login12306Response.errorMsg, {
                            PhoneUtils.sendSms(login12306Response.smsTarget, login12306Response.smsContent)
                        }, {
                            loginBean.checkCode = it
                            mPresenter?.loginAndVerify(loginBean)
                        })).show() as RegisterVerifyDialog
            }
        }
    }

}
