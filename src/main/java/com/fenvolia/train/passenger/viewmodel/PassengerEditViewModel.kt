/*
 * Builds the rows of a passenger edit form as PassengerCellBean items, changes those rows in place
 * when the card type changes, and reads them back to validate and send add, update or delete
 * requests. buildPassengerCells and buildGaoLvPassengerCells make the first list from an optional
 * TrainPassengerResponse. The adjust and remove methods then insert or drop the gender, country,
 * birthday and expiry rows directly in a PassengerCellAdapter. The adapter's data list is the
 * shared state: every method finds a row by comparing labelStr with a string resource, and inserts
 * use positions 2, 5 and 6, which assume the order the builders create. The two addOrUpdate
 * methods check the present rows in a fixed order, stop at the first failure with a message, and
 * only then pass a request to rxHttpRequestNew.
 */
package com.fenvolia.train.passenger.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.stringToInt
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.passenger.bean.PassengerCardTypeEnum
import com.fenvolia.train.commonservice.passenger.bean.PassengerCellBean
import com.fenvolia.train.commonservice.passenger.bean.PassengerGenderEnum
import com.fenvolia.train.commonservice.passenger.bean.PassengerRequest
import com.fenvolia.train.commonservice.passenger.bean.PassengerTypeEnum
import com.fenvolia.train.commonservice.passenger.bean.PsAddorUpdateRequest
import com.fenvolia.train.commonservice.passenger.bean.PsChooseTypeEnum
import com.fenvolia.train.commonservice.passenger.bean.PsDeleteRequest
import com.fenvolia.train.commonservice.passenger.bean.PsDeleteResponse
import com.fenvolia.train.commonservice.passenger.bean.PsRadioBean
import com.fenvolia.train.commonservice.passenger.bean.PsTopMSgBean
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.passenger.R
import com.fenvolia.train.passenger.adapter.PassengerCellAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import passenger.validation.PassengerValidator

/**
 * Apart from the LiveData fields, it keeps no form state of its own. Each form method works on the
 * PassengerCellAdapter it is given, so callers pass the adapter that was filled from one of the
 * build methods.
 */
class PassengerEditViewModel : BaseViewModel() {

    val toolbar = MutableLiveData<ToolbarBlack>()
    val topMsg = MutableLiveData<PsTopMSgBean>()
    val alertMessage = MutableLiveData<String>()
    val tipMessage = MutableLiveData<String>()
    val warningMessage = MutableLiveData<String>()
    val deleteResult = MutableLiveData<PsDeleteResponse>()

    val statusMessage = MutableLiveData<String>()
    val successMessage = MutableLiveData<String>()

    /**
     * 构建乘客信息列表
     */
    fun buildPassengerCells(psData: TrainPassengerResponse?, isShowStudent: Boolean = true): ArrayList<PassengerCellBean> {
        // Rows are appended in a fixed order: index 0 passenger_cklx, 1 passenger_xm, 2
        // passenger_zjlx, 3 passenger_zjhm, 4 passenger_sjhm. The insert at index 2 further down
        // depends on this order.
        val cellBeans = arrayListOf<PassengerCellBean>()
        // With no psData, the type row defaults to 1 and the card type row to ID_CARD, which gives
        // a blank form for a new passenger.
        val passengerType = psData?.passengerType ?: 1
        val cardType = psData?.passengerPassportType ?: PassengerCardTypeEnum.ID_CARD.value

        // Radio options for the type row, in the order adult, student, child; with isShowStudent
        // false only adult and child are added.
        val typeList = arrayListOf<PsRadioBean>()
        typeList.add(PsRadioBean(StringUtils.getString(R.string.passenger_crp), PassengerTypeEnum.ADULT.value))
        if (isShowStudent) {
            typeList.add(PsRadioBean(StringUtils.getString(R.string.passenger_xsp), PassengerTypeEnum.STUDENT.value))
        }
        typeList.add(PsRadioBean(StringUtils.getString(R.string.passenger_etp), PassengerTypeEnum.CHILD.value))
        cellBeans.run {
            // defaultValue is the passenger type as text, for example "1" when psData is null, and
            // isNeedTrackDefault is true for this row.
            add(
                PassengerCellBean(
                    labelStr = StringUtils.getString(R.string.passenger_cklx),
                    defaultValue = passengerType.toString(),
                    itemType = 3,
                    isNeedTrackDefault = true,
                    showRadioList = typeList,
                    maxLength = null
                )
            )
            // The passenger_xm row caps input at 15 characters, and it is the first value that
            // both submit methods require.
            add(
                PassengerCellBean(
                    labelStr = StringUtils.getString(R.string.passenger_xm),
                    defaultValue = psData?.passengerName,
                    hintStr = StringUtils.getString(R.string.passenger_xmbcyz),
                    psInputType = 1,
                    itemType = 2,
                    maxLength = 15
                )
            )
            add(
                PassengerCellBean(
                    labelStr = StringUtils.getString(R.string.passenger_zjlx),
                    defaultValue = cardType.toString(),
                    itemType = 2,
                    chooseType = PsChooseTypeEnum.CARD_TYPE.key
                )
            )
            // The passenger_zjhm row caps input at 18 characters; both submit methods require it
            // to be non-empty.
            add(
                PassengerCellBean(
                    labelStr = StringUtils.getString(R.string.passenger_zjhm),
                    defaultValue = psData?.passengerPassportNum,
                    hintStr = StringUtils.getString(R.string.passenger_zqdzjhm),
                    psInputType = 192,
                    itemType = 2,
                    maxLength = 18
                )
            )
            // The phone row gets itemType 2 only when psData exists and its isSelf is 1. Every
            // other case, including a new passenger, gets itemType 1, which is the value
            // addOrUpdate12306Passenger checks before it rejects an edited number containing '*'.
            if (psData != null && psData.isSelf == 1) {
                add(
                    PassengerCellBean(
                        labelStr = StringUtils.getString(R.string.passenger_sjhm),
                        defaultValue = psData.passengerPhone,
                        hintStr = StringUtils.getString(R.string.passenger_sjwfcp),
                        psInputType = 2,
                        itemType = 2,
                        is12306 = psData.is12306(),
                        maxLength = 11
                    )
                )
            } else {
                add(
                    PassengerCellBean(
                        labelStr = StringUtils.getString(R.string.passenger_sjhm),
                        defaultValue = psData?.passengerPhone,
                        hintStr = StringUtils.getString(R.string.passenger_sjwfcp),
                        psInputType = 2,
                        itemType = 1,
                        is12306 = psData?.is12306(),
                        maxLength = 11
                    )
                )
            }
        }

        // Extra rows are added only for an existing passenger whose card type is not ID_CARD; a
        // new passenger keeps the five base rows.
        if (psData != null) {

            if (psData.passengerPassportType != PassengerCardTypeEnum.ID_CARD.value) {
                // Inserted at index 2, so the list becomes passenger_cklx, passenger_xm, gender,
                // passenger_zjlx, passenger_zjhm, passenger_sjhm. The gender default is tracked
                // only when psData has a passengerSex.
                cellBeans.add(2, createGenderCell(psData, psData.passengerSex != null))
            }
        }

        return cellBeans

    }

    /**
     * Birthday row using the TIME chooser, prefilled from passengerBirthday. The adjust, remove
     * and submit methods find it by its passenger_csrq label.
     */
    fun createBirthdayCell(psData: TrainPassengerResponse?): PassengerCellBean {
        return PassengerCellBean(
            labelStr = StringUtils.getString(R.string.passenger_csrq),
            defaultValue = psData?.passengerBirthday,
            itemType = 0,
            chooseType = PsChooseTypeEnum.TIME.key,
            hintStr = StringUtils.getString(R.string.passenger_xzcsrq)
        )
    }

    /**
     * Country row using the NATIONALITY chooser, prefilled from passengerCountry. Other methods
     * find it by its passenger_gjdq label.
     */
    fun createCountryCell(psData: TrainPassengerResponse?): PassengerCellBean {
        return PassengerCellBean(

            labelStr = StringUtils.getString(R.string.passenger_gjdq),
            defaultValue = psData?.passengerCountry,
            itemType = 0,
            chooseType = PsChooseTypeEnum.NATIONALITY.key
        )
    }

    fun createGenderCell(
        psData: TrainPassengerResponse?,
        isNeedTrackDefault: Boolean
    ): PassengerCellBean {

        // When psData or its passengerSex is null, Kotlin's nullable toString makes defaultValue
        // the text "null". Every caller in this class passes isNeedTrackDefault as passengerSex !=
        // null, so that case is not tracked as a default.
        val sex = psData?.passengerSex

        // The options are MAN then WOMAN, each using the enum key as its text and the enum value
        // as its value.
        return PassengerCellBean(
            labelStr = StringUtils.getString(R.string.passenger_xb),
            defaultValue = sex.toString(),
            itemType = 3,
            isNeedTrackDefault = isNeedTrackDefault,
            showRadioList = arrayListOf(
                PsRadioBean(PassengerGenderEnum.MAN.key, PassengerGenderEnum.MAN.value),
                PsRadioBean(PassengerGenderEnum.WOMAN.key, PassengerGenderEnum.WOMAN.value)
            )
        )
    }

    /**
     * 证件有效期
     */
    fun createPassportExpiryCell(psData: TrainPassengerResponse?): PassengerCellBean {
        // Expiry row using the TIME chooser, prefilled from passengerPassportValidity and found
        // elsewhere by its passenger_yxqz label.
        return PassengerCellBean(
            labelStr = StringUtils.getString(R.string.passenger_yxqz),
            defaultValue = psData?.passengerPassportValidity,
            itemType = 0,
            chooseType = PsChooseTypeEnum.TIME.key,
            hintStr = StringUtils.getString(R.string.passenger_zjyxrq)
        )
    }

    /**
     * 构建乘客信息列表（按证件类型追加表单项）
     */
    fun buildGaoLvPassengerCells(psData: TrainPassengerResponse?, isShowStudent: Boolean = true): ArrayList<PassengerCellBean> {
        // Builds the same five base rows in the same order as buildPassengerCells, but with
        // different itemType and psInputType values and no isSelf branch for the phone row.
        // passenger_sjhm is at index 4 before any inserts.
        val cellBeans = arrayListOf<PassengerCellBean>()
        val passengerType = psData?.passengerType ?: 1
        val cardType = psData?.passengerPassportType ?: PassengerCardTypeEnum.ID_CARD.value

        val typeList = arrayListOf<PsRadioBean>()
        typeList.add(PsRadioBean(StringUtils.getString(R.string.passenger_crp), PassengerTypeEnum.ADULT.value))
        if (isShowStudent) {
            typeList.add(PsRadioBean(StringUtils.getString(R.string.passenger_xsp), PassengerTypeEnum.STUDENT.value))
        }
        typeList.add(PsRadioBean(StringUtils.getString(R.string.passenger_etp), PassengerTypeEnum.CHILD.value))
        cellBeans.run {
            add(
                PassengerCellBean(
                    labelStr = StringUtils.getString(R.string.passenger_cklx),
                    defaultValue = passengerType.toString(),
                    itemType = 3,
                    isNeedTrackDefault = true,
                    showRadioList = typeList,
                    maxLength = null
                )
            )
            add(
                PassengerCellBean(
                    labelStr = StringUtils.getString(R.string.passenger_xm),
                    defaultValue = psData?.passengerName,
                    hintStr = StringUtils.getString(R.string.passenger_xmbcyz),
                    psInputType = 1,
                    itemType = 1,
                    maxLength = 15
                )
            )
            add(
                PassengerCellBean(
                    labelStr = StringUtils.getString(R.string.passenger_zjlx),
                    defaultValue = cardType.toString(),
                    itemType = 0,
                    chooseType = PsChooseTypeEnum.CARD_TYPE.key
                )
            )
            add(
                PassengerCellBean(
                    labelStr = StringUtils.getString(R.string.passenger_zjhm),
                    defaultValue = psData?.passengerPassportNum,
                    hintStr = StringUtils.getString(R.string.passenger_zqdzjhm),
                    psInputType = 2,
                    itemType = 1,
                    maxLength = 18
                )
            )
            add(
                PassengerCellBean(
                    labelStr = StringUtils.getString(R.string.passenger_sjhm),
                    defaultValue = psData?.passengerPhone,
                    hintStr = StringUtils.getString(R.string.passenger_sjwfcp),
                    psInputType = 2,
                    itemType = 1,
                    is12306 = psData?.is12306(),
                    maxLength = 11
                )
            )
        }

        if (psData != null) {

            // Each branch inserts at 2, then 5, then 6, and each index counts the rows already
            // inserted. For PASSPORT, gender at 2 gives cklx, xm, gender, zjlx, zjhm, sjhm;
            // country at 5 and birthday at 6 then give ..., zjhm, country, birthday, sjhm. For the
            // three pass types, the same steps give ..., zjhm, birthday, expiry, sjhm. ID_CARD,
            // any other card type and a null psData keep the five base rows.
            when (psData.passengerPassportType) {
                PassengerCardTypeEnum.ID_CARD.value -> {

                }
                PassengerCardTypeEnum.PASSPORT.value -> {
                    cellBeans.add(2, createGenderCell(psData, psData.passengerSex != null))
                    cellBeans.add(5, createCountryCell(psData))
                    cellBeans.add(6, createBirthdayCell(psData))
                }
                PassengerCardTypeEnum.TAIWAN_PASS.value -> {
                    cellBeans.add(2, createGenderCell(psData, psData.passengerSex != null))
                    cellBeans.add(5, createBirthdayCell(psData))
                    cellBeans.add(6, createPassportExpiryCell(psData))
                }
                PassengerCardTypeEnum.HK_MACAO_PASS.value -> {
                    cellBeans.add(2, createGenderCell(psData, psData.passengerSex != null))
                    cellBeans.add(5, createBirthdayCell(psData))
                    cellBeans.add(6, createPassportExpiryCell(psData))
                }
                PassengerCardTypeEnum.FOREIGNERS.value -> {
                    cellBeans.add(2, createGenderCell(psData, psData.passengerSex != null))
                    cellBeans.add(5, createBirthdayCell(psData))
                    cellBeans.add(6, createPassportExpiryCell(psData))
                }
            }
        }

        return cellBeans

    }
    /**
     * 移除表单项（性别、国籍、出生日期、有效期）
     */
    fun removeFormCells(cellAdapter: PassengerCellAdapter) {
        // singleOrNull returns null when the label appears zero times or more than once, so a
        // duplicated row is left in place. Each of the four lookups is independent, and a row that
        // is absent is simply skipped.
        cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_xb) }?.let { cellAdapter.remove(it) }
        cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_gjdq) }?.let { cellAdapter.remove(it) }
        cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_csrq) }?.let { cellAdapter.remove(it) }
        cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_yxqz) }?.let { cellAdapter.remove(it) }
    }

    /**
     * 调整表单项（添加性别、出生日期、有效期，存在国籍时移除国籍）
     */
    fun adjustCellsForCountry(cellAdapter: PassengerCellAdapter, domesticPsdata: TrainPassengerResponse?, isHaiGangZhengFaceVisible: Boolean = false) {
        // 添加性别选项（如果不存在）
        if (cellAdapter.data.none { it.labelStr == StringUtils.getString(R.string.passenger_xb) }) {
            // Gender goes at index 2, right after passenger_xm, matching the builders' layout. Its
            // default is tracked only when domesticPsdata has a passengerSex.
            val sex = domesticPsdata?.passengerSex
            cellAdapter.addData(2, createGenderCell(domesticPsdata, sex != null))
        }
        
        // 没有国籍时补充出生日期、有效期
        if (cellAdapter.data.none { it.labelStr == StringUtils.getString(R.string.passenger_gjdq) } && !isHaiGangZhengFaceVisible) {
            // This branch runs only when there is no country row and isHaiGangZhengFaceVisible is
            // false. Starting from the five base rows, gender at 2 gives cklx, xm, gender, zjlx,
            // zjhm, sjhm. Birthday at 5 and expiry at 6 then give ..., zjhm, birthday, expiry,
            // sjhm, which is the layout buildGaoLvPassengerCells makes for the pass card types.
            if (cellAdapter.data.none { it.labelStr == StringUtils.getString(R.string.passenger_csrq) }) {
                cellAdapter.addData(5, createBirthdayCell(domesticPsdata))
            }
            if (cellAdapter.data.none { it.labelStr == StringUtils.getString(R.string.passenger_yxqz) }) {
                cellAdapter.addData(6, createPassportExpiryCell(domesticPsdata))
            }
        } else {
            // 国籍已存在时移除第5项，并按需补充有效期
            if (cellAdapter.data.any { it.labelStr == StringUtils.getString(R.string.passenger_gjdq) }) {
                // Index 5 is where both buildGaoLvPassengerCells and adjustCellsForPassport place
                // the country row, so it is dropped by position rather than by label. From the
                // passport layout ..., zjhm, country, birthday, sjhm, this leaves ..., zjhm,
                // birthday, sjhm.
                cellAdapter.removeAt(5)
            }

            // With isHaiGangZhengFaceVisible true, nothing is added here, so that case can only
            // add the gender row and remove the country row. Otherwise expiry goes at index 6,
            // right after birthday.
            if (cellAdapter.data.none { it.labelStr == StringUtils.getString(R.string.passenger_yxqz) } && !isHaiGangZhengFaceVisible) {
                cellAdapter.addData(6, createPassportExpiryCell(domesticPsdata))
            }
        }
    }

    /**
     * 调整表单项（移除有效期，添加性别、国籍、出生日期）
     */
    fun adjustCellsForPassport(cellAdapter: PassengerCellAdapter, domesticPsdata: TrainPassengerResponse?, isHaiGangZhengFaceVisible: Boolean = false) {
        // Expiry sits at index 6 in the layouts for the pass card types, so it is dropped by
        // position. Starting from ..., zjhm, birthday, expiry, sjhm, removing index 6 leaves ...,
        // zjhm, birthday, sjhm. Inserting country at 5 then gives ..., zjhm, country, birthday,
        // sjhm, the passport layout.
        if (cellAdapter.data.any { it.labelStr == StringUtils.getString(R.string.passenger_yxqz) }) {
            cellAdapter.removeAt(6)
        }

        if (cellAdapter.data.none { it.labelStr == StringUtils.getString(R.string.passenger_xb) }) {
            val sex = domesticPsdata?.passengerSex
            cellAdapter.addData(2, createGenderCell(domesticPsdata, sex != null))
        }

        // This runs after the gender insert, so index 5 lands right after passenger_zjhm.
        if (cellAdapter.data.none { it.labelStr == StringUtils.getString(R.string.passenger_gjdq) }) {
            cellAdapter.addData(5, createCountryCell(domesticPsdata))
        }

        // Birthday is added at index 6, after the country row, unless isHaiGangZhengFaceVisible is
        // true.
        if (cellAdapter.data.none { it.labelStr == StringUtils.getString(R.string.passenger_csrq) } && !isHaiGangZhengFaceVisible) {
            cellAdapter.addData(6, createBirthdayCell(domesticPsdata))
        }
    }

    /**
     * 移除表单项（性别、国籍、出生日期、有效期）
     */
    fun removeFormCellsForAdd(cellAdapter: PassengerCellAdapter) {
        // Makes the same four lookups as removeFormCells. If a label appears more than once,
        // singleOrNull returns null and that row stays.
        cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_xb) }?.let { cellAdapter.remove(it) }
        cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_gjdq) }?.let { cellAdapter.remove(it) }
        cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_csrq) }?.let { cellAdapter.remove(it) }
        cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_yxqz) }?.let { cellAdapter.remove(it) }
    }

    /**
     * 添加或修改乘客
     */
    fun addOrUpdatePassenger(
        context: Context,
        cellAdapter: PassengerCellAdapter,
        psData: TrainPassengerResponse?,
        start: () -> Unit,
        dismiss: () -> Unit
    ) {
        // Checks run in a fixed order: name, gender, passenger_zjhm, country, birthday, expiry,
        // phone. The first failure shows its message and returns before any request or callback.
        // Name, passenger_zjhm and phone are checked unconditionally; the other four only when
        // their row is in the adapter. A duplicated label also reads as null here, so a duplicated
        // required row fails as empty.
        val passengerName = cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_xm) }?.finallyValue

        if (TextUtils.isEmpty(passengerName)) {
            showMessage(StringUtils.getString(R.string.passenger_qsrxm))
            return
        }
        val sex = cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_xb) }?.finallyValue

        // A missing gender row passes this check, but a present row with an empty finallyValue
        // stops the save.
        if (cellAdapter.data.any { it.labelStr == StringUtils.getString(R.string.passenger_xb) } && TextUtils.isEmpty(sex)) {
            showMessage(StringUtils.getString(R.string.passenger_qxzxb))
            return
        }
        val passengerPassportNum =
            cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_zjhm) }?.finallyValue

        if (TextUtils.isEmpty(passengerPassportNum)) {
            showMessage(StringUtils.getString(R.string.passenger_qsrzjhm))
            return
        }

        val country = cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_gjdq) }?.finallyValue

        if (cellAdapter.data.any { it.labelStr == StringUtils.getString(R.string.passenger_gjdq) } && TextUtils.isEmpty(
                country
            )
        ) {
            showMessage(StringUtils.getString(R.string.passenger_qxzgj))
            return
        }
        val birthday = cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_csrq) }?.finallyValue

        if (cellAdapter.data.any { it.labelStr == StringUtils.getString(R.string.passenger_csrq) } && TextUtils.isEmpty(
                birthday
            )
        ) {
            showMessage(StringUtils.getString(R.string.passenger_qxzcsrq))
            return
        }

        val passengerValidity = cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_yxqz) }?.finallyValue

        if (cellAdapter.data.any { it.labelStr == StringUtils.getString(R.string.passenger_yxqz) } && TextUtils.isEmpty(
                passengerValidity
            )
        ) {
            showMessage(StringUtils.getString(R.string.passenger_qxzyxrq))
            return
        }

        val phone = cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_sjhm) }?.finallyValue

        if (TextUtils.isEmpty(phone)) {
            showMessage(StringUtils.getString(R.string.passenger_qsrsjh))
            return
        }
        // The length is measured after trim, so " 12345678901 " passes while a 10-digit number
        // fails. The untrimmed phone is what goes into the request. A null phone has already been
        // stopped by the isEmpty check above.
        if (phone?.trim()?.length != 11) {
            showMessage(StringUtils.getString(R.string.passenger_qsrzqdsjhm))
            return
        }

        val memberId = psData?.memberId
        // With psData null, this is the text "null", because toString on a null receiver returns
        // that string.
        val passengerCheckMobileState = psData?.passengerCheckMobileState.toString()
        // memberId and passengerId come from psData, so both are null when adding a new passenger.
        val trainPassengerId = psData?.passengerId
        // 解析失败时证件类型、乘客类型默认为 1
        val card = runCatching {
            cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_zjlx) }?.finallyValue.stringToInt()
        }.getOrDefault(1)
        val psSex = sex.stringToInt()
        val type = runCatching {
            cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_cklx) }?.finallyValue.stringToInt()
        }.onFailure { it.printStackTrace() }.getOrDefault(1)

        // Each form value goes in exactly as read. Only card and type have a fallback, which is 1
        // when stringToInt throws.
        val passengerParams = PassengerRequest(
            memberId = memberId,
            passengerBirthday = birthday,
            passengerCheckMobileState = passengerCheckMobileState,
            passengerCountry = country,
            passengerId = trainPassengerId,
            passengerName = passengerName,
            passengerPassportNum = passengerPassportNum,
            passengerPassportType = card,
            passengerPassportValidity = passengerValidity,
            passengerPhone = phone,
            passengerSex = psSex,
            passengerType = type,
        )

        // Only child-type requests reach the adult check; all other types go straight on to
        // saving.
        if (passengerParams.passengerType == PassengerType.CHIDE.type) {
            // HTML text with passengerName substituted at %s, shown below with isHtml true.
            val message = String.format(
                "<font color='#3C3C3C'>\u8bf7\u6838\u5bf9</font><font color='#528ECE'>%s</font><font color='#3C3C3C'>\uff08\u513f\u7ae5\u7968\uff09\u7684\u8bc1\u4ef6\u662f\u5426\u4e3a\u672c\u4eba\u8bc1\u4ef6\uff0c\u82e5\u4f7f\u7528\u6210\u4eba\u8bc1\u4ef6\uff0c\u8bf7\u7528\u201c\u6dfb\u52a0\u513f\u7ae5\u201d\u8d2d\u4e70\u513f\u7ae5\u7968</font>",
                passengerParams.passengerName
            )
            // When PassengerValidator reports the data as an adult's, the dialog is shown and the
            // method returns. Nothing is saved and start is not called.
            if (PassengerValidator.isAdultPassenger(passengerParams)) {
                BaseCenterSheetView(
                    context,
                    BasePopViewEntry(
                        titleText = StringUtils.getString(R.string.passenger_wxts),
                        messageText = message,
                        isHtml = true,
                        singleText = StringUtils.getString(R.string.i_know)
                    )
                ).showPopupView(context, false, false).toggle()
                return

            }
        }
        // An existing passenger is updated: start is called first, and dismiss is handed to the
        // update request and its error handler. A new passenger is added without calling start or
        // dismiss.
        if (psData != null) {
            start()
            updateGaoLvPassenger(passengerParams) { dismiss() }
        } else {
            onAddGaoLvPassenger(passengerParams)
        }
    }

    /**
     * 添加或修改12306乘客
     */
    fun addOrUpdate12306Passenger(
        cellAdapter: PassengerCellAdapter,
        psData: TrainPassengerResponse?,
        popListener: () -> Unit,
        start: () -> Unit,
        dismiss: () -> Unit
    ) {
        // Runs the same ordered checks as addOrUpdatePassenger, adds a phone mask check, and then
        // compares the result with psData. An unchanged form calls popListener instead of sending
        // anything.
        val passengerName = cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_xm) }?.finallyValue

        if (TextUtils.isEmpty(passengerName)) {
            showMessage(StringUtils.getString(R.string.passenger_qsrxm))
            return
        }
        val sex = cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_xb) }?.finallyValue

        if (cellAdapter.data.any { it.labelStr == StringUtils.getString(R.string.passenger_xb) } && TextUtils.isEmpty(sex)) {
            showMessage(StringUtils.getString(R.string.passenger_qxzxb))
            return
        }
        val passengerPassportNum =
            cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_zjhm) }?.finallyValue

        if (TextUtils.isEmpty(passengerPassportNum)) {
            showMessage(StringUtils.getString(R.string.passenger_qsrzjhm))
            return
        }

        val country = cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_gjdq) }?.finallyValue

        if (cellAdapter.data.any { it.labelStr == StringUtils.getString(R.string.passenger_gjdq) } && TextUtils.isEmpty(
                country
            )
        ) {
            showMessage(StringUtils.getString(R.string.passenger_qxzgj))
            return
        }
        val birthday = cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_csrq) }?.finallyValue

        if (cellAdapter.data.any { it.labelStr == StringUtils.getString(R.string.passenger_csrq) } && TextUtils.isEmpty(
                birthday
            )
        ) {
            showMessage(StringUtils.getString(R.string.passenger_qxzcsrq))
            return
        }

        val passengerValidity = cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_yxqz) }?.finallyValue

        if (cellAdapter.data.any { it.labelStr == StringUtils.getString(R.string.passenger_yxqz) } && TextUtils.isEmpty(
                passengerValidity
            )
        ) {
            showMessage(StringUtils.getString(R.string.passenger_qxzyxrq))
            return
        }

        val phone = cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_sjhm) }?.finallyValue

        if (TextUtils.isEmpty(phone)) {
            showMessage(StringUtils.getString(R.string.passenger_qsrsjh))
            return
        }
        if (phone?.trim()?.length != 11) {
            showMessage(StringUtils.getString(R.string.passenger_qsrzqdsjhm))
            return
        }
        // 修改过的手机号不能带掩码
        val cell = cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_sjhm) }
        // Applies only to a phone row with itemType 1. A value still equal to defaultValue passes
        // even if it contains '*', so an untouched number can be resubmitted. An edited value with
        // any '*' is rejected with the same message as a wrong length.
        if (cell?.itemType == 1) {
            if (cell.defaultValue != cell.finallyValue) {
                if (phone.trim().contains("*")) {
                    showMessage(StringUtils.getString(R.string.passenger_qsrzqdsjhm))
                    return
                }
            }
        }

        // The stored passport number and name from psData go into the request alongside the new
        // values; both are null when adding.
        val passengerPassportNum2 = psData?.passengerPassportNum
        val passengerName2 = psData?.passengerName
        // Unlike addOrUpdatePassenger, card, sex and passengerType here have no runCatching
        // fallback.
        val card =
            cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_zjlx) }?.finallyValue.stringToInt()
        val psSex = sex.stringToInt()
        val passengerType =
            cellAdapter.data.singleOrNull { it.labelStr == StringUtils.getString(R.string.passenger_cklx) }?.finallyValue.stringToInt()

        // Arguments are passed by position in this order: stored number, stored name, birthday,
        // country, name, number, card, validity, phone, sex, type.
        val passengerParams = PsAddorUpdateRequest(
            passengerPassportNum2,
            passengerName2,
            birthday,
            country,
            passengerName,
            passengerPassportNum,
            card,
            passengerValidity,
            phone,
            psSex,
            passengerType
        )

        // Seven fields are compared with psData. When psData is null every right side is null, and
        // a non-empty passengerName cannot equal null, so an add request is sent whenever the
        // checks pass.
        if (passengerParams.passengerPassportNum == psData?.passengerPassportNum
            && passengerParams.passengerPassportType == psData?.passengerPassportType
            && passengerParams.passengerCountry == psData?.passengerCountry
            && passengerParams.passengerName == psData?.passengerName
            && passengerParams.passengerPhone == psData?.passengerPhone
            && passengerParams.passengerType == psData?.passengerType
            && passengerParams.passengerSex == psData?.passengerSex
        ) {
            popListener.invoke()
        } else {
            // An update calls start first and passes dismiss to the request; the add path uses
            // neither.
            if (psData != null) {

                start()
                update12306Passenger(passengerParams) { dismiss() }
            } else {
                onAdd12306Passenger(passengerParams)
            }
        }
    }

    /**
     * Runs runUpdateGaoLvPassenger inside rxHttpRequestNew under the requestCode below. dismiss is
     * passed both to the request and to UpdateGaoLvPassengerErrorHandler.
     */
    private fun updateGaoLvPassenger(passengerParams: PassengerRequest, dismiss: () -> Unit) {
        rxHttpRequestNew {
            onRequest = {
                updateGaoLvPassengerOnRequest(passengerParams, dismiss)
            }
            requestCode = "/v1/train/app/passenger"
            // Errors go to a handler built with the same dismiss, so the caller's start has a
            // matching dismiss on the error path as well.
            onErrorNew = {
                updateGaoLvPassengerOnError(it, dismiss)
            }
        }
    }

    private fun update12306Passenger(
        passengerParams: PsAddorUpdateRequest,
        dismiss: () -> Unit
    ) {
        // Same shape as updateGaoLvPassenger, for a PsAddorUpdateRequest.
        // update12306PassengerRequest runs in onRequest, Update12306PassengerDismissFailure
        // handles errors, and both receive dismiss.
        rxHttpRequestNew {
            onRequest = {
                update12306PassengerOnRequest(passengerParams, dismiss)
            }
            requestCode = "/v1/train/app/railway/edit/passenger"
            onErrorNew = {
                update12306PassengerOnError(it, dismiss)
            }
        }

    }

    /**
     * 新增12306乘客
     * @param request 新增乘客请求
     */
    private fun onAdd12306Passenger(request: PsAddorUpdateRequest, isShowLoading: Boolean = true) {
        // Only onRequest is set here; unlike the two update requests, no requestCode or onErrorNew
        // is given.
        rxHttpRequestNew {
            onRequest = {
                onAdd12306PassengerRequest(request)
            }
        }
    }

    /**
     * 新增乘客
     * @param request 新增乘客请求
     */
    fun onAddGaoLvPassenger(request: PassengerRequest, isShowLoading: Boolean = true) {
        // Called by addOrUpdatePassenger when psData is null. Like the other add and delete calls,
        // it sets only onRequest.
        rxHttpRequestNew {
            onRequest = {
                onAddGaoLvPassengerRequest(request)
            }
        }
    }

    /**
     * 删除12306乘客
     * @param request 删除乘客请求
     */
    fun onDel12306Passenger(request: PsDeleteRequest, isShowLoading: Boolean = true) {
        // Reached through deletePassenger(PsDeleteRequest); sets only onRequest.
        rxHttpRequestNew {
            onRequest = {
                onDel12306PassengerRequest(request)
            }
        }
    }

    /**
     * 删除乘客
     * @param id 乘客ID
     */
    fun onDelGaoLvPassenger(id: String, isShowLoading: Boolean = true) {
        // Reached through deletePassenger(String); sets only onRequest.
        rxHttpRequestNew {
            onRequest = {
                onDelGaoLvPassengerRequest(id)
            }
        }
    }

    /**
     * Suspend delegate that runs inside the onRequest block of updateGaoLvPassenger.
     */
    private suspend fun updateGaoLvPassengerOnRequest(request: PassengerRequest, dismiss: () -> Unit) =
        runUpdateGaoLvPassenger(request, dismiss)

    /**
     * Builds a new UpdateGaoLvPassengerErrorHandler with dismiss for each error and invokes it on
     * the throwable.
     */
    private fun updateGaoLvPassengerOnError(throwable: Throwable, dismiss: () -> Unit) =
        UpdateGaoLvPassengerErrorHandler(dismiss).invoke(throwable)

    /**
     * Suspend delegate that runs inside the onRequest block of update12306Passenger.
     */
    private suspend fun update12306PassengerOnRequest(request: PsAddorUpdateRequest, dismiss: () -> Unit) =
        update12306PassengerRequest(request, dismiss)

    /**
     * Builds a new Update12306PassengerDismissFailure with dismiss for each error and invokes it
     * on the throwable.
     */
    private fun update12306PassengerOnError(throwable: Throwable, dismiss: () -> Unit) =
        Update12306PassengerDismissFailure(dismiss).invoke(throwable)

    /** Deletes a 12306 passenger (by name and passport number); the answer lands in deleteResult. */
    fun deletePassenger(request: PsDeleteRequest) = onDel12306Passenger(request)

    /** Deletes an app passenger by id. */
    fun deletePassenger(id: String) = onDelGaoLvPassenger(id)
}
