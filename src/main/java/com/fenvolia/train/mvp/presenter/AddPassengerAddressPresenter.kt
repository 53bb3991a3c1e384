/*
 * Backs the add/edit-passenger screen. Adding, updating and deleting a passenger and loading the
 * passenger types all go through the model with the RxUtils.applyLoading transformer and report to
 * AddPassengerAddressView. Each successful write calls its own view callback, and every failure
 * shows the server's msg. isAdult makes no network call: it picks a date string out of the request
 * and hands it to the top-level isAdult(String) helper.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.util.Log
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.PassengerRequest
import com.fenvolia.train.app.entity.response.PassengerTypeResponse
import com.fenvolia.train.app.utils.isAdult
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.api.AddPassengerAddressModel
import com.fenvolia.train.contract.api.AddPassengerAddressView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class AddPassengerAddressPresenter @Inject
constructor(model: AddPassengerAddressModel, rootView: AddPassengerAddressView) :
    BasePresenter<AddPassengerAddressModel, AddPassengerAddressView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun addPassenger(passengerRequest: PassengerRequest){
        mModel.addPassenger(passengerRequest)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<String>) {
                        mRootView.onAddSuccess()
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<String>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }
                })
    }

    // The string argument goes to deletePassenger unchanged. Success reports onFinishSuccess, not
    // a delete-specific callback.
    fun removePassenger(it: String) {
        mModel.deletePassenger(it)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<String>) {
                        mRootView.onFinishSuccess()
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<String>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }
                })
    }

    // A null type list is skipped, so the view receives nothing. An empty list is still delivered.
    fun loadPassengerTypes() {
        mModel.getPassengerTypes()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<List<PassengerTypeResponse>>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<List<PassengerTypeResponse>>) {
                        responseBaseModel.data?.let {
                            mRootView.onPassengerTypesLoaded(it)
                        }
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<List<PassengerTypeResponse>>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }
                })
    }

    // Decides adulthood by passport type. Type 1 reads the birth date out of the document number,
    // and every other type uses passengerBirthday. It returns false when the needed field is null,
    // when a type 1 number is not exactly 18 characters, or when the helper returns anything other
    // than true.
    fun isAdult(passengerRequest: PassengerRequest): Boolean{
        when(passengerRequest.passengerPassportType){
            1 ->{
                // Only an 18-character number is parsed. A null, shorter or longer number skips
                // this block and falls through to return false. At length 18 the substring runs
                // from index 6 up to 14, giving 8 characters.
                if (passengerRequest.passengerPassportNum?.length == 18){
                    // 截取身份证号中的出生年月日（第7至14位）
                    val defaultYearMonthDay = passengerRequest.passengerPassportNum!!.substring(6, passengerRequest.passengerPassportNum!!.length - 4)
                    Log.d(TAG, "isAdultId: 身份证" + isAdult(defaultYearMonthDay) + "---" + defaultYearMonthDay)
                    // The argument is a String, so this calls the imported isAdult(String), not
                    // this method. Comparing with true makes any other result count as not adult.
                    return true == isAdult(defaultYearMonthDay)
                }
            }
            else ->{
                if (passengerRequest.passengerBirthday != null) {
                    // Dashes are stripped so the helper gets the same compact form as the type 1
                    // branch, e.g. 2001-03-15 becomes 20010315.
                    val birthdayNoMonth = passengerRequest.passengerBirthday!!.replace("-","").trim()
                    Log.d(TAG, "isAdultId:其他证件 " + isAdult(birthdayNoMonth) + "---------" + birthdayNoMonth + "----------" + passengerRequest.passengerBirthday)
                    return true == isAdult(birthdayNoMonth)
                }
            }
        }
        return false
    }

    // Mirrors addPassenger but calls updatePassenger and reports onUpdateSuccess.
    fun updatePassenger(passengerRequest: PassengerRequest) {
        mModel.updatePassenger(passengerRequest)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<String>) {
                            mRootView.onUpdateSuccess()
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<String>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }
                })
    }
}
