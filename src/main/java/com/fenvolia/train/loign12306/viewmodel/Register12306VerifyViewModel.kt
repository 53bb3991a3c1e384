/*
 * Runs the verification-side requests for registration and maps verify result codes to prompts for
 * the user. registerVerify12306 and queryPassengerList each launch a request through
 * rxHttpRequestNew and store the awaited response data in their own LiveData, which screens
 * observe. checkVerifyResult instead publishes a BasePopViewEntry through popEntry or shows a
 * toast. The calls share no state apart from the lazily built Page, and because LiveData value is
 * set directly, each onRequest block has to run on the main thread.
 */
package com.fenvolia.train.loign12306.viewmodel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.login12306.bean.Register12306Bean
import com.fenvolia.train.commonservice.login12306.bean.Register12306Response
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.repository.Login12306Repository
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.login12306.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.toast

class Register12306VerifyViewModel: BaseViewModel() {

    val registerResponse = MutableLiveData<Register12306Response>()
    val passengerList = MutableLiveData<ArrayList<TrainPassengerResponse>>()
    val popEntry = MutableLiveData<BasePopViewEntry>()

    /**
     * Built once on first use and then reused; nothing here advances currentPage, so every
     * queryPassengerList call asks for the same page and page size.
     */
    private val page: Page by lazy { Page() }

    fun registerVerify12306(register12306Bean: Register12306Bean) {
        rxHttpRequestNew {
            onRequest = {
                registerResponse.value =
                    Login12306Repository.registerVerify12306(register12306Bean).await().data
            }
            requestCode = "/v1/train/app/railway/register-verify"
            loadingType = 1
        }
    }

    fun checkVerifyResult(
        activity: AppCompatActivity, code: Int, msg: String?,
        params: ToTicketInfoParams?
    ) {
        // The Int code is compared as text against the string constants, so 303358 becomes
        // "303358" and selects the phone branch; codes that match neither constant fall through to
        // the toast.
        when (code.toString()) {
            VERIFY_UPDATE_PHONE -> {
                // Only the left button gets a listener here, and it closes the activity; the right
                // button is given text but no action in this entry.
                popEntry.value = BasePopViewEntry(
                    messageText = msg,
                    leftText = StringUtils.getString(R.string.login12306_update_phone),
                    rightText = StringUtils.getString(R.string.login12306_retry_enter),
                    leftClickListener = {
                        activity.finish()
                    }
                )
            }

            VERIFY_UPDATE_PASSWORD -> {
                // Left closes the activity; right opens the password update screen and passes
                // params under the "to_ticket_info_params" key, even when params is null.
                popEntry.value = BasePopViewEntry(
                    messageText = msg,
                    leftText = StringUtils.getString(R.string.login12306_miss_password),
                    rightText = StringUtils.getString(R.string.login12306_update_password),
                    leftClickListener = {
                        activity.finish()
                    },
                    rightClickListener = {
                        val bundle = Bundle()
                        bundle.putParcelable("to_ticket_info_params", params)
                        "/login12306/UpdatePassword12306VerifyActivity".navigation(activity, bundle)
                    }
                )
            }

            else -> {
                // A null message shows nothing.
                msg?.toast()
            }
        }
    }

    fun queryPassengerList() {
        rxHttpRequestNew {
            onRequest = {
                passengerList.value = Login12306Repository.queryPassengerList(
                    page.currentPage, page.itemPerPage
                ).await().data
            }
            // The %s placeholders are not filled in this string; the page values reach the server
            // as arguments to queryPassengerList.
            requestCode = "/v1/train/app/passenger/list/%s/%s"
            loadingType = 1
        }
    }

    private companion object {
        const val VERIFY_UPDATE_PHONE = "303358"
        const val VERIFY_UPDATE_PASSWORD = "303389"
    }

}
