/*
 * The model loads one trip's details by its id string. The view shows them or an error, exposes
 * its Fragment and is told when a permission was granted.
 */
package com.fenvolia.train.core.contract

import androidx.fragment.app.Fragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.TripDetailsResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 行程详情: the view TripDetailsFragment shows and TripDetailsPresenter drives */
interface TripDetailsView : IView {
    fun showTripDetails(trip: TripDetailsResponse)

    fun showError()

    fun getFragment(): Fragment

    fun permissionSuccess()
}

interface TripDetailsContract : IModel {
    fun getTripDetails(id: String): Observable<BaseResponse<TripDetailsResponse>>
}
