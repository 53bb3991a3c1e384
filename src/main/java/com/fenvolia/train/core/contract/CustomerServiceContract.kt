/*
 * Contract for the customer service chat. The model fetches one page of chat history, with the
 * page number and size passed as strings, and sends a text message. The view shows the template
 * questions, which may be null, and the history.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.customer.ChatInfoResponse
import com.fenvolia.train.app.entity.customer.TemplateQuestionResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface CustomerServiceView : IView {
    fun showTemplateQuestions(list: ArrayList<TemplateQuestionResponse>?)
    /**
     * The page count comes as a String alongside the list, not as a number.
     */
    fun showChatHistory(list: ArrayList<ChatInfoResponse>, pageCount: String)
}

interface CustomerServiceContractModel : IModel {
    fun getChatInfo(pageNum: String, pageSize: String): Observable<BaseResponse<ArrayList<ChatInfoResponse>>>
    fun sendMessage(message: String): Observable<BaseResponse<Any>>
}
