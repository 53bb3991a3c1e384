/*
 * Holds one required fromDate string; no format is checked here.
 */
package com.fenvolia.train.commonservice.ticket.bean.request

data class CheckRequest(var fromDate: String)
