/*
 * Backs the 12306 password-reset verification screen: it loads the certificate type list, requests
 * an SMS code and submits the reset, each through rxHttpRequestNew, and puts each response's data
 * into its own LiveData for the screen to observe. A bottom options picker lists the passenger
 * types, and choosing one stores that type's code in passengerCode and hands the item to the
 * caller's callback. The picker is kept in a field so the custom layout's buttons can reach it,
 * and showCustomOptions must run before those buttons can act.
 */
package com.fenvolia.train.loign12306.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bigkoo.pickerview.view.OptionsPickerView
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.login12306.bean.PassengerTypeResponse
import com.fenvolia.train.commonservice.login12306.bean.Sms12306Bean
import com.fenvolia.train.commonservice.repository.Login12306Repository
import com.fenvolia.train.loign12306.activity.UpdatePassword12306VerifyActivity
import com.fenvolia.train.login12306.R
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.StringLiveData

class UpdatePassword12306VerifyViewModel : BaseViewModel() {

    val passengerTypes = MutableLiveData<ArrayList<PassengerTypeResponse>>()

    val smsCode = MutableLiveData<String>()

    val resetResult = MutableLiveData<String>()

    val passengerCode = StringLiveData()

    val countdown = MutableLiveData<Long>()

    var picker: OptionsPickerView<PassengerTypeResponse>? = null

    private fun onPassengerItemSelected(
        passengers: List<PassengerTypeResponse>,
        action: (PassengerTypeResponse) -> Unit,
        options1: Int,
        options2: Int,
        options3: Int,
        view: View?
    ) {
        // Only options1 is read because setPicker gets a single-level list, so options2, options3
        // and view are ignored. For example, picking the third entry sets passengerCode to
        // passengers[2].code as a string, and then the callback gets that same item.
        passengerCode.value =
            passengers[options1].code.toString()
        action(passengers[options1])
    }

    private fun bindCustomOptionsView(view: View) {
        val tvFinish = view.findViewById<View>(R.id.tv_finish)
        val ivCancel = view.findViewById<View>(R.id.iv_cancel)
        tvFinish.onClick {
            // returnData fires the builder's select listener with the current wheel position, so
            // the finish button is the path that commits a choice, while the cancel icon only
            // closes.
            picker?.returnData()
            picker?.dismiss()
        }
        ivCancel.onClick {
            picker?.dismiss()
        }
    }

    fun showCustomOptions(
        activity: UpdatePassword12306VerifyActivity,
        passengers: List<PassengerTypeResponse>,
        action: (PassengerTypeResponse) -> Unit
    ) {
        // Each call builds a new picker and replaces the field, so the bound buttons act on the
        // latest one. The passengers list captured here is the same list given to setPicker, which
        // keeps the selected index in step with the shown items.
        picker = OptionsPickerBuilder(
            activity
        ) { options1: Int, options2: Int, options3: Int, view: View? ->
            onPassengerItemSelected(
                passengers,
                action,
                options1,
                options2,
                options3,
                view
            )
        }
            .setLayoutRes(R.layout.pickerview_custom_options) { view -> bindCustomOptionsView(view) }
            .setOutSideCancelable(false)
            .setLineSpacingMultiplier(2f)
            .setContentTextSize(20)
            .setItemVisibleCount(5)
            .build()
        picker?.setPicker(passengers)
    }

    // 获取12306短信验证码
    fun get12306SmsCode(sms12306Bean: Sms12306Bean) {
        rxHttpRequestNew {
            onRequest = {
                smsCode.value = Login12306Repository.get12306SmsCode(sms12306Bean).await().data
            }
            // This uses the same requestCode as the reset call below, and the returned SMS code
            // string goes into smsCode.
            requestCode = "/v1/train/app/railway/find/password"
            loadingType = 1
        }
    }

    // 获取证件类型列表
    fun getCertificatesList() {
        rxHttpRequestNew {
            onRequest = {
                passengerTypes.value = Login12306Repository.getPassengerType().await().data
            }
            requestCode = "/v1/train/app/passenger/passport_type"
        }
    }

    // 重置12306密码
    fun rest12306Password(sms12306Bean: Sms12306Bean) {
        rxHttpRequestNew {
            onRequest = {
                resetResult.value = Login12306Repository.rest12306Password(sms12306Bean).await().data
            }
            // The response's data string goes into resetResult, and loadingType matches the SMS
            // request.
            requestCode = "/v1/train/app/railway/find/password"
            loadingType = 1
        }
    }
}
