/*
 * Loads passenger lists into shared LiveData, decides what tapping a passenger row does, and
 * merges an edited passenger list with a default one. Both list requests write the whole result
 * into passengerList, so observers see whichever request finished last. checkIdentityState reads
 * the tapped item's identity and phone check states. It then either flips isChecked on the
 * matching adapter row and refreshes only that row's check indicator, or shows a dialog whose
 * buttons select the row or open an edit or phone-check screen. checkData runs on
 * Dispatchers.Default and returns a new list without changing its inputs.
 */
package com.fenvolia.train.passenger.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ResourceUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.PopViewEnum
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonres.widget.dialog.PhoneNumVerifyCenterSheetView
import com.fenvolia.train.commonservice.login12306.bean.Account12306Response
import com.fenvolia.train.commonservice.login12306.bean.CheckPhoneEnum
import com.fenvolia.train.commonservice.login12306.bean.IdentityStateEnum
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.passenger.bean.PassengerEditBundle
import com.fenvolia.train.commonservice.passenger.bean.PassengerEditEnum
import com.fenvolia.train.commonservice.passenger.bean.PassengerEnum
import com.fenvolia.train.commonservice.passenger.bean.PassengerListBundle
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.passenger.R
import com.fenvolia.train.passenger.adapter.PassengerListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PassengerListViewModel : BaseViewModel() {

    //account12306Data
    val account12306Data = MutableLiveData<Account12306Response>()

    //购票人信息列表数据
    val passengerList = MutableLiveData<ArrayList<TrainPassengerResponse>>()

    val filteredPassengerList = MutableLiveData<ArrayList<TrainPassengerResponse>>()



    /**
     * 获取购票人信息列表
     */
    fun onPassengerList() {
        rxHttpRequestNew {
            onRequest = {
                passengerList.value = TicketRepository.onPassengerList().await().data
            }
            // rxHttpRequestNew receives this path template as requestCode; its two %s slots are
            // not filled here.
            requestCode = "/v1/train/app/passenger/list/%s/%s"
        }
    }

    /** The app's own passengers, the list the screen shows without a 12306 login. */
    fun requestPassengerList() = onPassengerList()

    /** The 12306 account's passengers, once logged in to 12306. */
    fun request12306PassengerList() = on12306PsListReq()

    /**
     * 获取12306购票人列表
     */
    fun on12306PsListReq() {
        rxHttpRequestNew {
            onRequest = {
                passengerList.value = TicketRepository.on12306PsList().await().data
            }
            // rxHttpRequestNew receives this path as requestCode; the result replaces the same
            // passengerList as onPassengerList.
            requestCode = "/v1/train/app/railway/find/passenger"
        }
    }

    /**
     * 判断身份状态
     */
    fun checkIdentityState(
        context: Context,
        passengerListAdapter: PassengerListAdapter,
        bundlePassengerList: PassengerListBundle?,
        poi: Int,
        item: TrainPassengerResponse
    ) {
        // The %s slot takes the passenger's name inside HTML font markup. The string is built on
        // every call but read only by the CHECK_WAIT and CHECK_FAIL dialogs.
        val passengerString = String.format("<font color='#696969'>乘客</font><font color='#528ECE'>(%s)</font><font color='#3C3C3C'>未通过铁路局身份信息核验，无法进行网上购票，请检查填写的身份信息是否正确，或</font><font color='#F9713A'>持有效证件前往车站售票大厅办理核验手续。</font>", item.passengerName)
        // There is no else branch, so an identity state other than the four listed does nothing:
        // no toggle and no dialog.
        when(item.passengerCheckIdentityState) {
            // Verified and still-verifying identities may both be selected, subject to the phone
            // check state below.
            IdentityStateEnum.CHECK_SUCCESS.value, IdentityStateEnum.CHECK_ING.value -> {
                when(item.passengerCheckMobileState) {
                    // With the CHECK_N phone state, deselecting a row is immediate, but selecting
                    // it goes through a dialog.
                    CheckPhoneEnum.CHECK_N.value -> {
                        if (item.isChecked) {
                            // The row is looked up by rId in the adapter's own data rather than by
                            // changing item directly. If zero or several rows share that rId,
                            // singleOrNull yields null and nothing flips, but the refresh below
                            // still runs.
                            passengerListAdapter
                                .data
                                .singleOrNull { it.rId == item.rId }
                                ?.let { firstOptData ->
                                    firstOptData.isChecked = !firstOptData.isChecked
                                }
                            // Passing the view id as payload lets the adapter rebind only the
                            // check indicator. poi must be item's adapter position, or a different
                            // row is refreshed.
                            passengerListAdapter.notifyItemChanged(
                                poi,
                                R.id.iv_pl_check_selector
                            )
                        } else {
                            // A null or empty phone leads to a prompt to complete the phone number
                            // rather than to verify it.
                            if (TextUtils.isEmpty(item.passengerPhone)) {
                                // Edit type chosen on the right button: a 12306 passenger opened
                                // from a PASSENGER_ONLY_GL list gets GAOLV, any other 12306
                                // passenger gets 12306, and a non-12306 passenger gets GAOLV. With
                                // a null bundlePassengerList the pType comparison is false, so a
                                // 12306 passenger gets the 12306 edit type.
                                val dialogEntry =
                                    BasePopViewEntry(messageText = "根据铁路局规定，为加强防疫情工作，便于在需要时联系乘客，自2月1日起，购票人须提供每一名乘客本人使用的手机号并通过核验，方可购票。18岁以下和70岁以上乘客可填写本账号内已核验通过的亲友手机号。",
                                        leftText = "取消",
                                        rightText = "去补全",
                                        rightClickListener = {
                                            val passengerEditBundle =
                                                PassengerEditBundle(
                                                    pType = if (item.is12306()) if(bundlePassengerList?.pType == PassengerEnum.PASSENGER_ONLY_GL.key) PassengerEditEnum.PASSENGER_EDIT_GAOLV.key else PassengerEditEnum.PASSENGER_EDIT_12306.key else PassengerEditEnum.PASSENGER_EDIT_GAOLV.key,
                                                    psData = item
                                                )
                                            val bundle = Bundle()
                                            bundle.putParcelable(
                                                "key_passenger_edit_bundle",
                                                passengerEditBundle
                                            )
                                            "/passenger/PassengerEditActivity".navigation(context, bundle)
                                        },
                                        titleText = "请补全乘客手机号")
                                // Nothing changes on the row here; selection only happens later,
                                // after the user edits the passenger and returns to a refreshed
                                // list.
                                val dialog = BaseCenterSheetView(context, dialogEntry)
                                dialog.showPopupView(context).toggle()
                            } else {
                                // The phone is present but not verified, so the user may still
                                // select the passenger or go to verify the number.
                                val descString = String.format("<font color='#696969'>根据铁路局规定：乘车人手机号需</font><font color='#F9713A'>核验通过后方可购票</font><font color='#696969'>，未核验手机号的乘客可能会导致占座失败。</font>")
                                // The left button sets isChecked to true rather than toggling, so
                                // a repeated tap cannot deselect. The right button passes a
                                // one-item list and key_12306_verification, which is 1 for a
                                // non-12306 passenger and 0 for a 12306 one.
                                val dialogEntry =
                                    BasePopViewEntry(popEnum = PopViewEnum.PhoneNumVerifyDialog.key,
                                        messageText = descString,
                                        drawable = ResourceUtils.getDrawable(R.drawable.verify_1),
                                        titleText = "乘车人手机号未核验",
                                        leftText = "继续购票",
                                        rightText = "去核验",
                                        leftClickListener = {
                                            val trainPassengerResponse =
                                                passengerListAdapter
                                                    .data
                                                    .singleOrNull { it.rId == item.rId }
                                            trainPassengerResponse?.isChecked = true
                                            passengerListAdapter.notifyItemChanged(
                                                poi,
                                                R.id.iv_pl_check_selector
                                            )
                                        },
                                        rightClickListener = {
                                            val bundle = bundleOf("ticket_key_passenger_list" to arrayListOf(item), "key_12306_verification" to if (!item.is12306()) 1 else 0)
                                            "/ticket/TicketPhoneCheckActivity".navigation(context, bundle)
                                        }
                                    )
                                val dialog = PhoneNumVerifyCenterSheetView(context, dialogEntry)
                                dialog.showPopupView(context).toggle()
                            }
                        }
                    }
                    else -> {

                        // Any other phone state toggles the row straight away, in either
                        // direction, with no dialog.
                        passengerListAdapter
                            .data
                            .singleOrNull { it.rId == item.rId }
                            ?.let { firstPsData ->
                                firstPsData.isChecked = !firstPsData.isChecked
                            }
                        passengerListAdapter.notifyItemChanged(
                            poi,
                            R.id.iv_pl_check_selector
                        )
                    }
                }
            }
            // A passenger in CHECK_WAIT cannot be selected; the dialog has a single acknowledge
            // button and empty listeners, so the row is left untouched.
            IdentityStateEnum.CHECK_WAIT.value -> {
                val dialogEntry =
                    BasePopViewEntry(
                        popEnum = PopViewEnum.PhoneNumVerifyDialog.key,
                        messageText = passengerString,
                        drawable = ResourceUtils.getDrawable(R.drawable.verify_1),
                        titleText = "乘车人信息未通过",
                        singleText = "我知道了",
                        leftClickListener = {

                        },
                        rightClickListener = {

                        })
                val dialog = PhoneNumVerifyCenterSheetView(context, dialogEntry)
                dialog.showPopupView(context).toggle()
            }
            // CHECK_FAIL shows the same dialog as CHECK_WAIT and likewise leaves the row
            // unselected.
            IdentityStateEnum.CHECK_FAIL.value -> {
                val dialogEntry =
                    BasePopViewEntry(
                        popEnum = PopViewEnum.PhoneNumVerifyDialog.key,
                        messageText = passengerString,
                        drawable = ResourceUtils.getDrawable(R.drawable.verify_1),
                        titleText = "乘车人信息未通过",
                        singleText = "我知道了",
                        leftClickListener = {

                        },
                        rightClickListener = {

                        })
                val dialog = PhoneNumVerifyCenterSheetView(context, dialogEntry)
                dialog.showPopupView(context).toggle()
            }
        }
    }

    /**
     * 数据改变
     */
    suspend fun checkData(
        defaultData: ArrayList<TrainPassengerResponse>,
        optAdapterData: ArrayList<TrainPassengerResponse>
    ): ArrayList<TrainPassengerResponse> = withContext(Dispatchers.Default){
        // Example: defaults A(rId 1, phone X) and C(rId 3); adapter A'(rId 1, phone Y) and B(rId
        // 2). Result is A', B, because A' differs in phone and B has no default. C is dropped
        // because output follows the adapter list only.
        val resultList = arrayListOf<TrainPassengerResponse>()
        // An empty default list returns a copy of the adapter data unchanged.
        if (defaultData.size > 0) {
            // Grouping by rId keeps every default entry sharing an rId together, so all of them
            // can be returned at once below.
            val defaultMap = defaultData.groupBy { it.rId }
            // Inside this lambda, defaultData names the current adapter row, not the outer default
            // list.
            optAdapterData.forEach { defaultData ->
                //乘客相同
                if (defaultMap.containsKey(defaultData.rId)) {
                    // changeResult becomes true when at least one non-local default entry with
                    // this rId equals the adapter row on all nine compared fields.
                    var changeResult = false
                    defaultMap[defaultData.rId]?.forEach { item ->
                        if (!item.isLocal) {
                            // isChecked, isLocal and any fields not listed here are not compared,
                            // so a match returns the default entries with their own values for
                            // those fields.
                            if (item.passengerType == defaultData.passengerType
                                && item.passengerPhone == defaultData.passengerPhone
                                && item.passengerPassportNum == defaultData.passengerPassportNum
                                && item.passengerPassportType == defaultData.passengerPassportType
                                && item.passengerName == defaultData.passengerName
                                && item.passengerBirthday == defaultData.passengerBirthday
                                && item.passengerCountry == defaultData.passengerCountry
                                && item.passengerSex == defaultData.passengerSex
                                && item.passengerPassportValidity == defaultData.passengerPassportValidity) {
                                changeResult = true
                            }
                        }
                    }
                    if (changeResult) {
                        // On a match, every default entry with this rId is added, including local
                        // ones. If two adapter rows share an rId and both match, those default
                        // entries are added twice.
                        resultList.addAll(defaultMap[defaultData.rId] ?: mutableListOf())
                    } else {
                        resultList.add(defaultData)
                    }

                } else {
                    resultList.add(defaultData)
                }
            }
        } else {
            resultList.addAll(optAdapterData)
        }
        // The result is a new list in adapter order; neither input list is modified, though it
        // shares element objects with them.
        return@withContext resultList
    }
}
