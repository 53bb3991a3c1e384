/*
 * Builds the older generation's network requests. Each helper looks up a Retrofit service
 * interface through the context's app component (retrofitService) and returns that service's
 * Observable without setting threads or subscribing, so the caller composes it, for instance with
 * RxUtils.applySchedulers, and subscribes. AppSwitches also holds two process-wide flags of the
 * trip screens, which keep their value until set again.
 */
package com.fenvolia.train.app.utils

import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.address.CityListRes
import com.fenvolia.train.app.entity.customer.TemplateQuestionResponse
import com.fenvolia.train.app.entity.moneybag.WalletDetailResponse
import com.fenvolia.train.app.entity.request.AddTripRequest
import com.fenvolia.train.app.entity.request.AddressListRequest
import com.fenvolia.train.app.entity.request.CityListRequest
import com.fenvolia.train.app.entity.request.RemindTripRequest
import com.fenvolia.train.app.entity.request.StationTrainReq
import com.fenvolia.train.app.entity.request.WalletDetail
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.passepart.StationTrainInfo
import com.fenvolia.train.app.entity.response.TripInfoRe
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.mvp.model.AddressService
import com.fenvolia.train.mvp.model.CustomerService
import com.fenvolia.train.mvp.model.PassengerApiService
import com.fenvolia.train.mvp.model.TrainService
import com.fenvolia.train.mvp.model.TripService
import com.fenvolia.train.mvp.model.WalletService
import io.reactivex.Observable

/** Addresses and the cities of an address. */
object CityRequestHelper {
    /**
     * The service's result is cast to the typed response. The cast is unchecked, so a different
     * element type only shows when an element is read as AddressListResponse.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fetchAddressList(context: Context, request: AddressListRequest): Observable<BaseResponse<ArrayList<AddressListResponse>>> =
        context.retrofitService(AddressService::class.java).addressList(request) as Observable<BaseResponse<ArrayList<AddressListResponse>>>

    /**
     * Unlike fetchAddressList, the service's own return type is used here, with no cast.
     */
    @JvmStatic
    fun fetchCityList(context: Context, request: CityListRequest): Observable<BaseResponse<ArrayList<CityListRes>>> =
        context.retrofitService(AddressService::class.java).cityList(request)
}

/** The questions customer service offers for a kind of business (getTemplateQuestions is the other name). */
object QuestionTemplateService {
    /**
     * bizType is sent as its toString(): 3 becomes "3", and null becomes the text "null", not an
     * absent value.
     */
    @JvmStatic
    fun loadTemplateQuestions(context: Context, bizType: Any?): Observable<BaseResponse<ArrayList<TemplateQuestionResponse>>> =
        context.retrofitService(CustomerService::class.java).templateQuestions(bizType.toString())

    @JvmStatic
    fun getTemplateQuestions(context: Context, bizType: Any?) = loadTemplateQuestions(context, bizType)
}

/** A page of the wallet's records. */
object WalletDetailRequester {
    /**
     * page and pageSize are passed on as given, with no check here.
     */
    @JvmStatic
    fun getWalletDetail(context: Context, walletDetail: WalletDetail, page: String, pageSize: String): Observable<BaseResponse<WalletDetailResponse>> =
        context.retrofitService(WalletService::class.java).walletDetail(walletDetail, page, pageSize)
}

/** The trains of a station. */
object StationTrainRequester {
    @JvmStatic
    fun getStationTrainInfo(context: Context, request: StationTrainReq): Observable<BaseResponse<StationTrainInfo>> =
        context.retrofitService(TrainService::class.java).getStationTrainInfo(request)
}

/** The home page's trip and its reminder. */
object TripManager {
    @JvmStatic
    fun getTripInfo(context: Context): Observable<BaseResponse<TripInfoRe>> =
        context.retrofitService(TripService::class.java).getTripInfo()

    /**
     * The body is typed as Any, so callers get the response without a typed body.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun remindTrip(context: Context, request: RemindTripRequest): Observable<BaseResponse<Any>> =
        context.retrofitService(TripService::class.java).remindTrip(request) as Observable<BaseResponse<Any>>
}

/** Flags of the trip screens, and adding a trip. */
object AppSwitches {
    /**
     * This is a process-wide flag. Its setter is renamed for the JVM so the explicit
     * setTripPageEntered below does not clash with the property's generated setter of the same
     * signature.
     */
    @JvmStatic
    @set:JvmName("updateTripPageEntered")
    var tripPageEntered = false

    @JvmStatic
    fun setTripPageEntered(entered: Boolean) {
        tripPageEntered = entered
    }

    /**
     * This exposes Trips under the name TripManager. Inside AppSwitches the name means this
     * property, not the top-level TripManager object with the trip requests.
     */
    @JvmStatic
    val TripManager: Trips get() = Trips

    object Trips {
        /** a trip was added or changed: the trip list reloads */
        @JvmStatic
        @set:JvmName("updateTripChanged")
        var tripChanged = false

        /**
         * This only builds the add request; tripChanged changes only through its setters.
         */
        @JvmStatic
        fun addTrip(request: AddTripRequest, context: Context): Observable<BaseResponse<String>> =
            context.retrofitService(TripService::class.java).addTrip(request)

        /**
         * This writes the same flag as setTripChanged; passing false clears it.
         */
        @JvmStatic
        fun setTripAdded(added: Boolean) {
            tripChanged = added
        }

        @JvmStatic
        fun setTripChanged(changed: Boolean) {
            tripChanged = changed
        }
    }
}

/** The railway account's passengers (loadPassengers and fetchPassengers are one request). */
object ApiHolder {
    /**
     * The service is looked up anew on every call; nothing is cached here.
     */
    private fun passengers(context: Context) = context.retrofitService(PassengerApiService::class.java)

    @JvmStatic
    fun fetchPassengers(context: Context): Observable<BaseResponse<ArrayList<TrainPassengerResponse>>> = passengers(context).getPassengers()

    @JvmStatic
    fun updatePassenger(context: Context, passenger: TrainPassengerResponse): Observable<BaseResponse<Any>> =
        passengers(context).updatePassenger(passenger)

    @JvmStatic
    fun deletePassenger(context: Context, passenger: TrainPassengerResponse): Observable<BaseResponse<Any>> =
        passengers(context).deletePassenger(passenger)
}

/**
 * loadPassengers sends the same request as ApiHolder.fetchPassengers.
 */
object PassengerApi {
    @JvmStatic
    fun loadPassengers(context: Context) = ApiHolder.fetchPassengers(context)
}
