/*
 * Device and app identifiers, each defaulting to an empty string except os, which defaults to "0".
 */
package com.fenvolia.train.commonres.bean

class DeviceInfo(
  var idfa: String? = "",
  var imei: String? = "",
  var androidId: String? = "",
  var os: String? = "0",
  var mac: String? = "",
  var model: String? = "",
  var appVersion: String? = "",
  var channelNo: String? = ""
)
