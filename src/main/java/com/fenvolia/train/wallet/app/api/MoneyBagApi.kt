/*
 * Retrofit interface for the wallet endpoints, with all three calls as suspend POSTs that return
 * an ApiResponse. One call pages through wallet details, and the other two send the same Withdraw
 * body to the withdraw and verify paths.
 */
package com.fenvolia.train.wallet.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.WalletDetail
import com.fenvolia.train.commonres.bean.WalletDetailResponse
import com.fenvolia.train.wallet.app.bean.WalletResponse
import com.fenvolia.train.wallet.app.bean.Withdraw
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface MoneyBagApi {

    /**
     * pageNum and pageSize are strings placed straight into the path, so the caller formats them.
     * The filter goes in the body.
     */
    @POST("v1/user_center/app/wallet/detail/{pageNum}/{pageSize}")
    suspend fun fetchDetail(@Path("pageNum") pageNum: String,
                            @Path("pageSize") pageSize: String,
                            @Body walletDetail: WalletDetail): ApiResponse<WalletDetailResponse>

    /**
     * Returns a WalletResponse, whose riskType and countDown fields can hold extra data from the
     * server.
     */
    @POST("v1/user_center/app/wallet/withdraw")
    suspend fun withdraw(@Body withdraw: Withdraw): ApiResponse<WalletResponse>

    @POST("v1/user_center/app/wallet/withdraw/verify")
    suspend fun verifyWithdraw(@Body withdraw: Withdraw): ApiResponse<WalletResponse>
}
