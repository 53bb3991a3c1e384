package com.fenvolia.train.scan.viewmodel

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.card.QrCodeInfoResponse

import rxhttp.wrapper.parse.e_2

/**
 * Response type for queryQrCodeInfo: an ApiResponse wrapping QrCodeInfoResponse.
 */
class QrCodeInfoTypeToken : e_2<ApiResponse<QrCodeInfoResponse>>()
