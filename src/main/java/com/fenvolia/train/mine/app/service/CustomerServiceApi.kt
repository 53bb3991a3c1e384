/*
 * Declares the Retrofit endpoints for question templates, image upload, template rating and
 * feedback messages and proposals. Each is a suspend function, so callers must run it from a
 * coroutine, and each returns its payload wrapped in ApiResponse. Path values are substituted into
 * the URL templates relative to the base URL the client was built with.
 */
package com.fenvolia.train.mine.app.service

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.user.request.SendInfoRequest
import com.fenvolia.train.commonservice.user.response.ChatInfoResponse
import com.fenvolia.train.commonservice.user.response.TemplateQuestionResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface CustomerServiceApi {
    @GET("v1/operation/app/api/question/template/{bizType}")
    suspend fun getQuestionTemplate(
        @Path("bizType") bizType:String
    ): ApiResponse<ArrayList<TemplateQuestionResponse>>

    /**
     * Each Part in the list becomes one section of the multipart request body.
     */
    @Multipart
    @POST("v1/file/app/img/{service_name}/uploads_public")
    suspend fun uploadImages(
        @Path("service_name") serviceName: String,
        @Part file: List<MultipartBody.Part>
    ): ApiResponse<ArrayList<String>>

    /**
     * The id and the helpful flag both travel as path segments, with no request body.
     */
    @PUT("v1/operation/app/api/question/template/{id}/{helpfulFlag}")
    suspend fun rateTemplateQuestion(
        @Path("id") id: String,@Path("helpfulFlag") helpfulFlag: String
    ): ApiResponse<Any>

    @POST("v1/operation/app/feedback/msg")
    suspend fun sendFeedback(
        @Body msg: SendInfoRequest
    ): ApiResponse<Any>

    /**
     * Page number and size are placed in the path rather than sent as query parameters.
     */
    @GET("v1/operation/app/feedback/msg/{pageNum}/{pageSize}")
    suspend fun getFeedbackMessages(
        @Path("pageNum") pageNum: String,
        @Path("pageSize") pageSize: String
    ): ApiResponse<ArrayList<ChatInfoResponse>>

    @POST("v1/operation/app/feedback/proposal")
    suspend fun sendProposal(
        @Body msg: SendInfoRequest
    ): ApiResponse<Any>
}
