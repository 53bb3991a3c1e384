/*
 * Shows a form that either adds a new passenger or, when built with an existing
 * TrainPassengerResponse, edits or deletes that passenger through PassengerAddNewPresenter. create
 * stores the passenger in the arguments and passengerItem reads it lazily. setupViews uses its
 * presence to pick add mode or edit mode, prefill fields and toggle row visibility. initData wires
 * clicks and radio groups that write the shared passengerType and sexType fields, and the submit
 * handler reads them after its checks to build a PsAddRequest or PsUpdateRequest. The presenter
 * answers through the PassengerAddNewView callbacks, each success path ends in finishWithResult so
 * the caller receives RESULT_OK, and phone verification comes back through onFragmentResult under
 * request code 103.
 */
package com.fenvolia.train.mvp.ui.fragment.about12306.passenger

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.InfoItem
import com.fenvolia.train.app.entity.PassengerSexEnum
import com.fenvolia.train.app.entity.PassengerType
import com.fenvolia.train.app.entity.PassportTypeEnum
import com.fenvolia.train.app.entity.request.PsAddRequest
import com.fenvolia.train.app.entity.request.PsDeleteItem
import com.fenvolia.train.app.entity.request.PsDeleteRequest
import com.fenvolia.train.app.entity.request.PsUpdateRequest
import com.fenvolia.train.app.entity.response.CheckPhoneResponse
import com.fenvolia.train.app.entity.response.PassengerTypeResponse
import com.fenvolia.train.app.entity.response.PsDeleteResponse
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.getCertificateName
import com.fenvolia.train.app.utils.getCertificateTypeCode
import com.fenvolia.train.app.utils.setEndDrawableImage
import com.fenvolia.train.app.utils.setLengthSpaceFilter
import com.fenvolia.train.app.utils.showEndAsterisk
import com.fenvolia.train.app.widget.NameDescBottomPopup
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.Passenger12306DeleteDialog
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.isTrimEmpty
import com.fenvolia.train.app.widget.ext.isVisibility
import com.fenvolia.train.app.widget.ext.showCountryPicker
import com.fenvolia.train.app.widget.ext.textStringTrim
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.train.contract.mvp.PassengerAddNewView
import com.fenvolia.train.di.component.DaggerPassengerComponent2
import com.fenvolia.train.di.module.PassengerAddModule
import com.fenvolia.train.mvp.presenter.PassengerAddNewPresenter
import com.fenvolia.train.mvp.ui.adapter.about12306.InfoAdapter
import com.fenvolia.train.mvp.ui.fragment.ticket.PhoneVerificationFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.fragment_passenger_add_new.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Every presenter call uses mPresenter with ?., so if the presenter was never injected the action
 * is skipped rather than throwing.
 */
class PassengerAddNew12306Fragment : BaseFragment<PassengerAddNewPresenter>(), PassengerAddNewView {

    companion object {
        /**
         * The default null yields add mode and a non-null item yields edit mode, because every
         * later branch tests passengerItem against null.
         */
        fun create(item: TrainPassengerResponse? = null): PassengerAddNew12306Fragment =
            PassengerAddNew12306Fragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read by passengerItem; in add mode a null entry
                    // is stored under it.
                    putParcelable("key_ps_add_new_object", item)
                }
            }
    }

    /**
     * Stays null until showPassengerTypes builds it from the presenter's list, so until then a tap
     * on the id-type field opens nothing.
     */
    private var optionsPicker: OptionsPickerView<PassengerTypeResponse>? = null
    /**
     * Replaced on every showIdTypePicker call; the field lets the custom layout's buttons reach
     * the picker that is currently shown.
     */
    private var datePicker: TimePickerView? = null

    /**
     * Starts as adult, so a new passenger who never touches the type group is submitted with that
     * type; setupViews and the type listener overwrite it.
     */
    private var passengerType = PassengerType.ADULTS.type

    // 2 表示尚未选择性别
    private var sexType = 2
    /**
     * Read once and then fixed for the fragment's life, so it always holds the original record,
     * not the edited fields; the unchanged-check in the submit handler and the delete request rely
     * on that.
     */
    private val passengerItem: TrainPassengerResponse? by lazy {
        arguments?.getParcelable("key_ps_add_new_object")
    }

    /**
     * A one-item list with a fixed notice about the phone-number rule; nothing here adds or
     * removes items.
     */
    private val infoAdapter: InfoAdapter by lazy {
        InfoAdapter(arrayListOf(InfoItem("铁路局规定：乘客须填写本人手机号进行购票，与他人共用手机号会导致购票失败，未成年人和老人等无手机旅客可填写亲友手机号")))
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_passenger_add_new, container, false)

    /**
     * setupViews runs before the radio-group listeners are attached, so its prefilled isChecked
     * calls do not reach them; that is why setupViews sets passengerType and sexType itself.
     */
    override fun initData(savedInstanceState: Bundle?) {
        addDisposable(btn_back.clicks().subscribe { pop() })

        setupViews()

        // 加载乘客类型
        mPresenter?.loadPassengerTypes()

        // setupViews gives this button the delete icon in edit mode and hides it when isSelf is 1;
        // the delete request is sent only after the dialog's confirm action.
        addDisposable(btn_right.clicks().subscribe {
            // 二次确认删除
            CustomDialog.showDeleteCenterDialog(
                mContext,
                "您确定要删除该乘客吗？",
                "",
                getString(R.string.cancel),
                getString(R.string.splash_sure)
            ) {
                // The passenger is identified by the original name and passport number from
                // passengerItem, not by what is now typed; in add mode both values are null.
                mPresenter?.deletePassenger(
                    PsDeleteRequest(arrayListOf(PsDeleteItem(passengerItem?.passengerName, passengerItem?.passengerPassportNum)))
                )
            }
        })

        // 乘客类型单选
        rg_ps_add_new_type?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.tv_ps_add_new_type_adult -> {
                    passengerType = PassengerType.ADULTS.type
                    hideChildHints()
                }
                R.id.tv_ps_add_new_type_child -> {
                    passengerType = PassengerType.CHIDE.type
                    showChildHints()
                }
                R.id.tv_ps_add_new_type_student -> {
                    passengerType = PassengerType.STUDENT.type
                    showStudentHints()
                }
            }
        }

        // Only these two buttons change sexType; until one is checked it keeps 2, which the submit
        // check rejects while the sex row is visible.
        rg_item_add_new_sex?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_item_add_new_sex_man -> sexType = PassengerSexEnum.MAN.type
                R.id.rb_item_add_new_sex_woman -> sexType = PassengerSexEnum.WOMAN.type
            }
        }

        // 证件类型选择
        addDisposable(tv_ps_add_new_id_type.clicks().subscribe {
            // 选项未加载时不弹出
            if (optionsPicker != null && optionsPicker?.isShowing == false) {
                // The isShowing test keeps a second tap from calling show again while the picker
                // is already open.
                optionsPicker?.show()
            }
        })

        // The chosen country name fills the nationality field, which the submit check requires
        // only while that row is visible.
        addDisposable(tv_ps_add_new_nationality.clicks().subscribe { selectCountry() })

        // 出生日期与有效期选择
        addDisposable(tv_ps_add_new_birthday.clicks().subscribe {
            // Both date fields share showIdTypePicker, which reads and writes the given TextView
            // as yyyy-MM-dd; neither date goes into any request built here.
            showIdTypePicker(tv_ps_add_new_birthday)
        })

        addDisposable(tv_ps_add_new_valid_period.clicks().subscribe {
            showIdTypePicker(tv_ps_add_new_valid_period)
        })

        // 核验去完成
        addDisposable(tv_item_add_new_verification_go.clicks().subscribe {
            passengerItem?.let {
                // Does nothing in add mode. In edit mode the original record goes to
                // PhoneVerificationFragment, and request code 103 routes its answer to
                // onFragmentResult.
                startForResult(PhoneVerificationFragment.newInstance(arrayListOf(it), 0), 103)
            }
        })

        addDisposable(tv_item_add_new_no_child_id.clicks().subscribe {
            CustomDialog.showNoChildDialog(mContext)
        })

        // 姓名说明
        addDisposable(iv_ps_add_new_name_question.clicks().subscribe {
            popupView = (
                XPopup.Builder(mContext)
                    .isViewMode(false)
                    .asCustom(NameDescBottomPopup(mContext))
                    .show()
            )
        })

        // 主按钮：携带当前页修改项提交
        addDisposable(btn_item_add_new_determine.clicks().subscribe {
            // 姓名
            if (et_item_add_new_name_input.isTrimEmpty()) {
                // Each check returns from the click at its first failure, so one tap shows at most
                // one message, tested in the order name, id type, id number, sex, nationality.
                showMessage(getString(R.string.input_name))
                return@subscribe
            }
            // 证件类型
            if (tv_ps_add_new_id_type.isTrimEmpty()) {
                showMessage(getString(R.string.fragment_choose_code_type))
                return@subscribe
            }
            // 证件号
            if (et_item_add_new_id_num_input.isTrimEmpty()) {
                // Only emptiness after trimming is tested; this handler does not check the
                // number's format.
                showMessage("请填写正确的证件号码")
                return@subscribe
            }
            // 性别
            if (cl_ps_add_new_sex.isVisibility() && sexType == 2) {
                // The check applies only while the sex row is visible. With the ID-card layout
                // that row is hidden, so a sexType of 2 passes and is sent as passengerSex.
                showMessage(getString(R.string.fragment_choose_sex))
                return@subscribe
            }
            // 国籍
            if (cl_ps_add_new_nationality.isVisibility() &&
                TextUtils.isEmpty(tv_ps_add_new_nationality.textStringTrim())) {
                // The nationality row is visible only in the passport layout from
                // showSexAndNationality, so only that type needs a country.
                showMessage(getString(R.string.fragment_choose_country))
                return@subscribe
            }

            if (passengerItem != null) {
                // The two positional arguments pass the original passport number and name from
                // passengerItem, and the named arguments carry the current field values.
                val request = PsUpdateRequest(
                    passengerItem?.passengerPassportNum,
                    passengerItem?.passengerName,
                    passengerPassportNum = et_item_add_new_id_num_input?.textStringTrim(),
                    passengerPassportType = getCertificateTypeCode(tv_ps_add_new_id_type.text.toString()),
                    passengerCountry = tv_ps_add_new_nationality?.textStringTrim(),
                    passengerPhone = et_item_add_new_phone_input?.textStringTrim(),
                    passengerName = et_item_add_new_name_input?.textStringTrim(),
                    passengerType = passengerType,
                    passengerSex = sexType
                )
                // If every submitted field equals the original record, the page closes without a
                // request and without setting a fragment result. The passport type here is derived
                // from the label text, so it only matches if getCertificateTypeCode maps that label
                // back to the stored value.
                if (request.passengerPassportNum == passengerItem?.passengerPassportNum
                    && request.passengerPassportType == passengerItem?.passengerPassportType
                    && request.passengerCountry == passengerItem?.passengerCountry
                    && request.passengerName == passengerItem?.passengerName
                    && request.passengerPhone == passengerItem?.passengerPhone
                    && request.passengerType == passengerItem?.passengerType
                    && request.passengerSex == passengerItem?.passengerSex) {
                    pop()
                    return@subscribe
                }
                // When isSelf is 1 the format check is skipped, since setupViews locked that phone
                // field; every other edited passenger needs a number that passes isMobileExact.
                // The check reads the untrimmed text, while the request holds the trimmed one.
                if (passengerItem?.isSelf != 1 && !RegexUtils.isMobileExact(et_item_add_new_phone_input.text.toString())) {
                    showMessage(getString(R.string.fragment_input_correct_phone))
                    return@subscribe
                }
                // A successful update returns through updatePassengerSuccess.
                mPresenter?.updatePassenger(request)
            } else {
                // A new passenger always needs a phone that passes RegexUtils.isMobileExact. This check runs
                // before the request is built.
                if (!RegexUtils.isMobileExact(et_item_add_new_phone_input.text.toString())) {
                    showMessage(getString(R.string.fragment_input_correct_phone))
                    return@subscribe
                }
                // 新增
                val request = PsAddRequest(
                    passengerPassportNum = et_item_add_new_id_num_input?.textStringTrim(),
                    passengerPassportType = getCertificateTypeCode(tv_ps_add_new_id_type.text.toString()),
                    passengerCountry = tv_ps_add_new_nationality?.textStringTrim(),
                    passengerPhone = et_item_add_new_phone_input?.textStringTrim(),
                    passengerName = et_item_add_new_name_input?.textStringTrim(),
                    passengerType = passengerType,
                    passengerSex = sexType
                )
                // A successful add returns through addPassengerSuccess; both paths close the page
                // with RESULT_OK.
                mPresenter?.addPassenger(request)
            }
        })

        // 按删除键时清空整个手机号
        et_item_add_new_phone_input?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Returning false below leaves the key event unconsumed, so the EditText's own
                // delete handling still runs after the field has been emptied.
                et_item_add_new_phone_input?.setText(Editable.Factory.getInstance().newEditable(""))
            }
            false
        }
    }

    /**
     * Marks the required labels, sets input filters and the notice list, then fills the form from
     * passengerItem in edit mode or shows the empty add layout.
     */
    private fun setupViews() {
        tv_ps_add_new_type_label?.showEndAsterisk("乘客类型")
        tv_ps_add_new_name_label?.showEndAsterisk("姓名")
        tv_ps_add_new_sex_label?.showEndAsterisk("性别")
        tv_ps_add_new_id_type_label?.showEndAsterisk("证件类型")
        tv_ps_add_new_id_num_label?.showEndAsterisk("证件号码")
        tv_ps_add_new_nationality_label?.showEndAsterisk("国籍（国家/地区）")
        tv_ps_add_new_birthday_label?.showEndAsterisk("出生日期")
        tv_ps_add_new_valid_period_label?.showEndAsterisk("有效期至")
        tv_ps_add_new_phone_label?.showEndAsterisk("手机号码")
        et_item_add_new_name_input?.setLengthSpaceFilter(15)
        et_item_add_new_id_num_input?.setLengthSpaceFilter(18)
        et_item_add_new_phone_input?.setLengthSpaceFilter(11)

        ArmsUtils.configRecyclerView(rv_ps_add_new_info, LinearLayoutManager(mContext))
        rv_ps_add_new_info?.adapter = infoAdapter

        if (passengerItem != null) {
            titleBar?.text = "编辑乘客"
            btn_right?.setEndDrawableImage(R.drawable.ic_del)
            // Stored values 1, 2 and 3 map to adult, child and student. Any other value leaves
            // passengerType at its adult default, checks no button here and changes no hint.
            when (passengerItem?.passengerType) {
                1 -> {
                    passengerType = PassengerType.ADULTS.type
                    tv_ps_add_new_type_adult?.isChecked = true
                    hideChildHints()
                }
                2 -> {
                    passengerType = PassengerType.CHIDE.type
                    tv_ps_add_new_type_child?.isChecked = true
                    showChildHints()
                }
                3 -> {
                    passengerType = PassengerType.STUDENT.type
                    tv_ps_add_new_type_student?.isChecked = true
                    showStudentHints()
                }
            }

            et_item_add_new_name_input
                ?.setText(Editable.Factory.getInstance()
                    .newEditable(passengerItem?.passengerName ?: ""))

            // Stored sex 1 maps to MAN and 0 to WOMAN. Any other value keeps sexType at 2, so a
            // visible sex row forces a choice before submit.
            when (passengerItem?.passengerSex) {
                1 -> {
                    sexType = PassengerSexEnum.MAN.type
                    rb_item_add_new_sex_man?.isChecked = true
                }
                0 -> {
                    rb_item_add_new_sex_woman?.isChecked = true
                    sexType = PassengerSexEnum.WOMAN.type
                }
            }

            // A null passport type is shown under the name for 0. The branch below compares the
            // raw value, so null falls through to showSexOnly.
            tv_ps_add_new_id_type?.text =
                (passengerItem?.passengerPassportType ?: 0).getCertificateName()
            // This is the same layout rule as the picker callback in showIdTypeOptions, but keyed
            // by the stored value instead of the label text.
            when (passengerItem?.passengerPassportType) {
                PassportTypeEnum.ID_CARD.value -> {
                    hideSexAndNationality()
                }
                PassportTypeEnum.PASSPORT.value -> {
                    showSexAndNationality()
                }
                else -> showSexOnly()
            }

            et_item_add_new_id_num_input
                ?.setText(Editable.Factory.getInstance()
                    .newEditable(passengerItem?.passengerPassportNum ?: ""))

            tv_ps_add_new_nationality?.text =
                passengerItem?.passengerCountry ?: ""

            // When isSelf is 1 the phone field is locked and the delete button hidden; for any
            // other value both are enabled and shown again.
            if (passengerItem?.isSelf == 1) {
                et_item_add_new_phone_input?.apply {
                    isEnabled = false
                    isFocusable = false
                    isFocusableInTouchMode = false
                    isClickable = false
                    setTextColor(Color.parseColor("#C5C5C5"))
                }
                btn_right?.gone()
            } else {
                et_item_add_new_phone_input?.apply {
                    isEnabled = true
                    isFocusable = true
                    isFocusableInTouchMode = true
                    isClickable = true
                    setTextColor(Color.parseColor("#171717"))
                }
                btn_right?.visible()
            }
            // The phone text is set after the enabled state, so a locked field still shows the
            // stored number.
            et_item_add_new_phone_input
                ?.setText(Editable.Factory.getInstance()
                    .newEditable(passengerItem?.passengerPhone ?: ""))
            cl_item_add_new_verification_status?.visible()
            tv_item_add_new_verification_status?.text =
                passengerItem?.identityInfo ?: ""
            tv_item_add_new_verification_description?.text =
                passengerItem?.passengerCheckInfo ?: ""
            // Identity state 1 always calls disableEditing, and the mobile state then picks the
            // text colour and whether the verify link shows. States 2 and 3 keep the fields
            // editable with the link hidden, and any other value changes neither colour nor link.
            when (passengerItem?.passengerCheckIdentityState) {
                1 -> {
                    if (passengerItem?.passengerCheckMobileState == 1) {
                        // 已进行手机核验
                        tv_item_add_new_verification_status?.setTextColor(Color.parseColor("#49BB7B"))
                        tv_item_add_new_verification_go?.visibility = View.GONE
                        disableEditing()
                    } else {
                        tv_item_add_new_verification_status?.setTextColor(Color.parseColor("#F9713A"))
                        tv_item_add_new_verification_go?.visibility = View.VISIBLE
                        disableEditing()
                    }
                }
                2, 3 -> {
                    tv_item_add_new_verification_status?.setTextColor(Color.parseColor("#F9713A"))
                    tv_item_add_new_verification_go?.visibility = View.GONE
                }
            }
        } else {
            // A new passenger starts with the ID-card layout (sex, nationality and date rows
            // hidden) until another id type is picked.
            titleBar?.text = "新增乘客"
            cl_item_add_new_verification_status?.gone()
            hideSexAndNationality()
            hideChildHints()
        }
    }

    /**
     * Locks name, id type, id number, sex and nationality, and removes the compound drawables of
     * the two picker fields. With isEnabled false those views stop delivering clicks, so their
     * handlers in initData no longer fire; the phone field is handled separately in setupViews.
     */
    private fun disableEditing() {
        et_item_add_new_name_input?.apply {
            isEnabled = false
            isFocusable = false
            isFocusableInTouchMode = false
            setTextColor(Color.parseColor("#C5C5C5"))
        }
        tv_ps_add_new_id_type?.apply {
            isEnabled = false
            isFocusable = false
            isFocusableInTouchMode = false
            setTextColor(Color.parseColor("#C5C5C5"))
            setCompoundDrawables(null, null, null, null)
        }
        et_item_add_new_id_num_input?.apply {
            isEnabled = false
            isFocusable = false
            isFocusableInTouchMode = false
            setTextColor(Color.parseColor("#C5C5C5"))
        }
        rb_item_add_new_sex_man?.apply {
            isClickable = false
            isEnabled = false
            isFocusable = false
            isFocusableInTouchMode = false
        }
        rb_item_add_new_sex_woman?.apply {
            isClickable = false
            isEnabled = false
            isFocusable = false
            isFocusableInTouchMode = false
        }
        tv_ps_add_new_nationality?.apply {
            isClickable = false
            isEnabled = false
            isFocusable = false
            isFocusableInTouchMode = false
            setTextColor(Color.parseColor("#C5C5C5"))
            setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Each of the three layout presets sets all eight sex, nationality, birthday and validity
     * views, so calling one fully replaces the last; the birthday and validity rows are hidden in
     * every preset.
     */
    private fun hideSexAndNationality() {
        cl_ps_add_new_sex?.visibility = View.GONE
        cl_ps_add_new_sex_line?.visibility = View.GONE
        cl_ps_add_new_nationality?.visibility = View.GONE
        cl_ps_add_new_nationality_line?.visibility = View.GONE
        cl_ps_add_new_birthday?.visibility = View.GONE
        cl_ps_add_new_birthday_line?.visibility = View.GONE
        cl_ps_add_new_valid_period?.visibility = View.GONE
        cl_ps_add_new_valid_period_line?.visibility = View.GONE
    }

    /**
     * Layout for every id type other than ID card and passport: sex is required, nationality is
     * not.
     */
    private fun showSexOnly() {
        cl_ps_add_new_sex?.visibility = View.VISIBLE
        cl_ps_add_new_sex_line?.visibility = View.VISIBLE
        cl_ps_add_new_nationality?.visibility = View.GONE
        cl_ps_add_new_nationality_line?.visibility = View.GONE
        cl_ps_add_new_birthday?.visibility = View.GONE
        cl_ps_add_new_birthday_line?.visibility = View.GONE
        cl_ps_add_new_valid_period?.visibility = View.GONE
        cl_ps_add_new_valid_period_line?.visibility = View.GONE
    }

    /**
     * Passport layout, the only preset that shows nationality, which the submit check then
     * requires.
     */
    private fun showSexAndNationality() {
        cl_ps_add_new_sex?.visibility = View.VISIBLE
        cl_ps_add_new_sex_line?.visibility = View.VISIBLE
        cl_ps_add_new_nationality?.visibility = View.VISIBLE
        cl_ps_add_new_nationality_line?.visibility = View.VISIBLE
        cl_ps_add_new_birthday?.visibility = View.GONE
        cl_ps_add_new_birthday_line?.visibility = View.GONE
        cl_ps_add_new_valid_period?.visibility = View.GONE
        cl_ps_add_new_valid_period_line?.visibility = View.GONE
    }

    /**
     * Adult hides both hints, child shows the description and the no-child-id link, and student
     * shows only the description with its own text.
     */
    private fun hideChildHints() {
        tv_item_add_new_no_child_id?.visibility = View.GONE
        tv_item_add_new_description?.visibility = View.GONE
    }

    private fun showChildHints() {
        tv_item_add_new_description?.visibility = View.VISIBLE
        tv_item_add_new_no_child_id?.visibility = View.VISIBLE
        tv_item_add_new_description?.text = getString(R.string.child_desc)
    }

    private fun showStudentHints() {
        tv_item_add_new_description?.visibility = View.VISIBLE
        tv_item_add_new_no_child_id?.visibility = View.GONE
        tv_item_add_new_description?.text = getString(R.string.student_desc)
    }

    /**
     * Opens a wheel preset to the field's date when it parses as yyyy-MM-dd, for example
     * 2020-05-01, and otherwise to today. Today is also used for the placeholder text, empty text,
     * or when parsing throws.
     */
    private fun showIdTypePicker(textView: TextView) {
        val cal = Calendar.getInstance()
        if (textView.text.toString() != "请选择" && textView.text.toString().isNotEmpty()) {
            try {
                cal.time = TimeUtils.string2Date(textView.text.toString(), SimpleDateFormat("yyyy-MM-dd"))
            } catch (e: Exception) {
                cal.time = Date()
            }
        } else {
            cal.time = Date()
        }
        // A new picker is built on each call and stored in datePicker; its select callback writes
        // the formatted date back into the same field.
        datePicker = TimePickerBuilder(mContext) { date, _ ->
            textView.text = TimeUtils.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
            datePicker?.dismiss()
        }.apply {
            // The custom finish button calls returnData, which fires the select callback above
            // before closing; cancel only closes, leaving the field as it was.
            setLayoutRes(R.layout.pickerview_custom_time) { v ->
                val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)
                val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
                tvSubmit.setOnClickListener {
                    datePicker?.returnData()
                    datePicker?.dismiss()
                }
                ivCancel.setOnClickListener { datePicker?.dismiss() }
            }
            // Spacing, text size and five visible items are set on the builder before build.
            setLineSpacingMultiplier(2.0f)
            setDate(cal)
            setContentTextSize(20)
            setItemVisibleCount(5)
            setLabel("", "", "", "", "", "")
        }.build()
        datePicker?.show()
    }

    /**
     * Shared exit for update, add and delete success: RESULT_OK with an empty bundle, then pop.
     * The back button and the unchanged-edit path pop without setting this result.
     */
    private fun finishWithResult() {
        setFragmentResult(Activity.RESULT_OK, Bundle())
        pop()
    }

    override fun updatePassengerSuccess() {
        finishWithResult()
    }

    override fun addPassengerSuccess() {
        finishWithResult()
    }

    override fun showPassengerTypes(result: MutableList<PassengerTypeResponse>) {
        // In add mode the label is preset to the first type. An empty list leaves it null, which the submit
        // check then reports as no type chosen.
        if (passengerItem == null) {
            tv_ps_add_new_id_type?.text = result.firstOrNull()?.desc
        }
        showIdTypeOptions(result)
    }

    /**
     * The index option1 points into the same list passed to setPicker below. The chosen desc both
     * fills the label and is compared with PassportTypeEnum keys to pick the layout, and submit
     * later turns that label into a code with getCertificateTypeCode.
     */
    private fun showIdTypeOptions(types: MutableList<PassengerTypeResponse>) {
        optionsPicker = OptionsPickerBuilder(mContext) { option1, _, _, _ ->
            tv_ps_add_new_id_type?.text = types[option1].desc
            when (types[option1].desc) {
                PassportTypeEnum.ID_CARD.key -> {
                    hideSexAndNationality()
                }
                PassportTypeEnum.PASSPORT.key -> {
                    showSexAndNationality()
                }
                else -> {
                    showSexOnly()
                }
            }
        }.apply {
            setLayoutRes(R.layout.pickerview_custom_options) { v ->
                val tvSubmit = v.findViewById<View>(R.id.tv_finish)
                val ivCancel = v.findViewById<View>(R.id.iv_cancel)
                tvSubmit.setOnClickListener {
                    optionsPicker?.returnData()
                    optionsPicker?.dismiss()
                }
                ivCancel.setOnClickListener { optionsPicker?.dismiss() }
            }
            // Tapping outside does not close the picker; only the custom finish or cancel button
            // does.
            setOutSideCancelable(false)
            setLineSpacingMultiplier(2.0f)
            setContentTextSize(20)
            setItemVisibleCount(5)
        }.build<PassengerTypeResponse>()
        optionsPicker?.setPicker(types)
    }

    /**
     * Only code 100000 counts as success. Any other code shows the response's msg, or an empty
     * message when msg is null, and the page stays open.
     */
    override fun deletePassengerResult(result: PsDeleteResponse) {
        when (result.code) {
            100000 -> {
                finishWithResult()
            }
            else -> {
                showDeleteDialog(result.msg ?: "")
            }
        }
    }

    /**
     * Covers a request that failed outright, as opposed to one answered with a non-success code.
     */
    override fun deletePassengerFailed() {
        showDeleteDialog("删除失败")
    }

    /**
     * The dialog's callback is empty, so closing it only dismisses the popup and the form stays as
     * it was.
     */
    private fun showDeleteDialog(msg: String) {
        popupView = (
            XPopup.Builder(mContext)
                .asCustom(Passenger12306DeleteDialog(mContext, msg) {})
                .show()
        )
    }

    /**
     * A null country name falls back to the fragment_china string; toggle is called on the
     * returned picker to open it.
     */
    fun selectCountry() {
        showCountryPicker(requireContext()) { country ->
            tv_ps_add_new_nationality?.text = country.name ?: getString(R.string.fragment_china)
        }.apply { toggle() }
    }

    /**
     * Acts only on request code 103 with RESULT_OK. It uses just the first CheckPhoneResponse, and
     * an empty or missing list changes nothing. The state branches match those in setupViews,
     * except that identityCheckState is compared as a string here.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            val checkPhoneResponse =
                data?.getParcelableArrayList<CheckPhoneResponse>("key_result_data") ?: arrayListOf()
            val first = checkPhoneResponse.firstOrNull()
            if (first != null) {
                tv_item_add_new_verification_status?.text = first.identityInfo ?: ""
                tv_item_add_new_verification_description?.text = first.passengerCheckInfo ?: ""
                when (first.identityCheckState) {
                    "1" -> {
                        if (first.mobileCheckState == 1) {
                            tv_item_add_new_verification_status?.setTextColor(Color.parseColor("#49BB7B"))
                            tv_item_add_new_verification_go?.visibility = View.GONE
                            disableEditing()
                        } else {
                            tv_item_add_new_verification_status?.setTextColor(Color.parseColor("#F9713A"))
                            tv_item_add_new_verification_go?.visibility = View.VISIBLE
                            disableEditing()
                        }
                    }
                    "2", "3" -> {
                        tv_item_add_new_verification_status?.setTextColor(Color.parseColor("#F9713A"))
                        tv_item_add_new_verification_go?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Builds the Dagger component with the app component and a PassengerAddModule that holds this
     * fragment as the view, then injects this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPassengerComponent2
            .builder()
            .appComponent(appComponent)
            .passengerAddModule(PassengerAddModule(this))
            .build()
            .inject(this)
    }
}
