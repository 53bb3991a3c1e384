/*
 * Holds a service's insurance and description text plus a list of entries; every field is nullable
 * and defaults to null, so callers must null-check each one.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

data class AdditionalDetailResponse(
    val insuranceName: String? = null,
    val resList: ArrayList<ResDetail>? = null,
    val serviceDescribe: String? = null,
    val serviceId: String? = null,
    val title: String? = null,
    val insuranceButton: String? = null
)
