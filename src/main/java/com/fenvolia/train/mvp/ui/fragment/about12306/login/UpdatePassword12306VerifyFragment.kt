/*
 * Runs the screen for resetting a 12306 password by identity check. The user picks a document
 * type, enters an ID number and phone, asks for an SMS code, then submits the code with a new
 * password typed twice. initData wires every view and, as its last step, asks the presenter for
 * passenger types. onPassengerTypesLoaded then builds the picker, whose selection sets
 * passportType for both SMS requests. The presenter drives two callbacks: updateSmsCountdown sets
 * the send-code label, and showSuccessPage replaces this screen. When ticket info came in the
 * arguments, an extra block can jump to ticket information.
 */
package com.fenvolia.train.mvp.ui.fragment.about12306.login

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
import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Priority
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.PassportTypeEnum
import com.fenvolia.train.app.entity.about12306.Sms12306Bean
import com.fenvolia.train.app.entity.response.PassengerTypeResponse
import com.fenvolia.train.app.entity.response.SeatDetailChild
import com.fenvolia.train.app.entity.ticket.ToTicketInfoData
import com.fenvolia.train.commonres.utils.AsteriskPasswordTransformationMethod
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.utils.setTrainNumberLengthSpaceFilter
import com.fenvolia.train.app.utils.setViewVisibleIfNotEmpty
import com.fenvolia.train.app.widget.ext.checkUrl
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.train.base.contract.UpdatePassword12306View
import com.fenvolia.train.di.component.DaggerUpdatePassword12306Component
import com.fenvolia.train.di.module.UpdatePassword12306Module
import com.fenvolia.train.mvp.presenter.UpdatePassword12306VerifyPresenter
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketInformationFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

/**
 * 12306重置密码页面
 */
class UpdatePassword12306VerifyFragment: BaseFragment<UpdatePassword12306VerifyPresenter>(),
    UpdatePassword12306View {
    companion object {
        /**
         * The argument may be null and is stored under "toTicketInfoData", the key initData reads
         * back. A null value makes initData hide the free-buy-ticket block.
         */
        fun newInstance(ticketInfo: ToTicketInfoData?): UpdatePassword12306VerifyFragment {
            val fragment = UpdatePassword12306VerifyFragment()
            val bundle = Bundle()
            bundle.putParcelable("toTicketInfoData", ticketInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the ID card value until a picker selection replaces it with the chosen type's code.
     * Both SMS requests send it as a string through toString().
     */
    var passportType = PassportTypeEnum.ID_CARD.value

    /**
     * 证件类型
     */
    private var optionsPicker: OptionsPickerView<PassengerTypeResponse>? = null
    /**
     * 存在买票信息
     */
    private var ticketInfo: ToTicketInfoData? = null

    /**
     * 获取乘客类型 回调
     *
     */
        override fun onPassengerTypesLoaded(passengerTypes: MutableList<PassengerTypeResponse>) {
            // Only builds the picker here. It opens when the user taps etUserName12306.
            showPassengerTypePicker(passengerTypes)
        }

    /**
     * show 乘客类型 picker
     *
     * @param passengerTypes
     */
    private fun showPassengerTypePicker(passengerTypes: MutableList<PassengerTypeResponse>) {
        // Rebuilt on every onPassengerTypesLoaded, replacing any earlier picker. It stays null
        // until the first load, so the optionsPicker?.show() tap on etUserName12306 does nothing
        // before then.
        optionsPicker =
            OptionsPickerBuilder(mContext, object : OnOptionsSelectListener {
                override fun onOptionsSelect(p0: Int, p1: Int, p2: Int, p3: View?) {
                    // Only one option level is set through setPicker, so only p0 matters. It
                    // indexes passengerTypes, and the shown text and the code stay paired from the
                    // same item.
                    view?.findViewById<TextView>(R.id.etUserName12306)?.text = passengerTypes[p0].desc
                    passportType = passengerTypes[p0].code
                }
            }).setLayoutRes(
                com.fenvolia.traintravel.R.layout.pickerview_custom_options,
                CustomListener {
                    // The custom layout has its own buttons. Finish calls returnData, which fires
                    // onOptionsSelect with the current index, and then dismisses. Cancel only
                    // dismisses, so passportType keeps its previous value. With outside taps
                    // disabled, these two buttons are the only way to close the picker.
                    it.findViewById<View>(com.fenvolia.traintravel.R.id.tv_finish)
                        .setOnClickListener {
                            optionsPicker?.returnData()
                            optionsPicker?.dismiss()
                        }

                    it.findViewById<View>(com.fenvolia.traintravel.R.id.iv_cancel)
                        .setOnClickListener {
                            optionsPicker?.dismiss()
                        }
                })
                .setOutSideCancelable(false)
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(20)
                .setItemVisibleCount(5)
                .build<PassengerTypeResponse>().apply {
                    // Feeds the same list that onOptionsSelect indexes into, so p0 always maps
                    // back to an entry of passengerTypes.
                    setPicker(passengerTypes)
                }

    }

    /**
     * The password passed on comes from the confirm field. The commit check requires it to equal
     * etNewPassWord. startWithPop removes this fragment, so going back skips the verify form.
     */
    override fun showSuccessPage() {
        startWithPop(
            UpdatePassword12306SuccessFragment.newInstance(
                view?.findViewById<EditText>(R.id.etUserPhone)?.text.toString(),
                view?.findViewById<EditText>(R.id.etNewSurePassWord)?.text.toString(),

            )
        )
    }

    override fun updateSmsCountdown(time: String) {
        // Only the exact string "00" ends the countdown and re-enables the button with the re-get
        // text. For example, "59" keeps it disabled, grey and labelled "59 s". A value like "0"
        // would not match and would leave it disabled.
        if (time == "00") {
            requireView().findViewById<TextView>(R.id.tvGet12306SmsCode).isEnabled = true
            requireView().findViewById<TextView>(R.id.tvGet12306SmsCode).setTextColor(
                ArmsUtils.getColor(
                    mContext,
                    com.fenvolia.traintravel.R.color.login_press_code
                )
            )
            requireView().findViewById<TextView>(R.id.tvGet12306SmsCode).text =
                getString(com.fenvolia.traintravel.R.string.login_re_get)
        } else {
            requireView().findViewById<TextView>(R.id.tvGet12306SmsCode).isEnabled = false
            requireView().findViewById<TextView>(R.id.tvGet12306SmsCode).setTextColor(
                ArmsUtils.getColor(
                    mContext,
                    com.fenvolia.traintravel.R.color.login_un_press_code
                )
            )
            requireView().findViewById<TextView>(R.id.tvGet12306SmsCode).text = time + " s"
        }
    }

    /**
     * init view
     *
     * @param savedInstanceState
     * @return
     */
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container, which only supplies layout params. initData later finds
        // every view through requireView(), so it must run after this returns.
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_update_password12306_verify, container, false)
    }

    /**
     * init data
     *
     * @param savedInstanceState
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Read first, because the ticket block near the end of initData branches on it.
        ticketInfo = arguments?.getParcelable("toTicketInfoData")

        requireView().findViewById<Button>(R.id.btn_back)?.setOnClickListener { killMyself() }
        // optionsPicker stays null until the first passenger-type load, so an early tap does
        // nothing.
        requireView().findViewById<TextView>(R.id.etUserName12306)?.setSafeOnClick {
            optionsPicker?.show()
        }
        requireView().findViewById<ImageView>(R.id.ivCleanInputIDCard)?.setSafeOnClick {
            requireView().findViewById<EditText>(R.id.etUserIDCard)?.setText("")
        }
        // The clear icon tracks the ID field, shown only while it has text. Clearing by icon goes
        // back through this listener.
        requireView().findViewById<EditText>(R.id.etUserIDCard)?.let { editText ->
            editText.textChanged {
                setViewVisibleIfNotEmpty(it, requireView().findViewById<ImageView>(R.id.ivCleanInputIDCard))
            }
        }

        // The ID number field gets 18 as its limit and the phone field gets 11.
        requireView().findViewById<EditText>(R.id.etUserIDCard)
            ?.setTrainNumberLengthSpaceFilter(18)
        requireView().findViewById<EditText>(R.id.etUserPhone)?.setTrainNumberLengthSpaceFilter(11)

        requireView().findViewById<ImageView>(R.id.ivCleanInputPhone)?.setSafeOnClick {
            requireView().findViewById<EditText>(R.id.etUserPhone)?.setText("")
        }

        requireView().findViewById<EditText>(R.id.etUserPhone)?.let { editText ->
            editText.textChanged {
                setViewVisibleIfNotEmpty(it, requireView().findViewById<ImageView>(R.id.ivCleanInputPhone))
            }
        }
        // Both password fields start masked with asterisks. Each checkbox switches its own field
        // between plain text (HideReturnsTransformationMethod) and the asterisk mask.
        requireView().findViewById<EditText>(R.id.etNewPassWord)
            ?.transformationMethod = AsteriskPasswordTransformationMethod()

        requireView().findViewById<CheckBox>(R.id.cbIsShow)
            ?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
//密码状态  选中
                    requireView().findViewById<EditText>(R.id.etNewPassWord)
                        ?.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
//密码状态   未选中
                    requireView().findViewById<EditText>(R.id.etNewPassWord)
                        ?.transformationMethod = AsteriskPasswordTransformationMethod()
                }
            }

        requireView().findViewById<EditText>(R.id.etNewSurePassWord)?.transformationMethod =
            AsteriskPasswordTransformationMethod()

        requireView().findViewById<CheckBox>(R.id.cbIsSureShow)
            ?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
//密码状态  选中
                    requireView().findViewById<EditText>(R.id.etNewSurePassWord)
                        ?.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
//密码状态   未选中
                    requireView().findViewById<EditText>(R.id.etNewSurePassWord)
                        ?.transformationMethod = AsteriskPasswordTransformationMethod()
                }
            }

        //发送验证码
        requireView().findViewById<TextView>(R.id.tvGet12306SmsCode)?.setSafeOnClick {
            // Only emptiness of the ID and phone fields is checked before sending, in that order.
            // The first empty field shows a toast and stops the request.
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etUserIDCard)?.text.toString())) {
                ToastUtils.showShort("请输入证件号码")
                return@setSafeOnClick
            }

            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etUserPhone)?.text.toString())) {
                ToastUtils.showShort("请输入手机号")
                return@setSafeOnClick
            }

            // The send request carries only the ID number, type code and phone. The code and new
            // password are added on commit.
            mPresenter?.sendSms12306(
                Sms12306Bean(
                idNo = requireView().findViewById<EditText>(R.id.etUserIDCard).text.toString(),
                idTypeCode = passportType.toString(),
                telephone = requireView().findViewById<EditText>(R.id.etUserPhone)?.text.toString(),
            ))
        }

        requireView().findViewById<Button>(R.id.btUpdatePasswordCommit)?.setSafeOnClick {
            // Checks run in order: ID, phone, verification code, then matching passwords. The
            // first failure toasts and returns. Password strength is not checked here, only that
            // the two fields are equal.
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etUserIDCard)?.text.toString())) {
                ToastUtils.showShort("请输入证件号码")
                return@setSafeOnClick
            }

            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etUserPhone)?.text.toString())) {
                ToastUtils.showShort("请输入手机号")
                return@setSafeOnClick
            }

            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etUserVerifyCode).text.toString())) {
                ToastUtils.showShort("请输入验证码")
                return@setSafeOnClick
            }

            if (requireView().findViewById<EditText>(R.id.etNewPassWord)?.text.toString() !=
                requireView().findViewById<EditText>(R.id.etNewSurePassWord)?.text.toString()) {
                ToastUtils.showShort("密码输入不一致")
                return@setSafeOnClick
            }

            // This bean repeats the ID, type and phone read at submit time, plus the code and the
            // first password field. The result comes back through the view callbacks, such as
            // showSuccessPage.
            mPresenter?.verifySms12306(
                Sms12306Bean(
                    idNo = requireView().findViewById<EditText>(R.id.etUserIDCard).text.toString(),
                    idTypeCode = passportType.toString(),
                    telephone = requireView().findViewById<EditText>(R.id.etUserPhone)?.text.toString(),
                    checkCode = requireView().findViewById<EditText>(R.id.etUserVerifyCode).text.toString(),
                    passwordNew = requireView().findViewById<EditText>(R.id.etNewPassWord).text.toString()
                )
            )

        }

        // Without ticket info the promotional block is hidden outright.
        if (ticketInfo == null) {
            requireView().findViewById<View>(R.id.layoutFreeBuyTicket)?.gone()
        } else {
            var child: SeatDetailChild? = null
            ticketInfo?.seatDetail?.mChildNode?.let { childNode ->
                val childWithOnlyType0 = childNode.singleOrNull { it.type == "0" }
                child = childWithOnlyType0
            }

            // With ticket info but no single match, this block's visibility is left as the layout
            // declares it.
            if (child != null) {
                requireView().findViewById<View>(R.id.layoutFreeBuyTicket)?.visible()

                requireView().findViewById<TextView>(R.id.tvTickerOrderTips)?.text = child?.title

                // child is a captured local var, so Kotlin cannot smart-cast it. Hence the ?. and
                // !! calls inside a branch already checked non-null.
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(
                    mContext, ImageLoadConfig.builder()
                        .url(checkUrl(child!!.icon))
                        .placeholder(com.fenvolia.traintravel.R.drawable.icon_mine_default_head)
                        .imageView(requireView().findViewById<ImageView>(R.id.ivTicketTips))
                        .priority(Priority.HIGH)
                        .centerCrop(true)
                        .build()
                )

                requireView().findViewById<TextView>(R.id.tvTicketInfo)?.text = child?.desc

                // Copied into a val so the click lambda captures a fixed child rather than the
                // mutable var.
                val singleChild = child
                requireView().findViewById<TextView>(R.id.tvGoBuyTicket)?.setSafeOnClick {
                    // A new ToTicketInfoData is built from the incoming one's fields with the
                    // chosen child as the last argument. ticketInfo is non-null in this branch and
                    // is not reassigned after initData sets it.
                    startWithPop(
                        TicketInformationFragment.newInstance(
                            ToTicketInfoData(
                                ticketInfo!!.seatDetail,
                                ticketInfo!!.trainItem,
                                ticketInfo!!.isStudentTicket,
                                ticketInfo!!.hardSeat,
                                singleChild
                            )
                        )
                    )
                }
            }
        }

        //获取证件类型
        mPresenter?.loadPassengerTypes()

    }

    /**
     * setup fragment component
     *
     * @param appComponent
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Injects mPresenter with a module bound to this fragment as its view. initData calls the
        // presenter, so injection must be done before it runs.
        DaggerUpdatePassword12306Component
            .builder()
            .appComponent(appComponent)
            .updatePassword12306Module(UpdatePassword12306Module(this))
            .build()
            .inject(this)
    }

    override fun killMyself() {
        // Used by the back button. It pops this fragment off the stack.
        pop()
    }
}
