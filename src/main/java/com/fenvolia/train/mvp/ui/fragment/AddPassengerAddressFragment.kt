/*
 * Shows a form for adding or editing a train passenger, choosing add or edit by whether a
 * TrainPassengerResponse arrived in the arguments. initData asks the presenter for certificate
 * types, and onPassengerTypesLoaded then builds the type picker and, in edit mode, fills the form
 * from that passenger. The chosen certificate type decides through updatePassportType which of the
 * country, sex, birth-date and end-date rows are visible. submitPassenger requires only the
 * visible rows before copying the form into one shared PassengerRequest. The presenter then adds,
 * updates or removes the passenger, and its success callbacks post a result and pop the fragment.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClick
import com.fenvolia.train.app.entity.PassengerSexEnum
import com.fenvolia.train.app.entity.PassengerType
import com.fenvolia.train.app.entity.PassportTypeEnum
import com.fenvolia.train.app.entity.request.PassengerRequest
import com.fenvolia.train.app.entity.response.PassengerTypeResponse
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.getCertificateName
import com.fenvolia.train.app.utils.getCertificateTypeCode
import com.fenvolia.train.app.utils.setEndDrawableImage
import com.fenvolia.train.app.widget.NameDescBottomPopup
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.VerifyViewDialog
import com.fenvolia.train.app.widget.ext.showCountryPicker
import com.fenvolia.train.contract.api.AddPassengerAddressView
import com.fenvolia.train.di.component.DaggerAddPassengerAddressComponent
import com.fenvolia.train.di.module.PassengerFragmentModule
import com.fenvolia.train.mvp.presenter.AddPassengerAddressPresenter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Acts as the view of AddPassengerAddressPresenter. Each view property calls findViewById on every
 * access, so it reads as null before the layout is inflated or after the view is destroyed.
 */
class AddPassengerAddressFragment : BaseFragment<AddPassengerAddressPresenter>(), AddPassengerAddressView {

    // 视图引用
    private val titleBar: TextView? get() = view?.findViewById(R.id.titleBar)
    private val rightBtn: Button? get() = view?.findViewById(R.id.btn_right)
    private val leftBtn: Button? get() = view?.findViewById(R.id.btn_back)
    private val passengerTypeGroup: RadioGroup? get() = view?.findViewById(R.id.radio_group)
    private val sexGroup: RadioGroup? get() = view?.findViewById(R.id.radio_group1)
    private val nameInput: EditText? get() = view?.findViewById(R.id.input_name)
    private val phoneInput: EditText? get() = view?.findViewById(R.id.input_phone_num)
    private val passportTypeSelector: TextView? get() = view?.findViewById(R.id.tv_selected_card)
    private val cardNumInput: EditText? get() = view?.findViewById(R.id.input_card_num)
    private val countrySelector: TextView? get() = view?.findViewById(R.id.input_country)
    private val birthDateInput: TextView? get() = view?.findViewById(R.id.input_birth_date)
    private val endDateInput: TextView? get() = view?.findViewById(R.id.input_end_date)
    private val countryLayout: ConstraintLayout? get() = view?.findViewById(R.id.cl_country)
    private val startDateLayout: ConstraintLayout? get() = view?.findViewById(R.id.cl_start_date)
    private val endDateLayout: ConstraintLayout? get() = view?.findViewById(R.id.cl_end_date)
    private val sexLayout: ConstraintLayout? get() = view?.findViewById(R.id.cl_sex)
    private val childDesc: TextView? get() = view?.findViewById(R.id.tv_child_desc)
    private val btnConfirm: Button? get() = view?.findViewById(R.id.btn_confirm)
    private val ivProblem: ImageView? get() = view?.findViewById(R.id.iv_problem)
    private val tvNoCard: TextView? get() = view?.findViewById(R.id.tv_no_card)
    private val adultRadio: RadioButton? get() = view?.findViewById(R.id.tv_type_adult)
    private val babyRadio: RadioButton? get() = view?.findViewById(R.id.tv_type_baby)
    private val studentRadio: RadioButton? get() = view?.findViewById(R.id.tv_type_student)
    private val manRadio: RadioButton? get() = view?.findViewById(R.id.tv_type_man)
    private val womanRadio: RadioButton? get() = view?.findViewById(R.id.tv_type_woman)

    // 数据相关
    private val passengerRequest = PassengerRequest()
    /**
     * Passenger passed in for editing; null means add mode, and every add-or-edit branch below
     * tests it.
     */
    private var passengerResponse: TrainPassengerResponse? = null
    private val passengerDescs = mutableListOf<String>()
    /**
     * Last entry picked in the certificate type picker; only the picker callback writes it.
     */
    private var selectedType: PassengerTypeResponse? = null
    /**
     * Passenger type code sent with the request, kept in step with the type RadioGroup by its
     * listener.
     */
    private var passengerType = PassengerType.ADULTS.type
    // 2 表示尚未选择性别
    private var passengerSex = 2
    /**
     * Rebuilt on every date pick, so the custom layout's buttons always act on the current picker.
     */
    private var timePicker: TimePickerView? = null
    private var optionsPicker: com.bigkoo.pickerview.view.OptionsPickerView<PassengerTypeResponse>? = null

    /**
     * Options behind the certificate type picker; a wheel index maps directly into this list.
     */
    private var passengerTypes: List<PassengerTypeResponse> = emptyList()

    /**
     * 证件类型列表加载完成
     */
    override fun onPassengerTypesLoaded(passengerTypes: List<PassengerTypeResponse>) {
        this.passengerTypes = passengerTypes
        // 初始化选择器
        initPassengerTypePicker()
        // 更新描述列表
        passengerTypes.forEach { type ->
            passengerDescs.add(type.desc)
        }
        
        // 检查是否在编辑模式
        passengerResponse?.let {
            // Checking radios here fires the group listeners from initOnClick if they are
            // registered by then, which also sets passengerType, passengerSex and the child hints.
            checkTypeRadio(it.passengerType)
            checkSexRadio(it.passengerSex)
            nameInput?.setText(it.passengerName)
            cardNumInput?.setText(it.passengerPassportNum)
            phoneInput?.setText(it.passengerPhone)
            countrySelector?.text = it.passengerCountry ?: "请选择"
            // The stored code is turned back into its display name, and that name then drives
            // which rows are visible.
            passportTypeSelector?.text = it.passengerPassportType.getCertificateName()
            birthDateInput?.text = it.passengerBirthday ?: "请选择"
            endDateInput?.text = it.passengerPassportValidity ?: "请选择"
            updatePassportType(it.passengerPassportType.getCertificateName())
            
            // 确保证件类型选择器选中当前证件类型
            if (it.passengerPassportType - 1 >= 0) {
                // Treats the code minus one as the list index, so code 3 preselects index 2; codes
                // below 1 leave the picker at its default.
                optionsPicker?.setSelectOptions(it.passengerPassportType - 1)
            }
        } ?: run {
            // 新增模式
            passportTypeSelector?.text = passengerTypes[0].desc
            adultRadio?.isChecked = true
        }
    }

    /**
     * Builds the Dagger component with this fragment as the module's view and injects the
     * presenter into it.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerAddPassengerAddressComponent.builder()
            .appComponent(appComponent)
            .passengerFragmentModule(PassengerFragmentModule(this))
            .build()
            .inject(this)
    }

    /**
     * Takes the same result-and-pop path as finishWithResult.
     */
    override fun onFinishSuccess() {
        setFragmentResult(-1, Bundle())
        pop()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Null when newInstance got no passenger, which selects add mode.
        passengerResponse = arguments?.getParcelable(PASSENGER_KEY)
        // The type list is delivered through onPassengerTypesLoaded rather than returned here.
        mPresenter?.loadPassengerTypes()

        passengerResponse?.let {
            // Edit mode turns the right button into a delete control with a 20dp end icon.
            rightBtn?.setEndDrawableImage(R.drawable.ic_del, SizeUtils.dp2px(20f), true)
            rightBtn?.visibility = View.VISIBLE
            titleBar?.text = getString(R.string.fragment_edit_passenger)
        } ?: run {
            titleBar?.text = getString(R.string.fragment_add_passenger)
            rightBtn?.visibility = View.GONE
        }

        initOnClick()
        // Prepares the popup that showLoading and hideLoading toggle.
        initVerifyDialog()
    }
    

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_add_passenger_address, container, false)
    }


    override fun showLoading(isShow: Boolean) {
        // Shows the popup from initVerifyDialog unless it is already on screen. popupView stays
        // null until initVerifyDialog has run.
        if(popupView!=null&& !popupView!!.isShow) {
            popupView!!.show()
        }
    }

    override fun hideLoading() {
        if(popupView!=null&&popupView!!.isShow) {
            popupView!!.dismiss()
        }
    }

    override fun onAddSuccess() {
        finishWithResult()
    }

    override fun onUpdateSuccess() {
        finishWithResult()
    }

    /**
     * 初始化证件类型选择器
     */
    private fun initPassengerTypePicker() {
        val builder = com.bigkoo.pickerview.builder.OptionsPickerBuilder(mContext) { options1, _, _, _ ->
            selectedType = passengerTypes[options1]
            val selectDesc = selectedType!!.desc
            passportTypeSelector?.text = selectDesc
            updatePassportType(selectDesc)
        }
        // The custom layout supplies its own finish and cancel controls. They reach the picker
        // through the optionsPicker field, which build() sets before any click can happen.
        builder.setLayoutRes(R.layout.pickerview_custom_options) { v: View ->
            val tvSubmit: View = v.findViewById(R.id.tv_finish)
            val ivCancel: View = v.findViewById(R.id.iv_cancel)
            tvSubmit.setOnClickListener { clicked ->
                optionsPicker?.returnData()
                optionsPicker?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
            }
            ivCancel.setOnClickListener { clicked ->
                optionsPicker?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
            }
        }
        // Outside taps don't dismiss the picker, so the finish or cancel control is the only way
        // to close it.
        builder.setOutSideCancelable(false)
        builder.setLineSpacingMultiplier(2.0f)
        builder.setContentTextSize(20)
        builder.setItemVisibleCount(5)
        optionsPicker = builder.build()
        optionsPicker?.setPicker(passengerTypes)
    }

    /**
     * 显示日期选择器
     */
    private fun showDatePicker(inputView: TextView) {
        val calendar = Calendar.getInstance()
        val currentDateText = inputView.text.toString()

        when {
            // Placeholder or blank text opens the wheel at today. Otherwise the yyyy-MM-dd text is
            // parsed, so 1990-05-12 opens on that day, and any exception while parsing falls back
            // to today.
            currentDateText == "请选择" || currentDateText.isEmpty() -> calendar.time = Date()
            else -> try {
                calendar.time = TimeUtils.string2Date(currentDateText, SimpleDateFormat("yyyy-MM-dd"))
            } catch (e: Exception) {
                // 解析失败时使用当前日期
                calendar.time = Date()
            }
        }

        val builder = com.bigkoo.pickerview.builder.TimePickerBuilder(mContext) { date, _ ->
            val format = SimpleDateFormat("yyyy-MM-dd")
            // Writes the chosen date back into the same view as yyyy-MM-dd. submitPassenger later
            // compares this text with the placeholder and sends it as is.
            inputView.text = TimeUtils.date2String(date, format)
            timePicker?.dismiss()
        }
        builder.setLayoutRes(R.layout.pickerview_custom_time) { v: View ->
            val tvSubmit: TextView = v.findViewById(R.id.tv_finish)
            val ivCancel: TextView = v.findViewById(R.id.iv_cancel)
            tvSubmit.setOnClickListener { clicked ->
                timePicker?.returnData()
                timePicker?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
            }
            ivCancel.setOnClickListener { clicked ->
                timePicker?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
            }
        }
        builder.setLineSpacingMultiplier(2.0f)
        builder.setDate(calendar)
        builder.setContentTextSize(20)
        builder.setItemVisibleCount(5)
        // Empty labels leave no unit suffix on any of the six wheels.
        builder.setLabel("", "", "", "", "", "")
        // A new picker replaces the previous one on each call, so timePicker always points at the
        // picker the custom buttons should drive.
        timePicker = builder.build()

        timePicker?.show()
    }

    /**
     * 检查乘客类型单选按钮
     */
    private fun checkTypeRadio(type: Int) {
        // A code that matches none of the three types checks nothing and leaves the group as it
        // was.
        when (type) {
            PassengerType.ADULTS.type -> adultRadio?.isChecked = true
            PassengerType.STUDENT.type -> studentRadio?.isChecked = true
            PassengerType.CHIDE.type ->  babyRadio?.isChecked = true
        }
    }

    /**
     * 检查性别单选按钮
     */
    private fun checkSexRadio(sex: Int) {
        // Any other code leaves both buttons unchecked, so passengerSex stays 2 unless a listener
        // runs.
        when (sex) {
            PassengerSexEnum.WOMAN.type -> womanRadio?.isChecked = true
            PassengerSexEnum.MAN.type -> manRadio?.isChecked = true
        }
    }

    /**
     * 设置点击监听器
     */
    @SuppressLint("CheckResult")
    private fun initOnClick() {
        // 证件类型选择
        passportTypeSelector?.throttleClick()?.subscribe {
            // The guard keeps repeated taps from opening the picker twice. Before the types load,
            // optionsPicker is null and a tap does nothing.
            if (optionsPicker?.isShowing() != true) {
                optionsPicker?.show()
            }
        }

        // 删除乘客按钮
        rightBtn?.throttleClick()?.subscribe {
            // The button is visible only in edit mode. Confirming removes the passenger by
            // passengerId, and a null id makes the confirmation do nothing.
            CustomDialog.showDeleteCenterDialog(
                mContext,
                "您确定要删除该乘客吗？",
                "",
                getString(R.string.cancel),
                getString(R.string.splash_sure)
            ) {
                passengerResponse?.let {
                    it.passengerId?.let { passengerId ->
                        mPresenter?.removePassenger(passengerId)
                    }
                }
            }
        }

        // 返回按钮
        leftBtn?.throttleClick()?.subscribe {
            pop()
        }?.apply {
            addDisposable(this)
        }

        // 日期选择按钮
        birthDateInput?.throttleClick()?.subscribe {
            // The !! relies on the view still existing when the throttled click arrives.
            showDatePicker(birthDateInput!!)
        }

        endDateInput?.throttleClick()?.subscribe {
            showDatePicker(endDateInput!!)
        }

        // 确认按钮
        btnConfirm?.throttleClick()?.subscribe {
            submitPassenger()
        }

        // 国籍选择
        countrySelector?.throttleClick()?.subscribe {
            selectedCountry()
        }

        // 问题按钮
        ivProblem?.throttleClick()?.subscribe {
            showNameDescPopup()
        }

        // 未成年人无证件按钮
        tvNoCard?.throttleClick()?.subscribe {
            CustomDialog.showNoChildDialog(mContext)
        }

        // 旅客类型选择
        passengerTypeGroup?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Each type sets the request code and the hint rows: a child gets the no-card link
                // and the child notice, a student only the notice, and an adult neither.
                R.id.tv_type_adult -> {
                    passengerType = PassengerType.ADULTS.type
                    tvNoCard?.visibility = View.GONE
                    childDesc?.visibility = View.GONE
                }
                R.id.tv_type_baby -> {
                    passengerType = PassengerType.CHIDE.type
                    tvNoCard?.visibility = View.VISIBLE
                    childDesc?.visibility = View.VISIBLE
                    childDesc?.text = getString(R.string.child_desc)
                }
                R.id.tv_type_student -> {
                    passengerType = PassengerType.STUDENT.type
                    tvNoCard?.visibility = View.GONE
                    childDesc?.visibility = View.VISIBLE
                    childDesc?.text = getString(R.string.student_desc)
                }
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }

        // 性别选择
        sexGroup?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Until one of these fires, passengerSex keeps 2, which submitPassenger rejects
                // while the sex row is visible.
                R.id.tv_type_man -> {
                    passengerSex = PassengerSexEnum.MAN.type
                }
                R.id.tv_type_woman -> {
                    passengerSex = PassengerSexEnum.WOMAN.type
                }
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
    }

    /**
     * 初始化加载弹窗
     */
    private fun initVerifyDialog() {
        val builder = XPopup.Builder(mContext)
        // Outside taps and back can't close the loading popup, so it stays until hideLoading
        // dismisses it.
        builder.dismissOnTouchOutside(false)
        builder.dismissOnBackPressed(false)
        val dialog = VerifyViewDialog(mContext)
        builder.asCustom(dialog)
        // Stored in popupView, which showLoading and hideLoading read.
        popupView = dialog
    }

    /**
     * 显示国籍选择器
     */
    private fun selectedCountry() {
        val picker = showCountryPicker(mContext) {
            // Falls back to a fixed string resource when the picked country has no name.
            countrySelector?.text = it.name ?: getString(R.string.fragment_china)
        }
        picker.toggle()
    }

    /**
     * 根据证件类型更新字段可见性
     * @param passportType 证件类型描述
     */
    private fun updatePassportType(passportType: String?) {
        // Matches the display text, not a code. An ID card hides all four optional rows; a
        // passport shows country, birth date and sex but not end date; any other type shows sex
        // and both dates but not country.
        when (passportType) {
            PassportTypeEnum.ID_CARD.key -> {
                countryLayout?.visibility = View.GONE
                startDateLayout?.visibility = View.GONE
                endDateLayout?.visibility = View.GONE
                sexLayout?.visibility = View.GONE
            }

            PassportTypeEnum.PASSPORT.key -> {
                countryLayout?.visibility = View.VISIBLE
                startDateLayout?.visibility = View.VISIBLE
                endDateLayout?.visibility = View.GONE
                sexLayout?.visibility = View.VISIBLE
            }

            else -> {
                sexLayout?.visibility = View.VISIBLE
                countryLayout?.visibility = View.GONE
                startDateLayout?.visibility = View.VISIBLE
                endDateLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 提交乘客信息
     */
    @SuppressLint("NewApi")
    private fun submitPassenger() {
        // 验证姓名
        if (nameInput?.text.toString().isEmpty()) {
            // Checks run in form order and stop at the first failure, so only one message is
            // shown.
            showMessage(getString(R.string.input_name))
            return
        }

        // 验证手机号
        if (phoneInput?.text.toString().isEmpty()) {
            showMessage(getString(R.string.login_et_hint))
            return
        }

        // A non-empty number must also match RegexUtils' exact mobile pattern.
        if (!RegexUtils.isMobileExact(phoneInput?.text.toString())) {
            showMessage(getString(R.string.fragment_input_correct_phone))
            return
        }

        // 验证证件类型
        if (passportTypeSelector?.text.toString().isEmpty()) {
            showMessage(getString(R.string.fragment_choose_code_type))
            return
        }

        // 验证证件号
        if (cardNumInput?.text.toString().isEmpty()) {
            showMessage(getString(R.string.fragment_input_code_id))
            return
        }

        // 根据显示的字段验证其他信息
        if (countryLayout?.visibility == View.VISIBLE && countrySelector?.text.toString() == getString(R.string.found_choose)) {
            showMessage(getString(R.string.fragment_choose_country))
            return
        }

        if (sexLayout?.visibility == View.VISIBLE && passengerSex == 2) {
            showMessage(getString(R.string.fragment_choose_sex))
            return
        }

        if (startDateLayout?.visibility == View.VISIBLE && birthDateInput?.text.toString() == getString(R.string.found_choose)) {
            showMessage(getString(R.string.fragment_choose_birthday))
            return
        }

        if (endDateLayout?.visibility == View.VISIBLE && endDateInput?.text.toString() == getString(R.string.found_choose)) {
            showMessage(getString(R.string.fragmnet_choose_date))
            return
        }

        // 构建请求对象
        passengerRequest.apply {
            // passengerRequest is one instance reused across submits, so any field not assigned
            // below keeps its value from an earlier attempt.
            passengerName = nameInput?.text.toString().trim()
            passengerPassportNum = cardNumInput?.text.toString().trim()
            passengerPhone = phoneInput?.text.toString().trim()
            // Converts the displayed certificate name back to its numeric code.
            passengerPassportType = getCertificateTypeCode(passportTypeSelector?.text.toString())

            // 根据证件类型填充其他字段
            when (passengerPassportType) {
                // Code 2 sends country and birthday, and codes 3 to 5 send birthday and validity.
                // Any other code adds neither.
                2 -> {
                    passengerCountry = countrySelector?.text.toString().trim()
                    passengerBirthday = birthDateInput?.text.toString().trim()
                }

                3, 4, 5 -> {
                    passengerBirthday = birthDateInput?.text.toString().trim()
                    passengerPassportValidity = endDateInput?.text.toString().trim()
                }
            }

            // Qualified with this@ because the request's same-named properties would otherwise
            // shadow the fragment's fields.
            passengerSex = this@AddPassengerAddressFragment.passengerSex
            passengerType = this@AddPassengerAddressFragment.passengerType
            if (passengerResponse != null) {
                passengerResponse?.passengerId?.let {
                    passengerId=it
                }
            }
        }

        // 特殊处理儿童票逻辑
        var string = ""
        // For a child passenger, the presenter's isAdult result decides the next step. False shows
        // the notice and stops; true, or a null presenter, lets the submit go on.
        if (passengerRequest.passengerType== PassengerType.CHIDE.type){
            string="<font color='#3C3C3C'>请核对</font><font color='#528ECE'>%s</font><font color='#3C3C3C'>（儿童票）的证件是否为本人证件，若使用成人证件，请用“添加儿童”购买儿童票</font>"
            // %s is replaced with the entered name, so a name Li yields the notice with Li in the
            // highlighted span.
            string=String.format(
                string,
                passengerRequest.passengerName
            )


            if (mPresenter?.isAdult(passengerRequest) == false){
                CustomDialog.showCenterDialog(mContext,getString(R.string.tips),null,string,null,null,getString(R.string.l_know),
                    cancelable = true)
                return
            }
        }

        // 提交请求
        passengerResponse?.let { response ->
            // 编辑模式
            passengerRequest.passengerId = response.passengerId
            // Edit mode updates using the original id; otherwise addPassenger is called. The
            // outcome comes back through onUpdateSuccess or onAddSuccess.
            mPresenter?.updatePassenger(passengerRequest)
        } ?: mPresenter?.addPassenger(passengerRequest)
    }

    /**
     * 显示姓名填写说明弹窗
     */
    private fun showNameDescPopup() {
        val builder = XPopup.Builder(mContext)
        builder.isViewMode(false)
        val descPopup: BasePopupView = NameDescBottomPopup(mContext)
        builder.asCustom(descPopup)
        descPopup.show()
    }

    /**
     * 添加返回结果
     */
    private fun finishWithResult() {
        // Posts result code -1 with an empty bundle, then pops back.
        setFragmentResult(-1, Bundle())
        pop()
    }

    companion object {
        private const val PASSENGER_KEY = "train_passenger_list"

        /**
         * Calling it with no passenger stores null under the key, which initData reads as add
         * mode.
         */
        fun newInstance(passenger: TrainPassengerResponse? = null): AddPassengerAddressFragment {
            return AddPassengerAddressFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PASSENGER_KEY, passenger)
                }
            }
        }
    }
}
