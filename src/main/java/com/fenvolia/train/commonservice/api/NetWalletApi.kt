/*
 * Posts a wallet-detail query whose filters travel as a JSON body and whose paging is written into
 * the URL path. The result is an awaitable request parsed into ApiResponse<WalletDetailResponse>.
 */
package com.fenvolia.train.commonservice.api

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.WalletDetail
import com.fenvolia.train.commonres.bean.WalletDetailResponse
import com.fenvolia.train.commonres.ext.toJson
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object NetWalletApi {

    /**
     * 获取我的钱包信息
     */
    const val GET_WALLET = "v1/user_center/app/wallet/detail/%s/%s"
    /**
     * 获取我的钱包详情信息
     */
    fun getWallet(walletDetail: WalletDetail, pageNum: Int = 1, pageSize: Int = 15): Await<ApiResponse<WalletDetailResponse>> {
        // RxHttp fills the two %s placeholders in GET_WALLET with pageNum and pageSize, so the
        // defaults give ".../wallet/detail/1/15"; addAll puts walletDetail's JSON fields into the
        // body.
        return RxHttp.postJson(GET_WALLET, pageNum, pageSize).addAll(walletDetail.toJson())
            .toParser(object : ResponseParser<WalletDetailResponse>() {})
    }
}
