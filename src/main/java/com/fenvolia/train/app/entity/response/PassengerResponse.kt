/*
 * Carries a single passenger id string in a response.
 */
package com.fenvolia.train.app.entity.response

data class PassengerResponse(val passengerId: String)
