/*
 * The view shows a possibly null list of message notices, or an error. The model fetches those
 * notices and clears them, each as an Observable of BaseResponse.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.MessageNoticeResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface MessageCenterView : IView {
    fun showMessages(messages: ArrayList<MessageNoticeResponse>?)
    fun showError()
}

interface MessageCenterContractModel : IModel {
    fun messageNotices(): Observable<BaseResponse<ArrayList<MessageNoticeResponse>>>
    fun clearMessages(): Observable<BaseResponse<Any>>
}
