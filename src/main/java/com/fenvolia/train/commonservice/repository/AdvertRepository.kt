/*
 * Builds RxHttp requests for the operation ad API: one fetches banners for an AdRequest body, the
 * other reports a click by id. Both return Await handles of ApiResponse.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonservice.advert.bean.AdRequest
import java.util.ArrayList
import rxhttp.toResponse
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

/**
 * 广告信息
 */
object AdvertRepository {
    /**
     * 广告信息
     */
    fun onAdBanner(addressListRequest: AdRequest): Await<ApiResponse<ArrayList<AdResponse>>> {
        return RxHttp.postBody("/v1/operation/app/api/ad/get")
            .setBody(addressListRequest)
            .toResponse<ArrayList<AdResponse>>()

    }

    /**
     * 广告点击
     */
    fun onAdBannerClick(id: Long): Await<ApiResponse<ArrayList<AdResponse>>> {
        // The %s in the path is filled with id, so id 42 becomes /v1/operation/app/api/ad/42. The
        // PUT has no body, but its reply is still parsed as an ad list.
        return RxHttp.putJson("/v1/operation/app/api/ad/%s", id)
            .toResponse<ArrayList<AdResponse>>()

    }
}
