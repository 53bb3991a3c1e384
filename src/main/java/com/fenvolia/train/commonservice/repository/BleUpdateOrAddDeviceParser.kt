/*
 * Gives BleRepository.updateOrAddDevice its ApiResponse, whose payload is typed to String.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser

class BleUpdateOrAddDeviceParser: ResponseParser<String>()
