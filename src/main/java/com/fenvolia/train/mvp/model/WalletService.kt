package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.moneybag.WalletDetailResponse
import com.fenvolia.train.app.entity.moneybag.WalletResponse
import com.fenvolia.train.app.entity.request.WalletDetail
import com.fenvolia.train.app.entity.request.Withdraw
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The older generation's WalletService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface WalletService {
    @POST("v1/user_center/app/wallet/withdraw")
    fun applyWithdraw(@Body withdraw: Withdraw): Observable<BaseResponse<WalletResponse>>

    @POST("v1/user_center/app/wallet/withdraw")
    fun withdraw(@Body withdraw: Withdraw): Observable<BaseResponse<WalletResponse>>

    @POST("v1/user_center/app/wallet/detail/{page}/{pageSize}")
    fun walletDetail(@Body walletDetail: WalletDetail, @Path("page") page: String, @Path("pageSize") pageSize: String): Observable<BaseResponse<WalletDetailResponse>>
}
