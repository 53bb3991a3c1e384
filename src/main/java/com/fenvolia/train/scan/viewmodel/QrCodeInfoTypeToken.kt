/*
 * Gives RxHttp's toAwait a parser typed as ApiResponse<QrCodeInfoResponse>, so responses decode
 * into that shape.
 */
package com.fenvolia.train.scan.viewmodel

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.card.QrCodeInfoResponse

import rxhttp.wrapper.parse.SmartParser

class QrCodeInfoTypeToken : SmartParser<ApiResponse<QrCodeInfoResponse>>()
