/*
 * Gives BleRepository.onBleLocationHistoryList its ApiResponse of an ArrayList of
 * BleLocationHistoryResponse.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonservice.card.BleLocationHistoryResponse

import java.util.ArrayList

class BleLocationHistoryParser: ResponseParser<ArrayList<BleLocationHistoryResponse>>()
