/*
 * Gives BleRepository.onAddOrUpdateQrCodeInfo its ApiResponse holding a single QrCodeInfoResponse.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonservice.card.QrCodeInfoResponse

class BleQrCodeInfoParser: ResponseParser<QrCodeInfoResponse>()
