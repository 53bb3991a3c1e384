/*
 * The model posts one evaluation request. The view exposes its Fragment, opens the camera and the
 * comment details, and handles add-photo clicks. It submits either plainly or with a list of image
 * strings.
 */
package com.fenvolia.train.core.contract

import androidx.fragment.app.Fragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.EvaluationOrderRequest
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 发布评价: the view PostCommentsFragment shows and PostCommentsPresenter drives */
interface PostCommentsView : IView {
    fun submit()

    fun onAddPhotoClick()

    fun getFragment(): Fragment

    fun openCamera()

    fun openCommentDetails()

    fun submitWithImages(images: ArrayList<String>)
}

interface PostCommentsModelContract : IModel {
    fun postComments(evaluationOrderRequest: EvaluationOrderRequest): Observable<BaseResponse<Any>>
}
