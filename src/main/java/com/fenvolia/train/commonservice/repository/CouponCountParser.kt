/*
 * Gives the no-argument overload of CouponRepository.getCouponCount its ApiResponse of
 * CouponResponse.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonservice.ticket.bean.CouponResponse

class CouponCountParser:ResponseParser<CouponResponse>()
