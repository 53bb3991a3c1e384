/*
 * Exposes wallet endpoints as stateless RxHttp Await calls that a coroutine must await before any
 * request is sent.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.WalletDetail
import com.fenvolia.train.commonres.bean.WalletDetailResponse

import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object WalletRepository {
    /**
     * 获取钱包数据
     */
    fun getWalletDetail(walletDetail: WalletDetail, pageNum: Int = 1, pageSize: Int = 15) : Await<ApiResponse<WalletDetailResponse>> {
        // Paging goes in the path and the filter in the body; with the defaults the URL is
        // /v1/user_center/app/wallet/detail/1/15. The data type here is non-null.
        return RxHttp.postBody("/v1/user_center/app/wallet/detail/%s/%s",pageNum, pageSize)
            .setBody(walletDetail).toAwait(object : ResponseParser<WalletDetailResponse>() {})
    }
    /**
     * 获取停运列车订单数量
     */
    fun getOutOfServiceNum(): Await<ApiResponse<String?>>{
        // The count arrives as a nullable string, not a number.
        return RxHttp.get("v1/train/stop_train/app/user_order/count").toAwait(object : ResponseParser<String?>() {})
    }
}
