/*
 * Drives a login screen: it lists saved accounts in a RecyclerView, lets each row be deleted or
 * used for a quick login, sends login and message-verification requests, and turns failure codes
 * into popup entries. Each request method runs inside rxHttpRequestNew with a request path and
 * loading type 1, then writes the awaited response's data into a LiveData field that the screen
 * observes. The one shared mutable state is login12306Request, created lazily once. The row click
 * handler and the verification callback change it before the login or verify request reads it.
 * initChannelList fills ticket-tip views from a single child node of type "0" and wires navigation
 * to the ticket information screen.
 */
package com.fenvolia.train.loign12306.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.PopViewEnum
import com.fenvolia.train.commonres.ext.checkUrl
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonservice.login12306.bean.Login12306Request
import com.fenvolia.train.commonservice.login12306.bean.Login12306Response
import com.fenvolia.train.commonservice.login12306.bean.SeatDetailChild
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.repository.Login12306Repository
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.login12306.R
import com.fenvolia.train.loign12306.adapter.Used12306Adapter
import com.fenvolia.train.loign12306.app.bean.RegisterVerifyBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.IntLiveData
import me.hgj.jetpackmvvm.ext.view.toast
import me.hgj.jetpackmvvm.ext.view.visible

class Login12306ViewModel : BaseViewModel() {

    /**
     * Quick login sets this object's password and checkCode to null, and verification sets
     * checkCode, so what a request sends depends on which path changed it last.
     */
    val login12306Request by lazy {
        Login12306Request()
    }

    val accountResult = MutableLiveData<String>()

    val loginMessage = MutableLiveData<String>()

    /**
     * Set to the row's adapter position just before the delete request, so an observer of
     * deleteResult can tell which row was removed.
     */
    val selectedPosition = IntLiveData()

    /**
     * Can hold either a plain BasePopViewEntry or a RegisterVerifyBean, which must be a subtype to
     * be assignable here.
     */
    val popView = MutableLiveData<BasePopViewEntry>()

    val usedAccounts = MutableLiveData<ArrayList<TrainPassengerResponse>>()

    val loginResponse = MutableLiveData<Login12306Response>()

    val passengers = MutableLiveData<List<TrainPassengerResponse>>()

    val deleteResult = MutableLiveData<String>()

    val verifyResult = MutableLiveData<String>()

    fun initRecycleView(rvNumberOf12306Used: RecyclerView, adapter: Used12306Adapter) {
        rvNumberOf12306Used.init(
            LinearLayoutManager(rvNumberOf12306Used.context),
            adapter
        )
        // The ids are registered before the listener, so clicks on these two child views reach the
        // handler below.
        adapter.addChildClickViewIds(R.id.ivRemove, R.id.tvLogin)
        adapter.setNbOnItemChildClickListener { quickAdapter, view, position ->
            val t = quickAdapter.data[position] as TrainPassengerResponse
            when (view.id) {
                R.id.ivRemove -> {
                    val entry = BasePopViewEntry(
                        popEnum = 0,
                        messageText = StringUtils.getString(R.string.login12306_sure_del_user),
                        leftText = StringUtils.getString(R.string.cancel),
                        rightText = StringUtils.getString(R.string.splash_sure),
                        rightClickListener = {
                            selectedPosition.value = position
                            delete12306AccountReq(t)
                        }
                    )
                    val builder = CustomerPopView(rvNumberOf12306Used.context, entry)
                        .showPopupView(rvNumberOf12306Used.context)
                    builder.toggle()
                }
                R.id.tvLogin -> {
                    // The saved passengerName becomes the username, and password and checkCode are
                    // set to null so values from an earlier attempt are not sent.
                    login12306Request.username = t.passengerName
                    login12306Request.password = null
                    login12306Request.checkCode = null
                    loginWith12306Req()
                }

                else -> {}
            }
        }
    }

    /**
     * 展示服务通道信息
     */
    private fun showChannelList(t: ToTicketInfoParams?, action: (SeatDetailChild) -> Unit) {
        // singleOrNull gives null both when no node has type "0" and when two or more do, so
        // duplicates count as absence rather than picking the first.
        t.isNotEmptyObj {
            it!!.seatDetail.mChildNode
                .singleOrNull { node -> node.type == "0" }
                .isNotEmptyObj { child ->
                    action(child!!)
                }
        }
    }

    /**
     * The code is compared as a string, so 303361 matches "303361". The five empty branches fall
     * through to the errorMsg dialog, "303361" posts a verification popup, and every other code
     * shows a toast and runs singleClickListener right away.
     */
    fun loginFail(
        code: Int,
        toastMessage: String?,
        response: Login12306Response?,
        retry: Boolean = false,
        singleClickListener: (() -> Unit)? = null
    ) {
        // These codes fall through to the failure dialog below
        when (code.toString()) {
            "303355" -> {
            }

            "303362" -> {
            }

            "303357" -> {
            }

            "303352" -> {
            }

            "303353" -> {
            }

            "303361" -> {
                popView.value = RegisterVerifyBean(
                    response?.errorMsg,
                    {
                        // The code the user enters is stored on the shared request, so
                        // login12306VerifyReq sends it along with the username already set there.
                        login12306Request.checkCode = it
                        login12306VerifyReq()
                    },
                    {
                        if (response?.smsTarget != null) {
                            // The !! relies on response and its smsTarget keeping the value that
                            // was just checked.
                            PhoneUtils.sendSms(response.smsTarget!!, response.smsContent)
                        } else {
                            showMessage(StringUtils.getString(R.string.login12306_phone_empty))
                        }
                    }
                )
                // Returning here keeps the generic failure dialog below from replacing the
                // verification popup.
                return
            }

            else -> {
                toastMessage?.toast()
                singleClickListener?.invoke()
                return
            }
        }
        // If errorMsg is null for a fall-through code, no popup appears and singleClickListener is
        // never called.
        response?.errorMsg?.let { errorMsg ->
            val txt = StringUtils.getString(if (retry) R.string.login12306_retry_login else R.string.i_know)
            popView.value = BasePopViewEntry(
                popEnum = PopViewEnum.CaptchaFailDialog.key,
                messageText = errorMsg,
                singleText = txt,
                singleClickListener = {
                    singleClickListener?.invoke()
                }
            )
        }
    }

    private fun login12306VerifyReq() {
        rxHttpRequestNew {
            setOnRequest {
                verifyResult.value = Login12306Repository.login12306Verify(login12306Request).await().data
            }
            setRequestCode("/v1/train/app/railway/message-verify")
            setLoadingType(1)
        }
    }

    fun delete12306AccountReq(train: TrainPassengerResponse) {
        rxHttpRequestNew {
            setOnRequest {
                // Only the server's result is published; the usedAccounts list is not reloaded
                // here.
                deleteResult.value = Login12306Repository.del12306Password(train).await().data
            }
            setRequestCode("/v1/train/app/railway/user")
            setLoadingType(1)
        }
    }


    /**
     * ivTicketTips and tvGoBuyTicket must be non-null, while the other views may be null and are
     * then skipped. Nothing is changed unless showChannelList finds the single type "0" child.
     */
    fun initChannelList(
        activity: AppCompatActivity,
        toTicketInfoData: ToTicketInfoParams?,
        tvTickerOrderTips: TextView?,
        tvTicketInfo: TextView?,
        layoutFreeBuyTicket: View?,
        ivTicketTips: ImageView,
        tvGoBuyTicket: TextView
    ) {
        showChannelList(toTicketInfoData) {
            tvTickerOrderTips?.let { tv ->
                tv.text(it.title)
            }
            tvTicketInfo?.let { tv ->
                tv.text(it.desc)
            }
            layoutFreeBuyTicket?.visible()
            loadImage(
                ivTicketTips,
                checkUrl(it.icon, "https://img.example"),
                placeholder = R.drawable.icon_mine_default_head,
                isCircle = true
            )
            // The click builds a new ToTicketInfoParams from the source fields, with the chosen
            // child as the last argument. The !! assumes toTicketInfoData is non-null at click
            // time.
            tvGoBuyTicket.onClick { _ ->
                val bundle = bundleOf(
                    "to_ticket_info_params" to ToTicketInfoParams(
                        toTicketInfoData!!.seatDetail,
                        toTicketInfoData.trainItem,
                        toTicketInfoData.passengerType,
                        toTicketInfoData.hardSeat,
                        it
                    )
                )
                "/ticket/TicketInformationActivity".navigation(
                    activity,
                    bundle,
                    true
                ) {
                    // finish() runs inside the lambda passed to navigation, so when this screen
                    // closes depends on when navigation calls it.
                    activity.finish()
                }
            }
        }
    }

    fun loginWith12306Req() {
        rxHttpRequestNew {
            setOnRequest {
                // The response data replaces loginResponse, which the screen observes to react to
                // the login attempt.
                loginResponse.value = Login12306Repository.login12306(login12306Request).await().data
            }
            setRequestCode("/v1/train/app/railway/login")
            setLoadingType(1)
        }
    }

    fun used12306ListReq() {
        rxHttpRequestNew {
            setOnRequest {
                // The whole list is replaced by the response data rather than merged with earlier
                // entries.
                usedAccounts.value = Login12306Repository.getUsed12306AccountList().await().data
            }
            setRequestCode("/v1/train/app/railway/list")
            setLoadingType(1)
        }
    }

}
