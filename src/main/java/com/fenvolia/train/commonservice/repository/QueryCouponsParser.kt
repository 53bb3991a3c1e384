/*
 * Gives CouponRepository.queryCoupons its ApiResponse holding one QueryCouponResponse.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponResponse

class QueryCouponsParser:ResponseParser<QueryCouponResponse>()
