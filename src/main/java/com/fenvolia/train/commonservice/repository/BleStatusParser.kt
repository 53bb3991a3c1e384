/*
 * Gives BleRepository.bleStatus its ApiResponse, whose payload is typed to Boolean.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser

class BleStatusParser: ResponseParser<Boolean>()
