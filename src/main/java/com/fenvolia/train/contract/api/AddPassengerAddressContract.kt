/*
 * Contract for the passenger form. The model adds, updates and deletes a passenger and loads the
 * passenger types, each answering with an observable BaseResponse. The view gets the loaded types
 * and one callback for each finished action; none of these callbacks takes an argument.
 */
package com.fenvolia.train.contract.api

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.PassengerRequest
import com.fenvolia.train.app.entity.response.PassengerTypeResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface AddPassengerAddressView : IView {
    fun onPassengerTypesLoaded(passengerTypes: List<PassengerTypeResponse>)
    fun onAddSuccess()
    fun onUpdateSuccess()
    fun onFinishSuccess()
}

interface AddPassengerAddressModel : IModel {
    fun addPassenger(passengerRequest: PassengerRequest): Observable<BaseResponse<String>>
    fun getPassengerTypes(): Observable<BaseResponse<List<PassengerTypeResponse>>>
    fun deletePassenger(id: String): Observable<BaseResponse<String>>
    fun updatePassenger(passengerRequest: PassengerRequest): Observable<BaseResponse<String>>
}
