package com.fenvolia.train.app.entity.response

/** The train of a ticket before its change: the same record as the train after it. */
typealias ChangesBeforeTrainNumber = ChangesAfterTrainNumber
