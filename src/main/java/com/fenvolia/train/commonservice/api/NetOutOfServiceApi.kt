/*
 * Builds a coroutine-awaitable GET request for the count of unserved orders, parsing the reply as
 * an ApiResponse carrying an Int.
 */
package com.fenvolia.train.commonservice.api

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.ApiResponse
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object NetOutOfServiceApi {

    /**
     * 获取未服务订单数量
     */
    const val GET_STOP_TRIP = "v1/train/stop_train/app/user_order/count"
    fun getOutOfServiceNum(): Await<ApiResponse<Int>> {
        return RxHttp.get(GET_STOP_TRIP).toParser(object : ResponseParser<Int>() {})
    }
}
