/*
 * Gives BleRepository.onBleModeInfo its ApiResponse of an ArrayList of BleModeInfoResponse.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.card.BleModeInfoResponse

import java.util.ArrayList

class BleModeInfoParser: ResponseParser<ArrayList<BleModeInfoResponse>>()
