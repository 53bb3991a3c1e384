package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.response.QrcodeInfoResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 本人携带行李: the model, as the presenter names it. */
interface OneSelfLaggageContractModel : IModel

/** 本人携带行李: the screen, as the presenter names it. */
interface BaggageView : IView {
    fun showQrcodeInfo(result: QrcodeInfoResponse)

    /** the chosen photos are uploaded: submit them with the form */
    fun onImagesSelected(images: ArrayList<String>)
}
