/*
 * Gives the CouponCountRequest overload of CouponRepository.getCouponCount its ApiResponse of
 * CouponCountResponse.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonservice.ticket.bean.CouponCountResponse

class CouponCountResponseParser: ResponseParser<CouponCountResponse>()
