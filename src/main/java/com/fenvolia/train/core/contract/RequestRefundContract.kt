/*
 * The model submits one refund request and gets back a String payload. The view exposes its
 * Fragment, starts the camera or the image picker, and submits with or without images. It then
 * opens the detail for an id, or reports a failure.
 */
package com.fenvolia.train.core.contract

import androidx.fragment.app.Fragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.RefundSalesRequest
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 申请退款: the view RequestRefundFragment shows and RequestRefundPresenter drives */
interface RequestRefundView : IView {
    fun getFragment(): Fragment

    fun takePhotoFromCamera()

    fun openImagePicker()

    fun submitRefundWithImages(images: ArrayList<String>)

    fun submitRefund()

    fun showRefundDetail(id: String)

    fun onFail(msg: String)
}

interface RequestRefundContract : IModel {
    fun requestRefund(refundSalesRequest: RefundSalesRequest): Observable<BaseResponse<String>>
}
