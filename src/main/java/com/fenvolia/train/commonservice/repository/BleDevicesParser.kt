/*
 * Gives BleRepository.getDevicesFromService its ApiResponse of an ArrayList of BleDeviceEntity.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.card.BleDeviceEntity

import java.util.ArrayList

class BleDevicesParser: ResponseParser<ArrayList<BleDeviceEntity>>()
