/*
 * Contract for the railway passenger form. The model adds, updates and deletes a passenger and
 * loads the ID types, with a separate request type for each change. The view has one callback for
 * each success, a result and a failure callback for deleting, and a setter for the types list.
 */
package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.PsAddRequest
import com.fenvolia.train.app.entity.request.PsDeleteRequest
import com.fenvolia.train.app.entity.request.PsUpdateRequest
import com.fenvolia.train.app.entity.response.PassengerTypeResponse
import com.fenvolia.train.app.entity.response.PsDeleteResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Model side of the railway passenger form: add, change, delete, and the ID types. */
interface PassengerAddNewModel : IModel {
    fun addPassenger(request: PsAddRequest): Observable<BaseResponse<Any>>

    fun updatePassenger(request: PsUpdateRequest): Observable<BaseResponse<Any>>

    /**
     * Unlike adding and updating, which answer with an untyped body, deleting answers with a typed
     * PsDeleteResponse, the same type that deletePassengerResult takes.
     */
    fun deletePassenger(request: PsDeleteRequest): Observable<BaseResponse<PsDeleteResponse>>

    fun getPassengerTypes(): Observable<BaseResponse<List<PassengerTypeResponse>>>
}

/** View side of the railway passenger form. */
interface PassengerAddNewView : IView {
    fun addPassengerSuccess()

    fun updatePassengerSuccess()

    /**
     * Takes a MutableList, but getPassengerTypes answers with a read-only List, so that result
     * needs a mutable copy or a cast before it is passed here.
     */
    fun showPassengerTypes(result: MutableList<PassengerTypeResponse>)

    fun deletePassengerResult(result: PsDeleteResponse)

    fun deletePassengerFailed()
}
