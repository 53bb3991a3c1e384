/*
 * Checks a hotel invoice form and sends it to the server, either as a check step or as a final
 * create, and also loads new invoice info and a single order's invoice details. Each request runs
 * inside rxHttpRequestNew with a request code and loading type 1. Each request writes its response
 * data into a private LiveData, which the UI reads through the getters at the end. When checking
 * is off, submitInvoice instead posts an empty Invoice on the hotel invoice event bus and closes
 * the activity.
 */
package com.fenvolia.train.hotel.viewmodel

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonservice.hotel.request.Invoice
import com.fenvolia.train.commonservice.hotel.response.HotelInvoiceRes
import com.fenvolia.train.commonservice.repository.HotelRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import eventbus.EventBus
import rxhttp.tryAwait

class HotelInvoiceViewModel : BaseViewModel() {

    private val invoiceDetail = MutableLiveData<HotelInvoiceRes>()

    private val invoiceForm = MutableLiveData<Invoice>()

    private val newInvoiceInfo = MutableLiveData<Invoice>()

    private val checkMsgResult = MutableLiveData<String>()

    private val sureResult = MutableLiveData<String>()

    /**
     * isCheck chooses between checking and sending the form or leaving it, and isSure picks create
     * over checkMsg. The first field that fails shows a message and returns, so no request is
     * sent.
     */
    fun submitInvoice(invoice: Invoice?, isCheck: Boolean, isSure: Boolean, activity: Activity) {
        if (isCheck) {
            // Title types 1 and 3 need only a name and clear itin, while type 2 needs a name plus
            // itin. A null invoice or any other type skips this block.
            when (invoice?.titleType?.toInt()) {
                1 ->  if (TextUtils.isEmpty(invoice.unitName)) {
                    showMessage("请填写发票抬头")
                    return
                }else {
                    invoice.itin = null
                }
                2 -> if (TextUtils.isEmpty(invoice.unitName)) {
                    showMessage("请填写公司名称")
                    return
                } else {
                    if (TextUtils.isEmpty(invoice.itin)) {
                        showMessage("请填写纳税人识别号")
                        return
                    } else {
                        // A 9-character itin is rejected here, while a 10-character one passes.
                        if (invoice.itin!!.length < 10) {
                            showMessage("纳税人识别号不符合规范，请准确填写")
                            return
                        }
                    }
                }
                3 ->  if (TextUtils.isEmpty(invoice.unitName)) {
                    showMessage("请填写单位名称")
                    return
                }else {
                    invoice.itin = null
                }
            }
            // A null invoice also stops here, because its mobile reads as null, which isEmpty
            // treats as empty.
            if (TextUtils.isEmpty(invoice?.moblile)) {
                showMessage("请填写收票人手机号")
                return
            } else {
                // Only the length is compared, so any 11 characters pass.
                if (invoice?.moblile?.length != 11) {
                    showMessage("收票人手机号格式不正确")
                    return
                }
            }
            if (TextUtils.isEmpty(invoice.email)) {
                showMessage("请填写电子邮箱地址")
                return
            } else {
                // The only format rule is the presence of an '@'.
                if (invoice.email?.contains("@") == false) {
                    showMessage("电子邮箱地址格式不正确")
                    return
                }
            }
            // Create writes its result to sureResult, while the check step writes to
            // checkMsgResult, so the screen learns which step finished by the LiveData that
            // changes.
            if (isSure) {
                rxHttpRequestNew {
                    onRequest = {
                        sureResult.value =
                            HotelRepository.postHotelOrderInvoiceCreate(invoice).await().data
                    }
                    requestCode = "/hotel/v1/app/invoice/create"
                    loadingType = 1
                }
            }else {
                checkInvoiceMessage(invoice)
            }
        }else {
            // A new empty Invoice, not the form passed in, is posted before the activity closes.
            val invoice = Invoice()
            EventBus.get("event_hotel_invoice").post(invoice)
            activity.finish()
        }
    }

    /**
     * 验证发票
     */
    private fun checkInvoiceMessage(invoice: Invoice) {
        rxHttpRequestNew {
            onRequest = {
                checkMsgResult.value =
                    HotelRepository.postHotelCheckMsg(invoice).await().data
            }
            requestCode = "/hotel/v1/app/invoice/checkMsg"
            loadingType = 1
        }
    }

    /**
     * 获取新的发票信息
     */
    fun loadNewInvoiceInfo() {
        rxHttpRequestNew {
            onRequest = {
                // Errors are swallowed; a failed request yields null
                newInvoiceInfo.value =
                    HotelRepository.getNewInvoiceInfo().tryAwait { }?.data
            }
            requestCode = "/hotel/v1/app/invoice/info"
            loadingType = 1
        }
    }

    /**
     * 获取订单发票详情
     */
    fun loadInvoiceDetail(orderId: String) {
        rxHttpRequestNew {
            onRequest = {
                invoiceDetail.value =
                    HotelRepository.getOrderInvoiceDetails(orderId).await().data
            }
            // The order id reaches the request through getOrderInvoiceDetails, not through this %s
            // code.
            requestCode = "/hotel/v1/app/invoice/detail/%s"
            loadingType = 1
        }
    }

    /**
     * Each getter returns the MutableLiveData itself, so callers can observe it and can also set
     * its value.
     */
    fun getNewInvoiceInfo(): MutableLiveData<Invoice> = newInvoiceInfo

    fun getInvoiceForm(): MutableLiveData<Invoice> = invoiceForm

    fun getSureResult(): MutableLiveData<String> = sureResult

    fun getCheckMsgResult(): MutableLiveData<String> = checkMsgResult

    fun getInvoiceDetail(): MutableLiveData<HotelInvoiceRes> = invoiceDetail
}
