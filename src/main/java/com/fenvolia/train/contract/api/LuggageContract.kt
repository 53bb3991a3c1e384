package com.fenvolia.train.contract.api

import androidx.fragment.app.Fragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.BaggageIncRequest
import com.fenvolia.train.app.entity.response.BaggageDetailResponse
import com.fenvolia.train.app.entity.response.BaggageIncResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 添加行李: the model, as the presenter names it. */
interface LuggageModel : IModel {
    fun addBaggage(inc: BaggageIncRequest): Observable<BaseResponse<BaggageIncResponse>>
}

/** 添加行李: the screen, as the presenter names it. */
interface LuggageView : IView {
    /** the fragment the permission requests are made from */
    fun getFragment(): Fragment

    fun showAddSuccess(response: BaggageIncResponse)

    /** the album permission was granted */
    fun openPhotoPicker()

    /** the camera permission was granted */
    fun takePhotoFromCamera()

    fun showBaggageDetail(result: BaggageDetailResponse)

    /** the photos are uploaded: submit the luggage with their addresses */
    fun submitLuggage(images: ArrayList<String>)
}
