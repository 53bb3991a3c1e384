/*
 * Builds the reason choices for a refund dialog and sends refund requests, publishing both through
 * LiveData. loadCancelReasons picks one of two fixed reason lists by refund type and wraps it,
 * together with button labels, in a bean posted to cancelReason. That bean's done callback writes
 * the picked reason into selectedReason. requestRefund runs the after-sale refund call inside
 * rxHttpRequestNew and posts the returned data to refundResult.
 */
package com.fenvolia.train.good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.CancelReasonBean
import com.fenvolia.train.commonres.bean.good.CancelReasonResponse
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.GoodRepository
import com.fenvolia.train.good.R
import com.fenvolia.train.good.app.bean.RefundSalesRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 类描述：请求退款 VM
 */
class RequestRefundViewModel : BaseViewModel() {

    /**
     * Receives only the data field of the refund response, set from requestRefund.
     */
    val refundResult = MutableLiveData<String>()

    /**
     * Replaced on every loadCancelReasons call with a newly built list, each item created with
     * false as its second argument.
     */
    val cancelReason = MutableLiveData<CancelReasonBean>()

    /**
     * Written only by the done callback of the bean in cancelReason, with whatever value that
     * callback receives.
     */
    val selectedReason = MutableLiveData<String>()

    /**
     * 加载取消原因
     */
    fun loadCancelReasons(refundType: Int) {
        val list = ArrayList<CancelReasonResponse>()
        // Only a refundType of exactly 0 gives the six-item list; any other value, negatives
        // included, gives the fourteen-item list.
        if (refundType == 0) {
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_pcbxy), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_yzwsd), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_ydsjfh), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_gzjl), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_kbg), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_qt), false))
        } else {
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_xgbh), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_fybh), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_zlwt), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_msbf), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_spmsbf), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_xcwt), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_ksbd), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_fch), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_jmpp), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_bx), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_qspj), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_fpwt), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_tyf), false))
            list.add(CancelReasonResponse(StringUtils.getString(R.string.good_sjfh), false))
        }
        // Setting value directly, rather than posting it, means this method must run on the main
        // thread.
        cancelReason.value = CancelReasonBean(
            leftText = StringUtils.getString(R.string.not_cancel),
            rightText = StringUtils.getString(R.string.sure_cancel),
            listData = list,
            isShowMessage = false,
            doneClickListener = { selectedReason.value = it },
        )
    }

    /**
     * showLoading becomes loadingType 1 when true and 0 when false, so the default sends 0.
     */
    fun requestRefund(
        refundSalesRequest: RefundSalesRequest,
        showLoading: Boolean = false
    ) {
        rxHttpRequestNew {
            // The repository call is awaited, and only its data field is stored in refundResult.
            onRequest = {
                refundResult.value =
                    GoodRepository.onAfterSaleRefund(refundSalesRequest).await()
                        .data
            }
            requestCode = "/v1/aftersale/app/mall/return"
            loadingType = if (showLoading) 1 else 0
        }
    }
}
