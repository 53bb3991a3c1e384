package com.fenvolia.train.app.entity.response

/** A passenger of a trip with their carriage and seat: the program's InternalTripPassengerRes. */
typealias InternalTripPassengerRes = com.fenvolia.train.commonservice.travel.bean.response.InternalTripPassengerRes
