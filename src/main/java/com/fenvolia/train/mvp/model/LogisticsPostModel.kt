/*
 * Supplies address, delivery and express-order calls. The address list comes from AddressService,
 * while the delivery list, price quotes and order creation go to ExpressApiService. Every method
 * gets its Retrofit service from the repository manager and returns that service's Observable
 * untouched, so status checks, error handling and threading are left to the subscriber. The calls
 * are independent of each other, so any order between them, such as quoting a price before placing
 * an order, must be kept by the caller.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.request.AddressListRequest
import com.fenvolia.train.app.entity.request.DeliveryPriceRequest
import com.fenvolia.train.app.entity.request.ExpressOrderRequest
import com.fenvolia.train.app.entity.response.DeliveryPriceResponse
import com.fenvolia.train.app.entity.response.DeliveryResponse
import com.fenvolia.train.app.entity.response.ExpressOrderResponse
import com.fenvolia.train.ui.contract.LogisticsPostContractModel
import com.fenvolia.train.mvp.model.AddressService
import com.fenvolia.train.mvp.model.ExpressApiService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class LogisticsPostModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    LogisticsPostContractModel {

    @Inject
    lateinit var gson:Gson
    @Inject
    lateinit var application:Application

    override fun addressList(addressListRequest: AddressListRequest): Observable<BaseResponse<ArrayList<AddressListResponse>>> {
        return mRepositoryManager.obtainRetrofitService(AddressService::class.java)
            .addressList(addressListRequest)
    }

    override fun deliveryPrice(deliveryPriceRequest: DeliveryPriceRequest): Observable<BaseResponse<DeliveryPriceResponse>> {
        return mRepositoryManager.obtainRetrofitService(ExpressApiService::class.java)
            .deliveryPrice(deliveryPriceRequest)
    }

    override fun deliveryList(): Observable<BaseResponse<ArrayList<DeliveryResponse>>> {
        return mRepositoryManager.obtainRetrofitService(ExpressApiService::class.java)
            .deliveryList()
    }

    // Creates the order in one call; nothing here checks that a price was fetched first.
    override fun expressOrder(expressOrderRequest: ExpressOrderRequest): Observable<BaseResponse<ExpressOrderResponse>> {
        return mRepositoryManager.obtainRetrofitService(ExpressApiService::class.java)
            .expressOrder(expressOrderRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
