package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * The older generation's subscriber for its requests: a response whose code is the success code goes to
 * onSuccess, any other response to onFailure; a thrown error goes to the RxErrorHandler (onError).
 * The generation's presenters override these steps under several names: onData and handleSuccess hand
 * on from onSuccess; onFail, onResponse, onError(response), onMessage and handleFailure from onFailure.
 * Each one does nothing unless overridden.
 */
abstract class ResponseSubscriber<T : Any>(rxErrorHandler: RxErrorHandler?) : ErrorHandleSubscriber<T>(rxErrorHandler) {

    override fun onNext(t: T) {
        if (t is BaseResponse<*> && !t.isSuccess) onFailure(t) else onSuccess(t)
    }

    open fun onSuccess(responseBaseModel: T) {
        onData(responseBaseModel)
        handleSuccess(responseBaseModel)
    }

    open fun onData(responseBaseModel: T) {}

    open fun handleSuccess(responseBaseModel: T) {}

    open fun onFailure(responseBaseModel: T) {
        onFail(responseBaseModel)
        onResponse(responseBaseModel)
        onError(responseBaseModel)
        onMessage(responseBaseModel)
        handleFailure(responseBaseModel)
    }

    open fun onFail(responseBaseModel: T) {}

    open fun onResponse(responseBaseModel: T) {}

    open fun onError(responseBaseModel: T) {}

    open fun onMessage(responseBaseModel: T) {}

    open fun handleFailure(responseBaseModel: T) {}
}
