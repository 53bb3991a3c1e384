/*
 * Carries the ticket amount, as text, for an insurance request.
 */
package com.fenvolia.train.app.entity

data class TrainInsuranceRequest(
    val ticketAmount: String
)
