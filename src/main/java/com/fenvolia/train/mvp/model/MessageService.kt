package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.MessageNoticeResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The older generation's MessageService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface MessageService {
    @PUT("v1/message/app/station_letter/batch_read")
    fun clearMessages(): Observable<BaseResponse<Any>>

    @GET("v1/message/app/station_letter/list")
    fun messageNotices(): Observable<BaseResponse<ArrayList<MessageNoticeResponse>>>

    @GET("v1/message/app/station_letter/unread")
    fun unreadCount(): Observable<BaseResponse<Int>>
}
