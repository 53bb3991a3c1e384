package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.customer.ChatInfoResponse
import com.fenvolia.train.app.entity.customer.SendInfoRequest
import com.fenvolia.train.app.entity.customer.TemplateQuestionResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The older generation's CustomerService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface CustomerService {
    @GET("v1/operation/app/feedback/msg/{pageNum}/{pageSize}")
    fun getChatInfo(@Path("pageNum") pageNum: String, @Path("pageSize") pageSize: String): Observable<BaseResponse<ArrayList<ChatInfoResponse>>>

    @POST("v1/operation/app/feedback/msg")
    fun sendMessage(@Body sendInfoRequest: SendInfoRequest): Observable<BaseResponse<Any>>

    @POST("v1/operation/app/feedback/proposal")
    fun submitFeedback(@Body sendInfo: SendInfoRequest): Observable<BaseResponse<Any>>

    @PUT("v1/operation/app/feedback/helpful/{id}")
    fun submitHelpfulFlag(@Path("id") id: String, @Query("helpfulFlag") helpfulFlag: String): Observable<BaseResponse<Any>>

    @GET("v1/operation/app/api/question/template/{bizType}")
    fun templateQuestions(@Path("bizType") bizType: String): Observable<BaseResponse<ArrayList<TemplateQuestionResponse>>>
}
