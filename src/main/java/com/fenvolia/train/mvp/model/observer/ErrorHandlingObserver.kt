package com.fenvolia.train.mvp.model.observer

/** Another name of the older generation's ResponseSubscriber. */
typealias ErrorHandlingObserver<T> = com.fenvolia.train.mvp.model.ResponseSubscriber<T>
