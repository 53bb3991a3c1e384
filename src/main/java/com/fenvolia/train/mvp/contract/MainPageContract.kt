/*
 * Home page contract. The model offers seven calls: an availability flag, the ticket list, ads by
 * place, a status update, the layout config, ticket cancel and trip sync, each an Observable of
 * BaseResponse. The view takes the results as trip, ticket, ad and layout callbacks, along with
 * toggles for the shop, the trip card, the luggage icon and loading.
 */
package com.fenvolia.train.mvp.contract

import androidx.fragment.app.Fragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.entity.response.LayoutConfigResponse
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.entity.response.TripInfoRe
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface MainPageView : IView {
    fun getFragment(): Fragment
    fun refreshTripData()
    fun hideShop()
    fun markTripSynced()
    fun showLayoutConfig(configList: ArrayList<LayoutConfigResponse>)
    fun hideTripCard()
    fun updateCountdown(remaining: Long, mode: Int)
    /**
     * Carries the server code beside the text, so the view can act on particular codes.
     */
    fun showError(code: String, msg: String)
    fun showTripInfo(tripInfoRe: TripInfoRe)
    fun shareTrip()
    fun showTicketDetail(data: TicketListResponse)
    fun showAds(adResponses: ArrayList<AdResponse>)
    fun showLuggageIcon()
    fun setLuggageState(luggage: Boolean)
    fun hideLoading2()
}

interface MainPageContractModel : IModel {
    fun isAvailable(): Observable<BaseResponse<Boolean>>
    fun ticketList(ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>>
    /**
     * AdApi maps this and SplashContract's loadAds to the same GET on
     * v1/operation/app/api/ad/{place}.
     */
    fun adList(place: String): Observable<BaseResponse<ArrayList<AdResponse>>>
    /**
     * AdApi sends this as a PUT with the number in the path, e.g. status 2 goes to
     * .../ad/status/2.
     */
    fun updateStatus(status: Int): Observable<BaseResponse<Any>>
    /**
     * AdApi serves this from GET v1/operation/app/api/layout/config.
     */
    fun layoutConfig(): Observable<BaseResponse<ArrayList<LayoutConfigResponse>>>
    fun cancelTicket(id: String): Observable<BaseResponse<Any>>
    fun syncTrip(tripId: String): Observable<BaseResponse<Any>>
}
