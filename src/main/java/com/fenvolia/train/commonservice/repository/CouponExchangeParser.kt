/*
 * Gives CouponRepository.onCouponExchange its ApiResponse of an ArrayList of
 * CouponDetailsResponse.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse

import java.util.ArrayList

class CouponExchangeParser: ResponseParser<ArrayList<CouponDetailsResponse>>()
