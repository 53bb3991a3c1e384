package com.fenvolia.train.app.utils.net.sms

/** Another name of the login code's sender. */
typealias SmsService = com.fenvolia.train.app.utils.sms.SmsService
